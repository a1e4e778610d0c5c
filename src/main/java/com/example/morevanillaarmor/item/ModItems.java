/*
 * Registers the mod's 89 armor pieces through one deferred item register: twenty-two materials get
 * a full helmet, chestplate, leggings and boots set, and the bone material gets only a chestplate.
 * Each constant calls armor(), which queues a supplier under the given id and hands back a
 * RegistryObject at once, while the ArmorItem itself is built only when the item registry event
 * fires after register() has attached ITEMS to the mod bus. The constants initialise in source
 * order, and ArmorItemsTest expects the creative tab to list the items in the same order as the
 * mod's registry entries.
 */
package com.example.morevanillaarmor.item;

import com.example.morevanillaarmor.MyMod;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * 盔甲物品注册. Each entry is registered under its constant's name in lower case and becomes an
 * ArmorItem of its material and slot when the item registry event fires.
 */
public class ModItems {
    /**
     * ITEMS has to stay above every constant below: static fields initialise top to bottom, and
     * armor() reads ITEMS through a method call, so if ITEMS were declared lower the first call
     * would find it still null and throw.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.f_256913_, MyMod.MOD_ID);

    /**
     * ArmorItemsTest rebuilds each id from the material's name, an underscore and the lower-cased
     * slot, turning "wood" into "wooden", so a material named "wood" with HELMET must give exactly
     * "wooden_helmet".
     */
    public static final RegistryObject<Item> WOODEN_HELMET = armor("wooden_helmet", ModArmorMaterials.WOOD, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> WOODEN_CHESTPLATE = armor("wooden_chestplate", ModArmorMaterials.WOOD, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> WOODEN_LEGGINGS = armor("wooden_leggings", ModArmorMaterials.WOOD, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> WOODEN_BOOTS = armor("wooden_boots", ModArmorMaterials.WOOD, ArmorItem.Type.BOOTS);
    /**
     * CombatSetsTest puts all four cactus pieces on a player and expects a living attacker that
     * deals a 1-point hit to that player to drop from 20 to 17 health.
     */
    public static final RegistryObject<Item> CACTUS_HELMET = armor("cactus_helmet", ModArmorMaterials.CACTUS, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> CACTUS_CHESTPLATE = armor("cactus_chestplate", ModArmorMaterials.CACTUS, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> CACTUS_LEGGINGS = armor("cactus_leggings", ModArmorMaterials.CACTUS, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> CACTUS_BOOTS = armor("cactus_boots", ModArmorMaterials.CACTUS, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> COAL_HELMET = armor("coal_helmet", ModArmorMaterials.COAL, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> COAL_CHESTPLATE = armor("coal_chestplate", ModArmorMaterials.COAL, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> COAL_LEGGINGS = armor("coal_leggings", ModArmorMaterials.COAL, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> COAL_BOOTS = armor("coal_boots", ModArmorMaterials.COAL, ArmorItem.Type.BOOTS);
    /**
     * ArmorItemsTest expects this helmet to have 88 durability: the helmet base of 11 times
     * copper's multiplier of 8.
     */
    public static final RegistryObject<Item> COPPER_HELMET = armor("copper_helmet", ModArmorMaterials.COPPER, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> COPPER_CHESTPLATE = armor("copper_chestplate", ModArmorMaterials.COPPER, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> COPPER_LEGGINGS = armor("copper_leggings", ModArmorMaterials.COPPER, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> COPPER_BOOTS = armor("copper_boots", ModArmorMaterials.COPPER, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> REDSTONE_HELMET = armor("redstone_helmet", ModArmorMaterials.REDSTONE, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> REDSTONE_CHESTPLATE = armor("redstone_chestplate", ModArmorMaterials.REDSTONE, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> REDSTONE_LEGGINGS = armor("redstone_leggings", ModArmorMaterials.REDSTONE, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> REDSTONE_BOOTS = armor("redstone_boots", ModArmorMaterials.REDSTONE, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> LAPIS_HELMET = armor("lapis_helmet", ModArmorMaterials.LAPIS, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> LAPIS_CHESTPLATE = armor("lapis_chestplate", ModArmorMaterials.LAPIS, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> LAPIS_LEGGINGS = armor("lapis_leggings", ModArmorMaterials.LAPIS, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> LAPIS_BOOTS = armor("lapis_boots", ModArmorMaterials.LAPIS, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> AMETHYST_HELMET = armor("amethyst_helmet", ModArmorMaterials.AMETHYST, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> AMETHYST_CHESTPLATE = armor("amethyst_chestplate", ModArmorMaterials.AMETHYST, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> AMETHYST_LEGGINGS = armor("amethyst_leggings", ModArmorMaterials.AMETHYST, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> AMETHYST_BOOTS = armor("amethyst_boots", ModArmorMaterials.AMETHYST, ArmorItem.Type.BOOTS);
    /**
     * EmeraldHeartTest expects the full emerald set to fill a pool of 20 hearts after 1201 ticks.
     * The pool absorbs hits before health does, and it is gone a tick after one of these four
     * pieces breaks.
     */
    public static final RegistryObject<Item> EMERALD_HELMET = armor("emerald_helmet", ModArmorMaterials.EMERALD, ArmorItem.Type.HELMET);
    /**
     * ArmorItemsTest expects the creative tab's icon to be this chestplate.
     */
    public static final RegistryObject<Item> EMERALD_CHESTPLATE = armor("emerald_chestplate", ModArmorMaterials.EMERALD, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> EMERALD_LEGGINGS = armor("emerald_leggings", ModArmorMaterials.EMERALD, ArmorItem.Type.LEGGINGS);
    /**
     * ArmorItemsTest expects 481 durability here: the boots base of 13 times emerald's multiplier
     * of 37. For this material it also expects the values 4, 9, 7 and 4 per slot from helmet to
     * boots, then 1.5 and 15, and 0 where slime gives 0.2.
     */
    public static final RegistryObject<Item> EMERALD_BOOTS = armor("emerald_boots", ModArmorMaterials.EMERALD, ArmorItem.Type.BOOTS);
    /**
     * Bone is the only material with a single piece. BoneShieldTest equips just this chestplate
     * and expects five charges to show 1201 ticks later, each charge blocking one hit.
     */
    public static final RegistryObject<Item> BONE_CHESTPLATE = armor("bone_chestplate", ModArmorMaterials.BONE, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> OBSIDIAN_HELMET = armor("obsidian_helmet", ModArmorMaterials.OBSIDIAN, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> OBSIDIAN_CHESTPLATE = armor("obsidian_chestplate", ModArmorMaterials.OBSIDIAN, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> OBSIDIAN_LEGGINGS = armor("obsidian_leggings", ModArmorMaterials.OBSIDIAN, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> OBSIDIAN_BOOTS = armor("obsidian_boots", ModArmorMaterials.OBSIDIAN, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> CRYING_OBSIDIAN_HELMET = armor("crying_obsidian_helmet", ModArmorMaterials.CRYING_OBSIDIAN, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> CRYING_OBSIDIAN_CHESTPLATE = armor("crying_obsidian_chestplate", ModArmorMaterials.CRYING_OBSIDIAN, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> CRYING_OBSIDIAN_LEGGINGS = armor("crying_obsidian_leggings", ModArmorMaterials.CRYING_OBSIDIAN, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> CRYING_OBSIDIAN_BOOTS = armor("crying_obsidian_boots", ModArmorMaterials.CRYING_OBSIDIAN, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> FLINT_HELMET = armor("flint_helmet", ModArmorMaterials.FLINT, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> FLINT_CHESTPLATE = armor("flint_chestplate", ModArmorMaterials.FLINT, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> FLINT_LEGGINGS = armor("flint_leggings", ModArmorMaterials.FLINT, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> FLINT_BOOTS = armor("flint_boots", ModArmorMaterials.FLINT, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> STICK_MOTHER_HELMET = armor("stick_mother_helmet", ModArmorMaterials.STICK_MOTHER, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> STICK_MOTHER_CHESTPLATE = armor("stick_mother_chestplate", ModArmorMaterials.STICK_MOTHER, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> STICK_MOTHER_LEGGINGS = armor("stick_mother_leggings", ModArmorMaterials.STICK_MOTHER, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> STICK_MOTHER_BOOTS = armor("stick_mother_boots", ModArmorMaterials.STICK_MOTHER, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> FEATHER_HELMET = armor("feather_helmet", ModArmorMaterials.FEATHER, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> FEATHER_CHESTPLATE = armor("feather_chestplate", ModArmorMaterials.FEATHER, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> FEATHER_LEGGINGS = armor("feather_leggings", ModArmorMaterials.FEATHER, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> FEATHER_BOOTS = armor("feather_boots", ModArmorMaterials.FEATHER, ArmorItem.Type.BOOTS);
    /**
     * CombatSetsTest expects a player wearing all four slime pieces to lose no health from a
     * 10-block fall that costs an unarmored player 7. ArmorItemsTest expects 0.2 from this
     * material where emerald gives 0.
     */
    public static final RegistryObject<Item> SLIME_HELMET = armor("slime_helmet", ModArmorMaterials.SLIME, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> SLIME_CHESTPLATE = armor("slime_chestplate", ModArmorMaterials.SLIME, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> SLIME_LEGGINGS = armor("slime_leggings", ModArmorMaterials.SLIME, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> SLIME_BOOTS = armor("slime_boots", ModArmorMaterials.SLIME, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> BROWN_MUSHROOM_HELMET = armor("brown_mushroom_helmet", ModArmorMaterials.BROWN_MUSHROOM, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> BROWN_MUSHROOM_CHESTPLATE = armor("brown_mushroom_chestplate", ModArmorMaterials.BROWN_MUSHROOM, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> BROWN_MUSHROOM_LEGGINGS = armor("brown_mushroom_leggings", ModArmorMaterials.BROWN_MUSHROOM, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> BROWN_MUSHROOM_BOOTS = armor("brown_mushroom_boots", ModArmorMaterials.BROWN_MUSHROOM, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> RED_MUSHROOM_HELMET = armor("red_mushroom_helmet", ModArmorMaterials.RED_MUSHROOM, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> RED_MUSHROOM_CHESTPLATE = armor("red_mushroom_chestplate", ModArmorMaterials.RED_MUSHROOM, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> RED_MUSHROOM_LEGGINGS = armor("red_mushroom_leggings", ModArmorMaterials.RED_MUSHROOM, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> RED_MUSHROOM_BOOTS = armor("red_mushroom_boots", ModArmorMaterials.RED_MUSHROOM, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> WHEAT_HELMET = armor("wheat_helmet", ModArmorMaterials.WHEAT, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> WHEAT_CHESTPLATE = armor("wheat_chestplate", ModArmorMaterials.WHEAT, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> WHEAT_LEGGINGS = armor("wheat_leggings", ModArmorMaterials.WHEAT, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> WHEAT_BOOTS = armor("wheat_boots", ModArmorMaterials.WHEAT, ArmorItem.Type.BOOTS);
    /**
     * In CombatSetsTest a 10-point hit leaves a full melon wearer at 14, while a 4-point hit still
     * costs all 4.
     */
    public static final RegistryObject<Item> MELON_HELMET = armor("melon_helmet", ModArmorMaterials.MELON, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> MELON_CHESTPLATE = armor("melon_chestplate", ModArmorMaterials.MELON, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> MELON_LEGGINGS = armor("melon_leggings", ModArmorMaterials.MELON, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> MELON_BOOTS = armor("melon_boots", ModArmorMaterials.MELON, ArmorItem.Type.BOOTS);
    /**
     * In CombatSetsTest the full heavy melon set lets only 2 of a 10-point hit and 1 of a 5-point
     * hit through. A 4-point hit still costs 4, the same as with the lighter melon set.
     */
    public static final RegistryObject<Item> HEAVY_MELON_HELMET = armor("heavy_melon_helmet", ModArmorMaterials.HEAVY_MELON, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> HEAVY_MELON_CHESTPLATE = armor("heavy_melon_chestplate", ModArmorMaterials.HEAVY_MELON, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> HEAVY_MELON_LEGGINGS = armor("heavy_melon_leggings", ModArmorMaterials.HEAVY_MELON, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> HEAVY_MELON_BOOTS = armor("heavy_melon_boots", ModArmorMaterials.HEAVY_MELON, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> GLASS_HELMET = armor("glass_helmet", ModArmorMaterials.GLASS, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> GLASS_CHESTPLATE = armor("glass_chestplate", ModArmorMaterials.GLASS, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> GLASS_LEGGINGS = armor("glass_leggings", ModArmorMaterials.GLASS, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> GLASS_BOOTS = armor("glass_boots", ModArmorMaterials.GLASS, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> GLASS_PLUS_HELMET = armor("glass_plus_helmet", ModArmorMaterials.GLASS_PLUS, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> GLASS_PLUS_CHESTPLATE = armor("glass_plus_chestplate", ModArmorMaterials.GLASS_PLUS, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> GLASS_PLUS_LEGGINGS = armor("glass_plus_leggings", ModArmorMaterials.GLASS_PLUS, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> GLASS_PLUS_BOOTS = armor("glass_plus_boots", ModArmorMaterials.GLASS_PLUS, ArmorItem.Type.BOOTS);
    public static final RegistryObject<Item> ENDER_HELMET = armor("ender_helmet", ModArmorMaterials.ENDER, ArmorItem.Type.HELMET);
    public static final RegistryObject<Item> ENDER_CHESTPLATE = armor("ender_chestplate", ModArmorMaterials.ENDER, ArmorItem.Type.CHESTPLATE);
    public static final RegistryObject<Item> ENDER_LEGGINGS = armor("ender_leggings", ModArmorMaterials.ENDER, ArmorItem.Type.LEGGINGS);
    public static final RegistryObject<Item> ENDER_BOOTS = armor("ender_boots", ModArmorMaterials.ENDER, ArmorItem.Type.BOOTS);

    /**
     * Every call builds its own ArmorItem with default properties, and ArmorItem takes its
     * durability for the slot from the material. The returned RegistryObject cannot give an item
     * through get() until the registry event has run the supplier. DeferredRegister rejects a
     * second entry with the same name, so each id here must be unique and a valid lower-case path.
     */
    private static RegistryObject<Item> armor(String name, ModArmorMaterials material, ArmorItem.Type type) {
        return ITEMS.register(name, () -> new ArmorItem(material, type, new Item.Properties()));
    }

    /**
     * Must be called during mod construction, before the registry events fire on the mod bus.
     */
    public static void register(IEventBus eventBus) {
        // Attaching ITEMS to the bus is what makes the queued suppliers run during the item
        // registry event. Without this call none of the constants above ever resolve.
        ITEMS.register(eventBus);
    }
}
