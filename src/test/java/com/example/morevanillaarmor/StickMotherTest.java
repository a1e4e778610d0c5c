/*
 * Checks that wearing all four stick mother pieces applies the f_19609_ mob effect, stops the
 * client drawing the wearer, and sends one StickMotherSyncPacket. Taking the helmet off removes
 * the effect, brings the wearer back into the drawn frame, and sends a second packet.
 */
package com.example.morevanillaarmor;

import static com.example.morevanillaarmor.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.morevanillaarmor.network.StickMotherSyncPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The stick mother set makes the wearer invisible and his client stops drawing him. */
class StickMotherTest {
    @Test
    void setHidesTheWearerUntilAPieceComesOff() throws Exception {
        Game game = new Game();
        ServerPlayer p = game.player;
        // Matches the "player NAME" entry that Minecraft.renderFrame records for each player whose
        // RenderPlayerEvent.Pre is not cancelled.
        String drawn = "player " + p.m_7755_().getString();
        Game.wear(p, STICK_MOTHER_HELMET, STICK_MOTHER_CHESTPLATE, STICK_MOTHER_LEGGINGS, STICK_MOTHER_BOOTS);
        game.tick(5);
        game.client.renderFrame();
        assertNotNull(p.m_21124_(MobEffects.f_19609_));
        assertFalse(game.client.drawn.contains(drawn));
        // Only sync packets are counted. One packet after five ticks means the change is synced
        // once, not once per tick.
        assertEquals(1, p.f_8906_.sent.stream().filter(StickMotherSyncPacket.class::isInstance).count());

        // An empty stack in the head slot breaks the four-piece set.
        p.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
        game.tick(5);
        game.client.renderFrame();
        assertNull(p.m_21124_(MobEffects.f_19609_));
        assertTrue(game.client.drawn.contains(drawn));
        // The sent list is cumulative, so 2 means exactly one more packet for the removal.
        assertEquals(2, p.f_8906_.sent.stream().filter(StickMotherSyncPacket.class::isInstance).count());
    }
}
