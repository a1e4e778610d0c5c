// Stand-in for Minecraft's LevelAccessor (the game is not served here).
package net.minecraft.world.level;

public interface LevelAccessor {
}
