// Stand-in for Minecraft's LargeFireball (the game is not served here).
package net.minecraft.world.entity.projectile;

import net.minecraft.world.level.Level;

public class LargeFireball extends Fireball {
    public LargeFireball(Level level) {
        super(level);
    }
}
