// Stand-in for Minecraft's Enchantments (the game is not served here).
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final Enchantment f_44977_ =
            Registry.m_122965_(BuiltInRegistries.f_256876_, new ResourceLocation("minecraft", "sharpness"), new Enchantment());
}
