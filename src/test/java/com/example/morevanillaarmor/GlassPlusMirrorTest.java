/*
 * Activates the glass plus mirror after its first cooldown, hits the wearer twice from a weakened
 * mob and checks how much health the mob loses, then waits for the break and the next cooldown.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.morevanillaarmor.client.ModKeyBindings;
import com.example.morevanillaarmor.item.ModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import org.junit.jupiter.api.Test;

/** The glass plus mirror takes the hit's share of the wearer's max health from the attacker. */
class GlassPlusMirrorTest {
    @Test
    void attackerLosesTheHitsShareOfItsHealth() throws Exception {
        Game game = new Game();
        ServerLevel level = (ServerLevel) game.player.m_9236_();
        Game.wear(game.player, ModItems.GLASS_PLUS_HELMET, ModItems.GLASS_PLUS_CHESTPLATE, ModItems.GLASS_PLUS_LEGGINGS, ModItems.GLASS_PLUS_BOOTS);
        // Waiting 1200 ticks means the press finds the mirror ready, so its first message is the
        // ready one.
        game.tick(1200);
        KeysTest.press(game, ModKeyBindings.MIRROR_PLUS_KEY);
        assertEquals("Glass plus mirror ready", game.player.actionBar.get(0));
        KeysTest.press(game, ModKeyBindings.MIRROR_PLUS_KEY);
        assertEquals("Glass plus mirror already active", game.player.actionBar.get(1));

        LivingEntity attacker = Game.mob(level);
        attacker.m_21153_(10);
        // From 10 health: a hit of 5 is a quarter of the wearer's 20 max health, and a quarter of
        // the mob's 10 is 2.5, which leaves 7.5.
        game.player.m_6469_(level.m_269111_().m_269333_(attacker), 5);
        assertEquals(7.5F, attacker.m_21223_());
        game.player.m_6469_(level.m_269111_().m_269333_(attacker), 25);
        assertEquals(1.5F, attacker.m_21223_(), 1e-5);
        assertEquals(20, game.player.m_21223_());

        // Counting from the first press, 2 + 2 + 157 ticks bring exactly one break sound.
        game.tick(157);
        assertEquals(1, level.sounds.stream().filter("minecraft:block.glass.break 3.0 1.0"::equals).count());
        KeysTest.press(game, ModKeyBindings.MIRROR_PLUS_KEY);
        assertEquals("Glass plus mirror cooling down: 59 s left", game.player.actionBar.get(2));
    }
}
