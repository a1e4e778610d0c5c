// Stand-in for Minecraft's NBT Tag (the game is not served here).
package net.minecraft.nbt;

public interface Tag {
    /** copy: a deep copy */
    Tag m_6426_();
}
