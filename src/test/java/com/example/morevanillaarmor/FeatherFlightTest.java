/*
 * Exercises the feather set's flight limits on the server player. Wearing the set turns on
 * f_35936_. After m_6853_(false) a timer clears f_35935_ and f_35936_ after 60 ticks, and
 * m_6853_(true) brings f_35936_ back. Removing the boots ends both, whatever the ground state.
 * Each change is checked to reach the client as exactly one abilities packet.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.morevanillaarmor.item.ModItems;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The feather set lets the wearer fly for 60 ticks, refilled on the ground; taking the set off ends it. */
class FeatherFlightTest {
    @Test
    void flightRunsOutAfter60TicksRefillsOnGroundAndEndsWithTheSetEvenInTheAir() throws Exception {
        Game game = new Game();
        ServerPlayer player = game.player;
        Abilities abilities = player.m_150110_();
        Game.wear(player, ModItems.FEATHER_HELMET, ModItems.FEATHER_CHESTPLATE, ModItems.FEATHER_LEGGINGS,
                ModItems.FEATHER_BOOTS);
        game.tick(1);
        assertTrue(abilities.f_35936_);

        // With f_35935_ forced on and m_6853_(false), 59 ticks keep the flag and the 60th clears
        // both flags.
        abilities.f_35935_ = true;
        player.m_6853_(false);
        game.tick(59);
        assertTrue(abilities.f_35935_);
        // Clearing the recorded packets first makes the count below cover only the tick that ends
        // the flight.
        player.f_8906_.sent.clear();
        game.tick(1);
        assertFalse(abilities.f_35935_);
        assertFalse(abilities.f_35936_);
        assertEquals(1, abilityPackets(player));

        // After m_6853_(true), a single tick restores f_35936_.
        player.m_6853_(true);
        game.tick(1);
        assertTrue(abilities.f_35936_);

        abilities.f_35935_ = true;
        player.f_8906_.sent.clear();
        player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        // Removing the boots breaks the set; over three ticks the flags clear and one packet is
        // sent, not one per tick.
        game.tick(3);
        assertFalse(abilities.f_35935_);
        assertFalse(abilities.f_35936_);
        assertEquals(1, abilityPackets(player));

        // The same check with m_6853_(false) and the set worn again, so the end comes from the
        // missing piece and not from the timer.
        player.m_6853_(false);
        Game.wear(player, ModItems.FEATHER_HELMET, ModItems.FEATHER_CHESTPLATE, ModItems.FEATHER_LEGGINGS,
                ModItems.FEATHER_BOOTS);
        game.tick(1);
        assertTrue(abilities.f_35936_);
        player.f_8906_.sent.clear();
        player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        game.tick(3);
        assertFalse(abilities.f_35936_);
        assertEquals(1, abilityPackets(player));
    }

    /**
     * Counts only abilities packets among those the connection recorded since the last clear.
     */
    private static long abilityPackets(ServerPlayer player) {
        return player.f_8906_.sent.stream().filter(p -> p instanceof ClientboundPlayerAbilitiesPacket).count();
    }
}
