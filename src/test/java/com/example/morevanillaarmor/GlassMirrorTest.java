/*
 * Checks the glass mirror end to end from a shared start: ready() wears the set, presses the key
 * once to see the cooldown, and waits for the ready message and sound. The first test activates
 * the mirror, reflects melee hits back at a mob, waits for the break and finds a fresh cooldown.
 * The second returns an area cloud's effect to its owner and turns a splash potion aimed at the
 * wearer back onto its thrower.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.example.morevanillaarmor.client.ModKeyBindings;
import com.example.morevanillaarmor.item.ModItems;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ThrownPotion;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.ProjectileImpactEvent;
import org.junit.jupiter.api.Test;

/** The glass mirror's cooldown, activation, reflected hits and potions, and its end. */
class GlassMirrorTest {
    /**
     * Sound line logged when the cooldown ends; its absence one tick earlier pins the exact tick.
     */
    static final String READY = "minecraft:entity.experience_orb.pickup 3.0 1.5";

    /** Wears the glass set and waits out the first cooldown (the key pressed at 1199 ticks left). */
    static Game ready() throws Exception {
        Game game = new Game();
        Game.wear(game.player, ModItems.GLASS_HELMET, ModItems.GLASS_CHESTPLATE, ModItems.GLASS_LEGGINGS, ModItems.GLASS_BOOTS);
        game.tick(1);
        KeysTest.press(game, ModKeyBindings.MIRROR_KEY);
        assertEquals(List.of("Glass mirror cooling down: 59 s left"), game.player.actionBar);
        // Counting 1 tick for wearing and 2 for the press, 1200 ticks pass without the sound, and
        // the next tick brings it.
        game.tick(1197);
        assertFalse(game.player.m_9236_().sounds.contains(READY));
        game.tick(1);
        assertEquals("Glass mirror ready", game.player.actionBar.get(1));
        assertTrue(game.player.m_9236_().sounds.contains(READY));
        return game;
    }

    @Test
    void mirrorReflectsHitsForEightSecondsThenBreaks() throws Exception {
        Game game = ready();
        ServerLevel level = (ServerLevel) game.player.m_9236_();
        KeysTest.press(game, ModKeyBindings.MIRROR_KEY);
        // The first press activates the mirror; the second comes while it is still running, so it
        // only reports that the mirror is active.
        KeysTest.press(game, ModKeyBindings.MIRROR_KEY);
        assertEquals("Glass mirror already active", game.player.actionBar.get(2));

        LivingEntity attacker = Game.mob(level);
        // The hit is refused: the wearer stays at 20, and the mob, starting at 20, takes the 6 and
        // drops to 14.
        assertFalse(game.player.m_6469_(level.m_269111_().m_269333_(attacker), 6));
        assertEquals(20, game.player.m_21223_());
        assertEquals(14, attacker.m_21223_());
        // A hit of 30 is sent back whole, which is more than the mob's remaining 14, so the mob
        // dies while the wearer is untouched.
        game.player.m_6469_(level.m_269111_().m_269333_(attacker), 30);
        assertEquals(20, game.player.m_21223_());
        assertTrue(attacker.isDead());

        // Counted from the first press, 2 + 2 + 156 = 160 ticks pass without the break sound, and
        // it comes within the next five.
        game.tick(156);
        assertFalse(level.sounds.contains("minecraft:block.glass.break 3.0 1.0"));
        game.tick(5);
        assertTrue(level.sounds.contains("minecraft:block.glass.break 3.0 1.0"));
        assertEquals(72, level.particles.stream().filter("minecraft:block 1"::equals).count());
        // After breaking, the mirror starts a new full cooldown, and later hits reach the wearer:
        // 20 − 6 = 14.
        KeysTest.press(game, ModKeyBindings.MIRROR_KEY);
        assertEquals("Glass mirror cooling down: 59 s left", game.player.actionBar.get(3));
        game.player.m_6469_(level.m_269111_().m_269333_(Game.mob(level)), 6);
        assertEquals(14, game.player.m_21223_());
    }

    @Test
    void activeMirrorSendsCloudAndSplashEffectsBackToTheirOwners() throws Exception {
        Game game = ready();
        ServerLevel level = (ServerLevel) game.player.m_9236_();
        KeysTest.press(game, ModKeyBindings.MIRROR_KEY);
        MobEffectInstance poison = new MobEffectInstance(MobEffects.f_19614_, 200, 1, false, true, true);

        LivingEntity owner = Game.mob(level);
        AreaEffectCloud cloud = new AreaEffectCloud(level, 0, 0, 0);
        cloud.m_19718_(owner);
        cloud.m_19716_(poison);
        // A damage source with the cloud as the direct entity and its owner as the cause; the hit
        // does no harm, and the cloud's poison at amplifier 1 lands on the owner.
        game.player.m_6469_(new DamageSource("indirectMagic", cloud, owner), 3);
        assertEquals(20, game.player.m_21223_());
        assertEquals(1, owner.m_21124_(MobEffects.f_19614_).m_19564_());
        owner.m_21195_(MobEffects.f_19614_);
        // The second hit from the same cloud gives the owner nothing back.
        game.player.m_6469_(new DamageSource("indirectMagic", cloud, owner), 3);
        assertNull(owner.m_21124_(MobEffects.f_19614_));

        LivingEntity thrower = Game.mob(level);
        // A splash potion stack carrying the poison as a custom effect, thrown by a mob of its
        // own.
        ItemStack splash = new ItemStack(Items.f_42736_);
        ListTag effects = new ListTag();
        effects.add(poison.m_19555_(new CompoundTag()));
        splash.m_41784_().m_128365_("CustomPotionEffects", effects);
        ThrownPotion potion = new ThrownPotion(level, thrower);
        potion.m_37446_(splash);
        level.m_7967_(potion);
        ProjectileImpactEvent impact = new ProjectileImpactEvent(potion, new EntityHitResult(game.player));
        // The impact is posted straight to the Forge bus. The wearer is skipped, the potion is
        // removed from the level, and its poison, with duration 200, goes to the thrower instead.
        MinecraftForge.EVENT_BUS.post(impact);
        assertEquals(ProjectileImpactEvent.ImpactResult.SKIP_ENTITY, impact.getImpactResult());
        assertEquals(List.of(), level.m_6443_(ThrownPotion.class, potion.m_20191_(), e -> true));
        assertEquals(200, thrower.m_21124_(MobEffects.f_19614_).m_19557_());
    }
}
