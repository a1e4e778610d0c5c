// Stand-in for Minecraft's ParticleTypes (the game is not served here).
package net.minecraft.core.particles;

/**
 * These are never registered here; the game registers each one in its particle type registry.
 */
public class ParticleTypes {
    public static final SimpleParticleType f_123760_ = new SimpleParticleType("portal");
    public static final SimpleParticleType f_123797_ = new SimpleParticleType("crit");
    public static final SimpleParticleType f_123806_ = new SimpleParticleType("effect");
    public static final ParticleType<BlockParticleOption> f_123794_ = new ParticleType<>("block");
    public static final ParticleType<DustParticleOptions> f_123813_ = new ParticleType<>("dust");
}
