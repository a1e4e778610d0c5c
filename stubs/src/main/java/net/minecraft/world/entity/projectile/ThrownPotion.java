// Stand-in for Minecraft's ThrownPotion (the game is not served here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ThrownPotion extends ThrowableItemProjectile {
    public ThrownPotion(Level level, LivingEntity owner) {
        super(level);
        m_5602_(owner);
    }
}
