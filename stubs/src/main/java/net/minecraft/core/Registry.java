// Stand-in for Minecraft's Registry (the game is not served here): ids to values, in registration order.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byKey = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new IdentityHashMap<>();
    private final List<T> byId = new ArrayList<>();
    /** A defaulted registry answers unknown ids with this entry; null for a plain one. */
    private final ResourceLocation defaultKey;

    public Registry(ResourceLocation defaultKey) {
        this.defaultKey = defaultKey;
    }

    public static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        if (registry.byKey.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate registration " + id);
        }
        registry.keys.put(value, id);
        registry.byId.add(value);
        return value;
    }

    /** getKey */
    public ResourceLocation m_7981_(T value) {
        return keys.get(value);
    }

    /** get: the default entry of a defaulted registry for an unknown id */
    public T m_7745_(ResourceLocation id) {
        T value = id == null ? null : byKey.get(id);
        return value != null || defaultKey == null ? value : byKey.get(defaultKey);
    }

    /** getId */
    public int m_7447_(T value) {
        return byId.indexOf(value);
    }

    /** byId */
    public T m_7942_(int id) {
        return id >= 0 && id < byId.size() ? byId.get(id) : null;
    }

    /** keySet */
    public Set<ResourceLocation> m_6566_() {
        return byKey.keySet();
    }
}
