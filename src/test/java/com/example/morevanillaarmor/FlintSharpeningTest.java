/*
 * Holds the client's use key with the flint set worn and a sword in the main hand, and tracks how
 * sharpness builds while the key stays down. Copies of the sharpened sword then go into an open
 * container, into item entities and into the inventory, next to a copy with a plain sharpness
 * entry. This shows which copies lose the set's enchantment away from the hand, and which entries
 * survive the set coming off.
 */
package com.example.morevanillaarmor;

import static com.example.morevanillaarmor.item.ModItems.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.KeyMapping;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

/** The flint set sharpens the held sword while the use key is down and strips it outside the inventory. */
class FlintSharpeningTest {
    /**
     * Reads the sharpness level from the stack's enchantments; it reads 0 on a stack that has
     * none.
     */
    static int sharpness(ItemStack stack) {
        return EnchantmentHelper.m_44843_(Enchantments.f_44977_, stack);
    }

    @Test
    void holdingUseSharpensUpToThreeAndStripsItElsewhere() throws Exception {
        Game game = new Game();
        ServerPlayer p = game.player;
        Level level = p.m_9236_();
        KeyMapping use = game.client.f_91066_.f_92095_;
        Game.wear(p, FLINT_HELMET, FLINT_CHESTPLATE, FLINT_LEGGINGS, FLINT_BOOTS);
        ItemStack sword = new ItemStack(Items.f_42383_);
        p.m_8061_(EquipmentSlot.MAINHAND, sword);
        try {
            use.m_7249_(true);
            // 160 held ticks are not yet enough; the 161st adds the first level.
            game.tick(160);
            assertEquals(0, sharpness(sword));
            game.tick(1);
            assertEquals(1, sharpness(sword));
            game.tick(100);
            // Releasing after 100 more ticks and then holding for 100 leaves the level at 1, so
            // progress starts over with each hold rather than adding up.
            use.m_7249_(false);
            game.tick(10);
            use.m_7249_(true);
            game.tick(100);
            assertEquals(1, sharpness(sword));
            // 700 continuous held ticks reach level 3.
            game.tick(600);
            assertEquals(3, sharpness(sword));
            // The entry the set adds carries a boolean flint marker; 10 is the NBT compound tag
            // type the list is read with.
            assertTrue(sword.m_41783_().m_128437_("Enchantments", 10).m_128728_(0).m_128471_("flint"));

            SimpleContainer chest = new SimpleContainer(1);
            chest.m_6836_(0, sword.m_41777_());
            // An anonymous menu holding the chest's one slot is assigned to the player for the
            // next tick.
            p.f_36096_ = new AbstractContainerMenu() {
                {
                    m_38897_(new Slot(chest, 0, 0, 0));
                }
            };
            // Copies in item entities at x 9 and x 12: after one tick the nearer copy is stripped
            // and the farther one keeps level 3.
            ItemEntity dropped = new ItemEntity(level, 9, 0, 0, sword.m_41777_());
            ItemEntity away = new ItemEntity(level, 12, 0, 0, sword.m_41777_());
            level.m_7967_(dropped);
            level.m_7967_(away);
            // A copy whose enchantment list is replaced by a plain sharpness 2 entry with no flint
            // marker, put in inventory slot 1.
            ItemStack vanilla = sword.m_41777_();
            CompoundTag entry = new CompoundTag();
            entry.m_128359_("id", "minecraft:sharpness");
            entry.m_128376_("lvl", (short) 2);
            ListTag list = new ListTag();
            list.add(entry);
            vanilla.m_41783_().m_128365_("Enchantments", list);
            p.m_150109_().m_6836_(1, vanilla);
            // One tick strips the container copy and the near entity, while the held sword keeps
            // its 3.
            game.tick(1);
            assertEquals(0, sharpness(chest.m_8020_(0)));
            assertEquals(0, sharpness(dropped.m_32055_()));
            assertEquals(3, sharpness(away.m_32055_()));
            assertEquals(3, sharpness(sword));

            // Taking the boots off strips the held sword to 0, but the unmarked entry on the
            // inventory copy keeps its 2.
            p.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
            game.tick(1);
            assertEquals(0, sharpness(sword));
            assertEquals(2, sharpness(vanilla));
        } finally {
            // Released in finally so that a failing assertion does not leave the use key down for
            // later tests.
            use.m_7249_(false);
            game.tick(1);
        }
    }
}
