// Stand-in for Minecraft's BlockEntity (the game is not served here): only named as a parameter type.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
