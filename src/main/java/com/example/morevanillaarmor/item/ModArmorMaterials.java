/*
 * Defines a fixed set of armor materials as enum constants, each built from a name, a multiplier,
 * a per-slot map from createMap, an integer, a sound, two floats and a deferred ingredient
 * supplier. The constructor only stores these values. Most ArmorMaterial getters return a stored
 * field as is. Two differ: m_266425_ scales a shared per-slot base table by the constant's
 * multiplier, and m_6230_ runs the stored supplier on each call. No shown method writes to any
 * field after construction.
 */
package com.example.morevanillaarmor.item;

import java.util.EnumMap;
import java.util.function.Supplier;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Blocks;

/**
 * Each constant's createMap arguments are in helmet, chestplate, leggings, boots order, so SLIME
 * gets leggings 6 but chestplate 5.
 */
public enum ModArmorMaterials implements ArmorMaterial {
    // 基础木材
    WOOD("wood", 4, createMap(0, 1, 1, 0), 3,
            SoundEvents.f_11678_, 0, 0,
            () -> Ingredient.m_204132_(ItemTags.f_13168_)),
    
    // 仙人掌盔甲
    CACTUS("cactus", 4, createMap(0, 2, 1, 0), 3,
            SoundEvents.f_11678_, 0, 0,
            () -> Ingredient.m_43929_(Blocks.f_50128_.m_5456_())),
    
    // 煤炭盔甲
    COAL("coal", 8, createMap(1, 2, 1, 1), 5,
            SoundEvents.f_11672_, 0, 0,
            () -> Ingredient.m_43929_(Items.f_42413_)),
    
    // 铜盔甲
    COPPER("copper", 8, createMap(1, 4, 3, 1), 7,
            SoundEvents.f_11677_, 0, 0,
            () -> Ingredient.m_43929_(Items.f_151052_)),
    
    // 红石盔甲
    REDSTONE("redstone", 15, createMap(2, 5, 4, 2), 12,
            SoundEvents.f_11676_, 0, 0,
            () -> Ingredient.m_43929_(Items.f_42451_)),
    
    // 青金石盔甲
    LAPIS("lapis", 15, createMap(2, 5, 4, 2), 12,
            SoundEvents.f_11673_, 0, 0,
            () -> Ingredient.m_43929_(Items.f_42534_)),
    
    // 紫水晶盔甲 (韧性)
    AMETHYST("amethyst", 30, createMap(3, 6, 5, 3), 10,
            SoundEvents.f_11673_, 1.0f, 0.0f,
            () -> Ingredient.m_43929_(Items.f_151049_)),
    
    // 绿宝石盔甲 (高韧性)
    EMERALD("emerald", 37, createMap(4, 9, 7, 4), 15,
            SoundEvents.f_11679_, 1.5f, 0.0f,
            () -> Ingredient.m_43929_(Items.f_42616_)),
    
    // 骨盔甲
    BONE("bone", 15, createMap(2, 6, 4, 1), 9,
            SoundEvents.f_11672_, 0, 0,
            () -> Ingredient.m_43929_(Items.f_42262_)),
    
    // 黑曜石盔甲
    OBSIDIAN("obsidian", 33, createMap(5, 11, 9, 5), 10,
            SoundEvents.f_11673_, 0, 0,
            () -> Ingredient.m_43929_(Items.f_41999_)),
    
    // 哭泣的黑曜石盔甲
    CRYING_OBSIDIAN("crying_obsidian", 33, createMap(5, 11, 9, 5), 10,
            SoundEvents.f_11679_, 0, 0,
            () -> Ingredient.m_43929_(Items.f_42754_)),
    
    // 燧石盔甲
    FLINT("flint", 8, createMap(1, 4, 3, 1), 7,
            SoundEvents.f_11672_, 0, 0,
            () -> Ingredient.m_43929_(Items.f_42484_)),
    
    // 妈妈的春风棍子盔甲
    STICK_MOTHER("stick_mother", Integer.MAX_VALUE, createMap(0, 0, 0, 0), 1, // 无限耐久，无护甲值
            SoundEvents.f_11678_, 0, 0,
            () -> Ingredient.m_43929_(Items.f_42398_)),
    
    // 不倒翁煲仔盔甲
    FEATHER("feather", 5, createMap(0, 1, 1, 0), 6,
            SoundEvents.f_11678_, 3.5f, 0.0f, // 韧性3.5，无击退抗性
            () -> Ingredient.m_43929_(Items.f_42402_)),
    
    // 果冻盔甲
    SLIME("slime", 15, createMap(2, 5, 6, 2), 25,
            SoundEvents.f_11678_, 5.0f, 0.2f, // 韧性5，击退抗性20%
            () -> Ingredient.m_43929_(Items.f_42518_)),
    
    // 哥布林盔甲
    BROWN_MUSHROOM("brown_mushroom", 8, createMap(1, 3, 2, 1), 3,
            SoundEvents.f_11678_, 2.0f, 0.0f, // 韧性2
            () -> Ingredient.m_43929_(Items.f_41952_)), // 棕色蘑菇
    
    /**
     * Same slot map and floats as BROWN_MUSHROOM; only the multiplier (10 vs 8) and the fourth
     * argument (6 vs 3) differ.
     */
    RED_MUSHROOM("red_mushroom", 10, createMap(1, 3, 2, 1), 6,
            SoundEvents.f_11678_, 2.0f, 0.0f, // 韧性2
            () -> Ingredient.m_43929_(Items.f_41953_)), // 红色蘑菇
    
