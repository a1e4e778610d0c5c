// Stand-in for Minecraft's Packet (the game is not served here): what a connection sends.
package net.minecraft.network.protocol;

public interface Packet {
}
