// Stand-in for Minecraft's DamageSources (the game is not served here).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource m_269264_() {
        return new DamageSource("generic", null, null);
    }

    /** thorns */
    public DamageSource m_269374_(Entity source) {
        return new DamageSource("thorns", source, source);
    }

    /** mobAttack */
    public DamageSource m_269333_(LivingEntity mob) {
        return new DamageSource("mob", mob, mob);
    }

    /** fall */
    public DamageSource m_268989_() {
        return new DamageSource("fall", null, null);
    }
}
