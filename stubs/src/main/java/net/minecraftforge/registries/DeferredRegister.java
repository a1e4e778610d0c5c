// Stand-in for Forge's DeferredRegister (Forge is not served here): fills its entries when the registration
// event of its registry fires on the mod bus it was attached to.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String modid;
    private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String modid) {
        this.registryKey = registryKey;
        this.modid = modid;
    }

    public static <B> DeferredRegister<B> create(ResourceKey<? extends Registry<B>> key, String modid) {
        return new DeferredRegister<>(key, modid);
    }

    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> object = new RegistryObject<>(new ResourceLocation(modid, name));
        // Neither a repeated name nor a call made after the registration event is refused here,
        // whereas Forge's DeferredRegister throws on both.
        entries.put((RegistryObject<T>) object, supplier);
        return object;
    }

    public void register(IEventBus bus) {
        bus.register(new Dispatcher());
    }

    public class Dispatcher {
        @SubscribeEvent
        @SuppressWarnings("unchecked")
        public void handleEvent(RegisterEvent event) {
            entries.forEach((object, supplier) -> {
                event.register(registryKey, object.getId(), () -> (T) supplier.get());
                if (event.getRegistryKey().equals(registryKey)) {
                    object.set(((Registry<T>) BuiltInRegistries.byKey(registryKey)).m_7745_(object.getId()));
                }
            });
        }
    }
}
