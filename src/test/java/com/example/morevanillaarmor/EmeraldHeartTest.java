/*
 * Follows one emerald-set wearer through filling, absorbing, durability wear and emptying of the
 * heart pool. Each step is checked through the HUD text the client renders and the sync packets
 * sent.
 */
package com.example.morevanillaarmor;

import static com.example.morevanillaarmor.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.morevanillaarmor.network.EmeraldHeartSyncPacket;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** The emerald set's heart pool fills, absorbs hits first, wears the set and empties when it comes off. */
class EmeraldHeartTest {
    /**
     * Both overridden methods return the given value, which makes chance rolls on the player's
     * random repeat the same way every time.
     */
    static RandomSource random(float value) {
        return new RandomSource() {
            public float m_188501_() {
                return value;
            }

            public double m_188500_() {
                return value;
            }
        };
    }

    /**
     * Renders a frame and keeps only the text entries, so an empty list means no pool is shown.
     */
    static List<String> hud(Game game) {
        game.client.renderFrame();
        return game.client.drawn.stream().filter(s -> s.startsWith("text")).toList();
    }

    @Test
    void poolFillsAbsorbsWearsAndEmpties() throws Exception {
        Game game = new Game();
        ServerPlayer p = game.player;
        DamageSource hit = p.m_9236_().m_269111_().m_269264_();
        Game.wear(p, EMERALD_HELMET, EMERALD_CHESTPLATE, EMERALD_LEGGINGS, EMERALD_BOOTS);
        game.tick(1200);
        assertEquals(List.of(), hud(game));
        game.tick(1);
        // The pool fills on tick 1201 and shows as 20.0.
        assertEquals(List.of("text 20.0"), hud(game));

        p.f_19796_ = random(0);
        // With the random at 0, the whole 6-point hit comes out of the pool: 20 − 6 leaves 14.0,
        // health stays at 20, and the chestplate takes 1 damage.
        p.m_6469_(hit, 6);
        assertEquals(20, p.m_21223_());
        assertEquals(List.of("text 14.0"), hud(game));
        ItemStack chest = p.m_6844_(EquipmentSlot.CHEST);
        assertEquals(1, chest.m_41773_());

        p.f_19796_ = random(0.5F);
        // With the random at 0.5, the 20-point hit drains the 14 left in the pool, and the other 6
        // reach health (20 − 6 = 14). The chestplate's damage stays at 1.
        p.m_6469_(hit, 20);
        assertEquals(14, p.m_21223_());
        assertEquals(List.of(), hud(game));
        assertEquals(1, chest.m_41773_());

        game.tick(1200);
        ItemStack helmet = p.m_6844_(EquipmentSlot.HEAD);
        // The helmet is left one point from breaking. The 1-point hit then breaks it while the
        // pool, refilled to 20, shows 19.0.
        helmet.m_41721_(helmet.m_41720_().m_41462_() - 1);
        p.f_19796_ = random(0);
        p.m_6469_(hit, 1);
        assertTrue(helmet.m_41619_());
        assertEquals(List.of("text 19.0"), hud(game));
        // One tick with the broken helmet removes the pool. Seven sync packets are expected across
        // the whole run.
        game.tick(1);
        assertEquals(List.of(), hud(game));
        assertEquals(7, p.f_8906_.sent.stream().filter(EmeraldHeartSyncPacket.class::isInstance).count());
    }
}
