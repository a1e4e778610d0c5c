/*
 * Checks set bonuses by the health left after falls and hits on players wearing full sets,
 * compared with players who wear none.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.morevanillaarmor.item.ModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** Slime, cactus and melon sets on falls and hits. */
class CombatSetsTest {
    @Test
    void slimeWearerTakesNoFallDamageOthersDo() throws Exception {
        Game game = new Game();
        ServerPlayer other = game.otherPlayer();
        Game.wear(game.player, ModItems.SLIME_HELMET, ModItems.SLIME_CHESTPLATE, ModItems.SLIME_LEGGINGS,
                ModItems.SLIME_BOOTS);
        DamageSource fall = game.player.m_9236_().m_269111_().m_268989_();
        // Both players fall 10 blocks with a multiplier of 1. The unarmored player loses 7 and
        // drops to 13, while the slime wearer stays at 20.
        game.player.m_142535_(10, 1, fall);
        other.m_142535_(10, 1, fall);
        assertEquals(20, game.player.m_21223_());
        assertEquals(13, other.m_21223_());
    }

    @Test
    void livingAttackerHittingCactusWearerTakesThree() throws Exception {
        Game game = new Game();
        Level level = game.player.m_9236_();
        LivingEntity attacker = Game.mob(level);
        Game.wear(game.player, ModItems.CACTUS_HELMET, ModItems.CACTUS_CHESTPLATE, ModItems.CACTUS_LEGGINGS,
                ModItems.CACTUS_BOOTS);
        // The hit is a 1-point mob attack. The cactus bonus costs the attacker 3, taking it from
        // 20 to 17.
        game.player.m_6469_(level.m_269111_().m_269333_(attacker), 1);
        assertEquals(17, attacker.m_21223_());
    }

    @Test
    void melonSetsCutHitsAndShowRedDust() throws Exception {
        Game game = new Game();
        ServerPlayer melon = game.player;
        ServerPlayer heavy = game.otherPlayer();
        Game.wear(melon, ModItems.MELON_HELMET, ModItems.MELON_CHESTPLATE, ModItems.MELON_LEGGINGS,
                ModItems.MELON_BOOTS);
        Game.wear(heavy, ModItems.HEAVY_MELON_HELMET, ModItems.HEAVY_MELON_CHESTPLATE,
                ModItems.HEAVY_MELON_LEGGINGS, ModItems.HEAVY_MELON_BOOTS);
        DamageSource hit = melon.m_9236_().m_269111_().m_269264_();
        // Melon: the 10-point hit costs 6, leaving 14, and the 4-point hit then costs its full 4,
        // leaving 10.
        melon.m_6469_(hit, 10);
        assertEquals(14, melon.m_21223_());
        melon.m_6469_(hit, 4);
        assertEquals(10, melon.m_21223_());
        // Heavy melon: 10 costs 2 (20 to 18), 5 costs 1 (to 17), and 4 costs its full 4 (to 13).
        heavy.m_6469_(hit, 10);
        assertEquals(18, heavy.m_21223_());
        heavy.m_6469_(hit, 5);
        assertEquals(17, heavy.m_21223_());
        heavy.m_6469_(hit, 4);
        assertEquals(13, heavy.m_21223_());
        // The dust particles are counted across the whole level, so the twelve cover both wearers'
        // hits together.
        assertEquals(12, ((ServerLevel) melon.m_9236_()).particles.stream().filter("minecraft:dust 1"::equals).count());
    }
}
