/*
 * Puts two players in emerald sets and fills their pools. One then leaves by logout and the other
 * without the logout event. Both must come back with empty pools: the first right away, the second
 * only after the sweep.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.morevanillaarmor.item.ModItems;
import net.minecraft.server.level.ServerPlayer;
import org.junit.jupiter.api.Test;

/** Logging out, or the sweep every 6000 ticks, clears a player's records. */
class PlayerCleanupTest {
    @Test
    void returningEmeraldWearersStartFromAnEmptyPool() throws Exception {
        Game game = new Game();
        ServerPlayer left = game.player;
        ServerPlayer dropped = game.otherPlayer();
        wearEmerald(left);
        wearEmerald(dropped);
        game.tick(1201);
        // After 1201 ticks the pool takes the whole 4, leaving 20.
        assertEquals(20, hitFor4(dropped), "the pool of 20 absorbs the hit");

        game.server.logout(left);
        game.server.m_6846_().m_11314_().remove(dropped); // gone without the logout event
        ServerPlayer back = game.server.login(left.m_7755_().getString());
        wearEmerald(back);
        game.tick(1);
        // The returning player takes the full 4: 20 − 4 = 16.
        assertEquals(16, hitFor4(back));

        // This makes 1201 + 1 + 4798 = 6000 ticks from the start, which reaches the sweep that
        // clears the player removed without logging out.
        game.tick(6000 - 1202);
        ServerPlayer backLater = game.server.login(dropped.m_7755_().getString());
        wearEmerald(backLater);
        game.tick(1);
        assertEquals(16, hitFor4(backLater));
    }

    private static void wearEmerald(ServerPlayer player) {
        Game.wear(player, ModItems.EMERALD_HELMET, ModItems.EMERALD_CHESTPLATE, ModItems.EMERALD_LEGGINGS,
                ModItems.EMERALD_BOOTS);
    }

    private static float hitFor4(ServerPlayer player) {
        player.m_6469_(player.m_9236_().m_269111_().m_269264_(), 4);
        return player.m_21223_();
    }
}
