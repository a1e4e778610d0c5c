/*
 * Checks the creative tab and every mod item against hand-written tables. Each test first builds a
 * Game, then reads the mod's entries back out of the built-in registries.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import com.example.morevanillaarmor.item.ModArmorMaterials;
import com.example.morevanillaarmor.item.ModItems;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** The creative tab and the armor items of each material. */
class ArmorItemsTest {
    @Test
    void tabShowsItsTitleIconAndAllItemsInOrder() throws Exception {
        new Game();
        CreativeModeTab tab = BuiltInRegistries.f_279662_.m_7745_(new ResourceLocation(MyMod.MOD_ID, "more_armor_tab"));
        // The tab's contents are built explicitly before its display list is compared.
        tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
        // The comparison is ordered, so reordering the ModItems constants changes what this
        // expects.
        assertEquals(modItems(), tab.m_260957_().stream().map(ItemStack::m_41720_).toList());
        assertEquals("More Vanilla Armor", tab.m_40786_().getString());
        assertSame(ModItems.EMERALD_CHESTPLATE.get(), tab.m_40787_().m_41720_());
    }

    @Test
    void everyItemIsArmorOfItsMaterial() throws Exception {
        new Game();
        // base is indexed by ArmorItem.Type order (helmet, chestplate, leggings, boots).
        // multiplier has one entry per material and is indexed by the enum ordinal, so adding or
        // moving a material shifts every later index.
        int[] base = {11, 16, 15, 13};
        int[] multiplier = {4, 4, 8, 8, 15, 15, 30, 37, 15, 33, 33, 8, Integer.MAX_VALUE, 5, 15, 8, 10, 5, 10, 15, 3, 5, 30};
        List<Item> items = modItems();
        // The 89 items are twenty-two full sets of four plus the lone bone chestplate.
        assertEquals(89, items.size());
        for (Item item : items) {
            ArmorItem armor = (ArmorItem) item;
            ModArmorMaterials material = (ModArmorMaterials) armor.m_40401_();
            String id = BuiltInRegistries.f_257033_.m_7981_(item).m_135815_();
            assertEquals(id, material.m_6082_().replace("wood", "wooden") + "_" + armor.m_266204_().name().toLowerCase());
            // The cast to long keeps the product from overflowing. For the Integer.MAX_VALUE
            // entry, 11 × 2147483647 is far above the cap, so min returns Integer.MAX_VALUE. For
            // emerald boots the check works out to 13 × 37 = 481.
            assertEquals(Math.min((long) base[armor.m_266204_().ordinal()] * multiplier[material.ordinal()], Integer.MAX_VALUE), item.m_41462_(), id);
        }
        assertEquals(481, ModItems.EMERALD_BOOTS.get().m_41462_());
        assertEquals(88, ModItems.COPPER_HELMET.get().m_41462_());
        ArmorMaterial emerald = ((ArmorItem) ModItems.EMERALD_BOOTS.get()).m_40401_();
        assertEquals(List.of(4, 9, 7, 4), Stream.of(ArmorItem.Type.values()).map(emerald::m_7366_).toList());
        assertEquals(1.5F, emerald.m_6651_());
        assertEquals(15, emerald.m_6646_());
        assertSame(SoundEvents.f_11679_, emerald.m_7344_());
        assertTrue(emerald.m_6230_().test(new ItemStack(Items.f_42616_)));
        assertFalse(emerald.m_6230_().test(new ItemStack(Items.f_42534_)));
        ArmorMaterial slime = ((ArmorItem) ModItems.SLIME_HELMET.get()).m_40401_();
        assertEquals(0.2F, slime.m_6649_());
        assertEquals(0F, emerald.m_6649_());
    }

    /** The mod's items in the order they were registered. */
    private static List<Item> modItems() {
        // Keeps only ids in the mod's namespace and maps each one back to its item.
        return BuiltInRegistries.f_257033_.m_6566_().stream().filter(id -> id.m_135827_().equals(MyMod.MOD_ID))
                .map(BuiltInRegistries.f_257033_::m_7745_).toList();
    }
}
