// Stand-in for Minecraft's ThrowableItemProjectile (the game is not served here): a thrown item.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ThrowableItemProjectile extends Projectile {
    private ItemStack item = ItemStack.f_41583_;

    protected ThrowableItemProjectile(Level level) {
        super(level);
    }

    public ItemStack m_7846_() {
        return item;
    }

    /** setItem */
    public void m_37446_(ItemStack item) {
        this.item = item.m_41777_();
    }
}
