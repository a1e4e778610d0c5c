// Stand-in for Minecraft's MultiBufferSource (the game is not served here): where draws go.
package net.minecraft.client.renderer;

public interface MultiBufferSource {
}
