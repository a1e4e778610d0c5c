// Stand-in for Minecraft's BuiltInRegistries (the game is not served here).
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.item.enchantment.Enchantment;

public class BuiltInRegistries {
    public static final Registry<MobEffect> f_256974_ = new Registry<>(null);
    public static final Registry<Potion> f_256980_ = new Registry<>(new ResourceLocation("minecraft", "empty"));
    public static final Registry<Enchantment> f_256876_ = new Registry<>(null);
    public static final Registry<Item> f_257033_ = new Registry<>(new ResourceLocation("minecraft", "air"));
    public static final Registry<CreativeModeTab> f_279662_ = new Registry<>(null);

    static {
        // the game bootstraps its built-in content before anything reads a registry
        Potions.f_43598_.getClass();
    }

    /** The registry behind a key, as Forge's registration event hands it out. */
    public static Registry<?> byKey(ResourceKey<?> key) {
        return key.equals(Registries.f_256913_) ? f_257033_ : key.equals(Registries.f_279569_) ? f_279662_ : null;
    }
}
