// Stand-in for Minecraft's BlockParticleOption (the game is not served here).
package net.minecraft.core.particles;

import net.minecraft.world.level.block.state.BlockState;

public record BlockParticleOption(ParticleType<BlockParticleOption> m_6012_, BlockState state) implements ParticleOptions {
}
