// Stand-in for Minecraft's ClipContext (the game is not served here): a ray between two points.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;

    public ClipContext(Vec3 from, Vec3 to, Block block, Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
    }

    public Vec3 m_45702_() {
        return from;
    }

    public Vec3 m_45693_() {
        return to;
    }

    /** Every block of the stand-in is a full cube, whatever shape is asked for. */
    public enum Block {
        COLLIDER
    }

    /** The stand-in has no fluids. */
    public enum Fluid {
        NONE
    }
}
