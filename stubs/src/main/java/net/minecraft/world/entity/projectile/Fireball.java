// Stand-in for Minecraft's Fireball (the game is not served here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.level.Level;

public abstract class Fireball extends Projectile {
    protected Fireball(Level level) {
        super(level);
    }
}
