// Stand-in for Minecraft's SimpleParticleType (the game is not served here): a particle with no options.
package net.minecraft.core.particles;

public class SimpleParticleType extends ParticleType<SimpleParticleType> implements ParticleOptions {
    public SimpleParticleType(String path) {
        super(path);
    }

    @Override
    public SimpleParticleType m_6012_() {
        return this;
    }
}
