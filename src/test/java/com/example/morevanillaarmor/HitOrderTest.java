/*
 * Wears one set at a time, switches the glass mirror on with mirrorOn, and hits the wearer from a
 * single mob. The mob's health shows how much of each hit was left for the mirror to send back.
 * The emerald, melon and bone steps run in that order on the same mob, whose health carries over
 * from step to step.
 */
package com.example.morevanillaarmor;

import static com.example.morevanillaarmor.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.morevanillaarmor.client.ModKeyBindings;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import org.junit.jupiter.api.Test;

/** Within one hit the emerald pool acts first, then melon, then the mirror, then the bone shield. */
class HitOrderTest {
    static final EquipmentSlot[] SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    /** Within one server tick: glass set on, mirror key seen at a client tick's end, the old pieces back on. */
    static void mirrorOn(ServerPlayer p) {
        // Keeps the stacks now worn so they can be put back once the glass set has triggered the
        // mirror.
        ItemStack[] worn = new ItemStack[4];
        for (int i = 0; i < 4; i++) {
            worn[i] = p.m_6844_(SLOTS[i]);
        }
        Game.wear(p, GLASS_HELMET, GLASS_CHESTPLATE, GLASS_LEGGINGS, GLASS_BOOTS);
        // Posts the end-of-client-tick event directly, once with the key down and once with it up,
        // making one press without ticking the game.
        for (boolean down : new boolean[] {true, false}) {
            ModKeyBindings.MIRROR_KEY.m_7249_(down);
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
        for (int i = 0; i < 4; i++) {
            p.m_8061_(SLOTS[i], worn[i]);
        }
    }

    @Test
    void emeraldThenMelonThenMirrorThenBone() throws Exception {
        Game game = new Game();
        ServerPlayer p = game.player;
        Level level = p.m_9236_();
        LivingEntity mob = Game.mob(level);
        DamageSource hit = level.m_269111_().m_269333_(mob);

        Game.wear(p, EMERALD_HELMET, EMERALD_CHESTPLATE, EMERALD_LEGGINGS, EMERALD_BOOTS);
        // 1201 ticks let the emerald pool fill before the mirror is switched on.
        game.tick(1201);
        mirrorOn(p);
        // The pool absorbs 20 of the 26 and the mirror sends back the other 6: 20 − 6 = 14.
        p.m_6469_(hit, 26);
        assertEquals(14, mob.m_21223_());

        game.tick(1);
        Game.wear(p, MELON_HELMET, MELON_CHESTPLATE, MELON_LEGGINGS, MELON_BOOTS);
        mirrorOn(p);
        // The mob drops from 14 to 8, so melon leaves 6 of the 10 for the mirror.
        p.m_6469_(hit, 10);
        assertEquals(8, mob.m_21223_());

        // Swapping the chestplate breaks the melon set and adds the bone piece; 1201 ticks then
        // pass before the mirror is switched on again.
        p.m_8061_(EquipmentSlot.CHEST, new ItemStack(BONE_CHESTPLATE.get()));
        game.tick(1201);
        mirrorOn(p);
        // The mirror returns the full 6 before the bone shield acts, taking the mob from 8 to 2
        // while the wearer stays at 20.
        p.m_6469_(hit, 6);
        assertEquals(2, mob.m_21223_());
        assertEquals(5, BoneShieldTest.bones(game));
        assertEquals(20, p.m_21223_());
    }
}
