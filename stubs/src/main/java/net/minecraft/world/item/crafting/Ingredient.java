// Stand-in for Minecraft's Ingredient (the game is not served here): a list of items, or a tag by name.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items = new ArrayList<>();
    private final TagKey<Item> tag;

    private Ingredient(TagKey<Item> tag) {
        this.tag = tag;
    }

    public static Ingredient m_43929_(ItemLike... items) {
        Ingredient ingredient = new Ingredient(null);
        for (ItemLike item : items) {
            ingredient.items.add(item.m_5456_());
        }
        return ingredient;
    }

    public static Ingredient m_204132_(TagKey<Item> tag) {
        return new Ingredient(tag);
    }

    /** Items of a listed ingredient match; the stand-in holds no tag contents. */
    @Override
    public boolean test(ItemStack stack) {
        return items.contains(stack.m_41720_());
    }

    @Override
    public String toString() {
        return tag != null ? "#" + tag.location() : items.toString();
    }
}