    // 不死神盔甲
    WHEAT("wheat", 5, createMap(1, 2, 3, 1), 6,
            SoundEvents.f_11678_, 1.0f, 0.0f, // 韧性1
            () -> Ingredient.m_43929_(Items.f_42405_)),
    
    // 不忍神盔甲
    MELON("melon", 10, createMap(1, 3, 2, 1), 3,
            SoundEvents.f_11678_, 0.5f, 0.0f,
            () -> Ingredient.m_43929_(Items.f_42575_)),
    
    /**
     * With multiplier 15 the helmet figure from m_266425_ is 11 * 15 = 165, against MELON's 11 *
     * 10 = 110.
     */
    HEAVY_MELON("heavy_melon", 15, createMap(2, 4, 3, 1), 6,
            SoundEvents.f_11678_, 1.0f, 0.0f,
            () -> Ingredient.m_43929_(Items.f_42028_)),
    
    // 玻璃盔甲
    GLASS("glass", 3, createMap(0, 1, 1, 0), 3,
            SoundEvents.f_11676_, 0, 0,
            () -> Ingredient.m_43929_(Items.f_41904_)),
    
    /**
     * Differs from GLASS only in multiplier (5 vs 3) and helmet value (1 vs 0).
     */
    GLASS_PLUS("glass_plus", 5, createMap(1, 1, 1, 0), 3,
            SoundEvents.f_11676_, 0, 0,
            () -> Ingredient.m_43929_(Items.f_42027_)),
    
    // 末影人盔甲
    ENDER("ender", 30, createMap(3, 6, 5, 3), 10,
            SoundEvents.f_11673_, 0, 0,
            () -> Ingredient.m_43929_(Items.f_42584_));
    
    private final String name;
    private final int durabilityMultiplier;
    /**
     * Each constant owns its own map, because createMap builds a new one per call, so constants
     * with equal values such as OBSIDIAN and CRYING_OBSIDIAN still hold separate maps.
     */
    private final EnumMap<ArmorItem.Type, Integer> protectionAmounts;
    private final int enchantability;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    /**
     * Kept as a Supplier so the lambda does not run while the enum constants are being
     * constructed; it runs only when m_6230_ is called.
     */
    private final Supplier<Ingredient> repairIngredient;
    
    /**
     * Declared after the constants, so it is assigned only once every constant has been
     * constructed; the constructor and createMap must not read it, while the getters may. It is an
     * anonymous EnumMap subclass whose instance initializer fills all four slots.
     */
    private static final EnumMap<ArmorItem.Type, Integer> BASE_DURABILITY =
            new EnumMap<ArmorItem.Type, Integer>(ArmorItem.Type.class) {
                {
                    this.put(ArmorItem.Type.BOOTS, 13);
                    this.put(ArmorItem.Type.LEGGINGS, 15);
                    this.put(ArmorItem.Type.CHESTPLATE, 16);
                    this.put(ArmorItem.Type.HELMET, 11);
                }
            };
    
    /**
     * Always returns a new map holding all four slots. It reads no static field, which is why the
     * constant declarations can call it during enum initialization.
     */
    private static EnumMap<ArmorItem.Type, Integer> createMap(int helmet, int chestplate, int leggings, int boots) {
        EnumMap<ArmorItem.Type, Integer> map = new EnumMap<>(ArmorItem.Type.class);
        map.put(ArmorItem.Type.HELMET, helmet);
        map.put(ArmorItem.Type.CHESTPLATE, chestplate);
        map.put(ArmorItem.Type.LEGGINGS, leggings);
        map.put(ArmorItem.Type.BOOTS, boots);
        return map;
    }
    
    ModArmorMaterials(String name, int durabilityMultiplier, EnumMap<ArmorItem.Type, Integer> protectionAmounts,
                      int enchantability, SoundEvent equipSound, float toughness, float knockbackResistance,
                      Supplier<Ingredient> repairIngredient) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protectionAmounts = protectionAmounts;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
        this.repairIngredient = repairIngredient;
    }
    
    /**
     * Base times multiplier, e.g. EMERALD boots 13 * 37 = 481 and COPPER helmet 11 * 8 = 88,
     * capped at Integer.MAX_VALUE so that STICK_MOTHER's multiplier cannot overflow.
     */
    public int m_266425_(ArmorItem.Type type) {
        // The type must be one of the four keys, since any other gets null back and unboxing it
        // throws NullPointerException. Widening to long keeps the product exact: STICK_MOTHER
        // chestplate gives 16 * 2147483647 = 34359738352, which min then clamps.
        return (int) Math.min((long) BASE_DURABILITY.get(type) * this.durabilityMultiplier, Integer.MAX_VALUE);
    }
    
    public int m_7366_(ArmorItem.Type type) {
        // Unboxes the stored Integer, so the same four-key precondition applies; EMERALD
        // chestplate returns 9.
        return protectionAmounts.get(type);
    }
    
    public int m_6646_() {
        return enchantability;
    }
    
    @Override
    public SoundEvent m_7344_() {
        return equipSound;
    }
    
    @Override
    public Ingredient m_6230_() {
        // Runs that constant's lambda on every call; the result is not cached here.
        return repairIngredient.get();
    }
    
    @Override
    public String m_6082_() {
        return name; // 重写以返回正确的名称用于资源
    }
    
    @Override
    public float m_6651_() {
        return toughness;
    }
    
    @Override
    public float m_6649_() {
        // SLIME is the only constant passing a nonzero last float (0.2f), so every other constant
        // returns 0 here.
        return knockbackResistance;
    }
}
