// Stand-in for Minecraft's DragonFireball (the game is not served here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.level.Level;

public class DragonFireball extends Projectile {
    public DragonFireball(Level level) {
        super(level);
    }
}
