// Stand-in for Minecraft's ItemDisplayContext (the game is not served here).
package net.minecraft.world.item;

public enum ItemDisplayContext {
    GROUND, FIXED
}
