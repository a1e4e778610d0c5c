// Stand-in for Minecraft's AbstractArrow (the game is not served here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {
    protected AbstractArrow(Level level) {
        super(level);
    }
}
