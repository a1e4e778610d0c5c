/*
 * Drives the ender set through a running game. A first press shows the cooldown and its end; a
 * second press moves the wearer and checks the motion, f_19789_ and particles; a third press finds
 * the cooldown again. A look into a placed block shows the move stopping short. Projectile impact
 * events are then posted straight to the Forge bus to see which targets the set skips.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.morevanillaarmor.client.ModKeyBindings;
import com.example.morevanillaarmor.item.ModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.LargeFireball;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import org.junit.jupiter.api.Test;

/** The ender set's teleport key, its cooldown and path particles, and projectiles skipping the wearer. */
class EnderTest {
    /**
     * Compares each coordinate within 1e-5, because the teleport lands on values such as 11·cos
     * 30°, which a typed double literal rarely matches bit for bit.
     */
    static void assertAt(ServerPlayer p, double x, double y, double z) {
        assertEquals(x, p.m_20185_(), 1e-5);
        assertEquals(y, p.m_20186_(), 1e-5);
        assertEquals(z, p.m_20189_(), 1e-5);
    }

    @Test
    void teleportKeyMovesTheWearerAlongTheLook() throws Exception {
        Game game = new Game();
        ServerPlayer player = game.player;
        ServerLevel level = (ServerLevel) player.m_9236_();
        Game.wear(player, ModItems.ENDER_HELMET, ModItems.ENDER_CHESTPLATE, ModItems.ENDER_LEGGINGS, ModItems.ENDER_BOOTS);
        // One tick lets the server see the full set before the key is pressed.
        game.tick(1);
        KeysTest.press(game, ModKeyBindings.TELEPORT_KEY);
        // Counted from wearing, 1 + 2 + 158 = 161 ticks pass before the ready message and sound
        // are checked, while the first press still found 7 seconds left.
        game.tick(158);
        assertEquals(List.of("Teleport cooling down: 7 s left", "Teleport ready"), player.actionBar);
        assertTrue(level.sounds.contains("minecraft:entity.experience_orb.pickup 3.0 1.5"));

        player.m_6034_(0.5, 64, 0.5);
        player.m_146926_(-30);
        player.m_20334_(1, 1, 1);
        // Motion and f_19789_ get nonzero values here, so the checks after the jump prove that the
        // teleport clears them.
        player.f_19789_ = 5;
        KeysTest.press(game, ModKeyBindings.TELEPORT_KEY);
        game.tick(5);
        // The look is tilted 30 degrees and the jump is 11 blocks: y rises by 11·sin 30° = 5.5 to
        // 69.5, z grows by 11·cos 30° ≈ 9.53 to about 10.03, and x is unchanged.
        assertAt(player, 0.5, 69.5, 0.5 + 11 * Math.cos(Math.PI / 6));
        assertEquals(0, player.m_20184_().m_82553_());
        assertEquals(0, player.f_19789_);
        assertEquals(120, level.particles.stream().filter("minecraft:portal 1"::equals).count());
        // Pressed again at once, the key only reports the cooldown, which becomes the third
        // action-bar message.
        KeysTest.press(game, ModKeyBindings.TELEPORT_KEY);
        assertEquals("Teleport cooling down: 7 s left", player.actionBar.get(2));

        game.tick(160);
        player.m_6034_(0.5, 64, 0.5);
        player.m_146926_(0);
        // The block at z 5 lies in the path of the level look, so the jump ends at z 4.5, just
        // short of it, instead of going the full distance.
        level.m_7731_(new BlockPos(0, 65, 5), Blocks.f_50069_.m_49966_(), 2);
        KeysTest.press(game, ModKeyBindings.TELEPORT_KEY);
        assertAt(player, 0.5, 64, 4.5);

        ServerPlayer other = game.otherPlayer();
        // Each projectile kind is posted twice: hitting the ender wearer must come back
        // SKIP_ENTITY, while the same projectile hitting another player keeps DEFAULT.
        for (Projectile p : List.of(new AbstractArrow(level) { }, new ThrowableItemProjectile(level) { },
                new LargeFireball(level), new ShulkerBullet(level))) {
            ProjectileImpactEvent hit = new ProjectileImpactEvent(p, new EntityHitResult(player));
            ProjectileImpactEvent miss = new ProjectileImpactEvent(p, new EntityHitResult(other));
            MinecraftForge.EVENT_BUS.post(hit);
            MinecraftForge.EVENT_BUS.post(miss);
            assertEquals(ProjectileImpactEvent.ImpactResult.SKIP_ENTITY, hit.getImpactResult());
            assertEquals(ProjectileImpactEvent.ImpactResult.DEFAULT, miss.getImpactResult());
        }
    }
}
