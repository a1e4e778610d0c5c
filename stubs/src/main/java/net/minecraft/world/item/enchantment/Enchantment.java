// Stand-in for Minecraft's Enchantment (the game is not served here): its id lives in the registry.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
