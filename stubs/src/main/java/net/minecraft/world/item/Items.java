// Stand-in for Minecraft's Items (the game is not served here): the items the mod and its tests name.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    /**
     * Air is a plain item here; Minecraft's is an AirItem tied to the air block.
     */
    public static final Item f_41852_ = register("air", new Item(new Item.Properties()));
    /**
     * The armor pieces are plain items with no durability here, so their stacks are not damageable
     * and get no Damage tag; Minecraft makes them ArmorItems that wear out.
     */
    public static final Item f_42407_ = register("leather_helmet", new Item(new Item.Properties()));
    public static final Item f_42408_ = register("leather_chestplate", new Item(new Item.Properties()));
    public static final Item f_42462_ = register("leather_leggings", new Item(new Item.Properties()));
    public static final Item f_42463_ = register("leather_boots", new Item(new Item.Properties()));
    public static final Item f_42464_ = register("chainmail_helmet", new Item(new Item.Properties()));
    public static final Item f_42465_ = register("chainmail_chestplate", new Item(new Item.Properties()));
    public static final Item f_42466_ = register("chainmail_leggings", new Item(new Item.Properties()));
    public static final Item f_42467_ = register("chainmail_boots", new Item(new Item.Properties()));
    public static final Item f_42468_ = register("iron_helmet", new Item(new Item.Properties()));
    public static final Item f_42469_ = register("iron_chestplate", new Item(new Item.Properties()));
    public static final Item f_42470_ = register("iron_leggings", new Item(new Item.Properties()));
    public static final Item f_42471_ = register("iron_boots", new Item(new Item.Properties()));
    public static final Item f_42472_ = register("diamond_helmet", new Item(new Item.Properties()));
    public static final Item f_42473_ = register("diamond_chestplate", new Item(new Item.Properties()));
    public static final Item f_42474_ = register("diamond_leggings", new Item(new Item.Properties()));
    public static final Item f_42475_ = register("diamond_boots", new Item(new Item.Properties()));
    public static final Item f_42476_ = register("golden_helmet", new Item(new Item.Properties()));
    public static final Item f_42477_ = register("golden_chestplate", new Item(new Item.Properties()));
    public static final Item f_42478_ = register("golden_leggings", new Item(new Item.Properties()));
    public static final Item f_42479_ = register("golden_boots", new Item(new Item.Properties()));
    public static final Item f_42480_ = register("netherite_helmet", new Item(new Item.Properties()));
    public static final Item f_42481_ = register("netherite_chestplate", new Item(new Item.Properties()));
    public static final Item f_42482_ = register("netherite_leggings", new Item(new Item.Properties()));
    public static final Item f_42483_ = register("netherite_boots", new Item(new Item.Properties()));
    public static final Item f_42413_ = register("coal", new Item(new Item.Properties()));
    public static final Item f_151052_ = register("copper_ingot", new Item(new Item.Properties()));
    public static final Item f_42451_ = register("redstone", new Item(new Item.Properties()));
    public static final Item f_42534_ = register("lapis_lazuli", new Item(new Item.Properties()));
    public static final Item f_151049_ = register("amethyst_shard", new Item(new Item.Properties()));
    public static final Item f_42616_ = register("emerald", new Item(new Item.Properties()));
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
    /**
     * This and the other blocks listed, such as obsidian, glass, melon and cactus, are plain items
     * here rather than Minecraft's BlockItems.
     */
    public static final Item f_42262_ = register("bone_block", new Item(new Item.Properties()));
    public static final Item f_41999_ = register("obsidian", new Item(new Item.Properties()));
    public static final Item f_42754_ = register("crying_obsidian", new Item(new Item.Properties()));
    public static final Item f_42484_ = register("flint", new Item(new Item.Properties()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_42402_ = register("feather", new Item(new Item.Properties()));
    public static final Item f_42518_ = register("slime_ball", new Item(new Item.Properties()));
    public static final Item f_41952_ = register("brown_mushroom", new Item(new Item.Properties()));
    public static final Item f_41953_ = register("red_mushroom", new Item(new Item.Properties()));
    public static final Item f_42405_ = register("wheat", new Item(new Item.Properties()));
    public static final Item f_42575_ = register("melon_slice", new Item(new Item.Properties()));
    public static final Item f_42028_ = register("melon", new Item(new Item.Properties()));
    public static final Item f_41904_ = register("glass", new Item(new Item.Properties()));
    public static final Item f_42027_ = register("glass_pane", new Item(new Item.Properties()));
    public static final Item f_42584_ = register("ender_pearl", new Item(new Item.Properties()));
    public static final Item f_41982_ = register("cactus", new Item(new Item.Properties()));
    /**
     * The seeds and nether wart are plain items here; Minecraft's plant their crop blocks.
     */
    public static final Item f_42404_ = register("wheat_seeds", new Item(new Item.Properties()));
    public static final Item f_42733_ = register("beetroot_seeds", new Item(new Item.Properties()));
    public static final Item f_42578_ = register("melon_seeds", new Item(new Item.Properties()));
    public static final Item f_42577_ = register("pumpkin_seeds", new Item(new Item.Properties()));
    public static final Item f_42588_ = register("nether_wart", new Item(new Item.Properties()));
    /**
     * The iron sword and axe keep their durability of 250 but carry no tier, so this stub gives
     * them no attack damage or speed.
     */
    public static final Item f_42383_ = register("iron_sword", new SwordItem(new Item.Properties().m_41503_(250)));
    public static final Item f_42386_ = register("iron_axe", new AxeItem(new Item.Properties().m_41503_(250)));
    /**
     * Minecraft's splash potion is a SplashPotionItem that throws a ThrownPotion; here it is a
     * plain item.
     */
    public static final Item f_42736_ = register("splash_potion", new Item(new Item.Properties()));

    private static Item register(String path, Item item) {
        return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("minecraft", path), item);
    }
}
