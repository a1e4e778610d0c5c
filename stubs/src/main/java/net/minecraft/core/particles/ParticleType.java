// Stand-in for Minecraft's ParticleType (the game is not served here): named by its id.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public class ParticleType<T extends ParticleOptions> {
    private final ResourceLocation id;

    public ParticleType(String path) {
        this.id = new ResourceLocation("minecraft", path);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
