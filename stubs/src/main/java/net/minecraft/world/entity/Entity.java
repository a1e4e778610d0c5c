// Stand-in for Minecraft's Entity (the game is not served here): position, look, motion and a bounding box.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float xRot;
    private float yRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean onGround = true;
    public float f_19789_;
    public boolean f_19812_;
    public boolean f_19864_;
    /** The entity's random source; a host may swap it to drive chance. */
    public RandomSource f_19796_ = RandomSource.m_216327_();

    protected Entity(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    /**
     * The class's simple name as literal text; Minecraft uses the custom name or the translated
     * type name.
     */
    public Component m_7755_() {
        return Component.m_237113_(getClass().getSimpleName());
    }

    public UUID m_20148_() {
        return uuid;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /** setPos */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Every entity is 1.8 tall and 0.6 wide here; Minecraft sizes it by type and pose.
     */
    public float m_20206_() {
        return 1.8F;
    }

    public float m_20192_() {
        return m_20206_() * 0.85F;
    }

    public AABB m_20191_() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + m_20206_(), z + 0.3);
    }

    /** setYRot */
    public void m_146922_(float yRot) {
        this.yRot = yRot;
    }

    /** setXRot */
    public void m_146926_(float xRot) {
        this.xRot = xRot;
    }

    /** getLookAngle: the unit vector of the entity's rotation, as the game computes it */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public boolean m_20096_() {
        return onGround;
    }

    /** setOnGround */
    public void m_6853_(boolean onGround) {
        this.onGround = onGround;
    }

    public RandomSource m_217043_() {
        return f_19796_;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    public void m_6021_(double x, double y, double z) {
        m_6034_(x, y, z);
    }

    public void m_20334_(double x, double y, double z) {
        deltaMovement = new Vec3(x, y, z);
    }

    /** getDeltaMovement */
    public Vec3 m_20184_() {
        return deltaMovement;
    }

    /** discard: takes the entity out of its level */
    public void m_146870_() {
        level.removeEntity(this);
    }

    /** Forge IForgeEntity.serializeNBT */
    public CompoundTag serializeNBT() {
        // Only the UUID; Minecraft's save also writes id, position, motion and rotation.
        CompoundTag tag = new CompoundTag();
        tag.m_128362_("UUID", uuid);
        return tag;
    }
}
