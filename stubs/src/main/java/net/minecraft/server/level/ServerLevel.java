// Stand-in for Minecraft's ServerLevel (the game is not served here): records the particles it sends.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    /** Every particle batch sent, as "type count". */
    public final List<String> particles = new ArrayList<>();

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    /** Advances game time by one (host side). */
    public void tickTime() {
        gameTime++;
    }

    public <T extends ParticleOptions> int m_8767_(T options, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        particles.add(options.m_6012_() + " " + count);
        return server.m_6846_().m_11314_().size();
    }

    public Entity m_8791_(UUID uuid) {
        AABB everywhere = new AABB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7);
        return m_6443_(Entity.class, everywhere, e -> e.m_20148_().equals(uuid)).stream().findFirst().orElse(null);
    }
}
