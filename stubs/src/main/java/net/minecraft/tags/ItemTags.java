// Stand-in for Minecraft's ItemTags (the game is not served here).
package net.minecraft.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemTags {
    public static final TagKey<Item> f_13168_ = new TagKey<>(new ResourceLocation("minecraft", "planks"));
}
