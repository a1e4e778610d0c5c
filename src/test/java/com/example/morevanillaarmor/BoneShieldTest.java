/*
 * Drives a server player wearing the bone chestplate through ticks and hits. It checks the charges
 * by what the client draws and by how many sync packets reach each player.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.morevanillaarmor.item.ModItems;
import com.example.morevanillaarmor.network.BoneShieldSyncPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The bone chestplate's charges block hits and are sent to players nearby and drawn as bones. */
class BoneShieldTest {
    /**
     * Counts the bones in a freshly rendered client frame, so it measures what BoneShieldRenderer
     * shows rather than server state.
     */
    static long bones(Game game) {
        game.client.renderFrame();
        return game.client.drawn.stream().filter("item minecraft:bone"::equals).count();
    }

    static long synced(ServerPlayer player) {
        return player.f_8906_.sent.stream().filter(BoneShieldSyncPacket.class::isInstance).count();
    }

    @Test
    void chargesBlockHitsAndAreSentNearby() throws Exception {
        Game game = new Game();
        ServerPlayer p = game.player, near = game.otherPlayer(), far = game.otherPlayer();
        // The other players stand 60 and 70 along x. Only the nearer one should receive the charge
        // syncs.
        near.m_6034_(60, 0, 0);
        far.m_6034_(70, 0, 0);
        DamageSource hit = p.m_9236_().m_269111_().m_269264_();
        p.m_8061_(EquipmentSlot.CHEST, new ItemStack(ModItems.BONE_CHESTPLATE.get()));
        // No charges exist after 1200 ticks. The tick after that brings the first five.
        game.tick(1200);
        assertEquals(0, bones(game));
        game.tick(1);
        assertEquals(5, bones(game));
        p.m_6469_(hit, 3);
        assertEquals(4, bones(game));
        for (int i = 0; i < 4; i++) {
            p.m_6469_(hit, 3);
        }
        // All five 3-point hits are blocked, so health stays at 20. The sixth hit comes with no
        // charges left and costs its full 3, leaving 17.
        assertEquals(20, p.m_21223_());
        assertEquals(0, bones(game));
        p.m_6469_(hit, 3);
        assertEquals(17, p.m_21223_());
        // The wearer and the nearby player each receive seven sync packets, and the far player
        // receives none.
        assertEquals(7, synced(p));
        assertEquals(7, synced(near));
        assertEquals(0, synced(far));
    }
}
