// Stand-in for Minecraft's ShulkerBullet (the game is not served here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.level.Level;

public class ShulkerBullet extends Projectile {
    public ShulkerBullet(Level level) {
        super(level);
    }
}
