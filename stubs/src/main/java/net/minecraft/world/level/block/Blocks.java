// Stand-in for Minecraft's Blocks (the game is not served here): the blocks the mod and its tests name.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class Blocks {
    public static final Block f_50016_ = new Block("air");
    public static final Block f_50069_ = new Block("stone");
    public static final Block f_50058_ = new Block("glass");
    public static final Block f_50185_ = new Block("glass_pane");
    public static final Block f_50128_ = new Block("cactus");
    public static final Block f_50092_ = new CropBlock("wheat", Items.f_42405_, Items.f_42404_);
    /** Nether wart: age 0-3; ripe it drops two warts, else one. */
    public static final Block f_50200_ = new Block("nether_wart", BlockStateProperties.f_61407_) {
        @Override
        protected List<ItemStack> drops(BlockState state) {
            return List.of(new ItemStack(Items.f_42588_, state.m_61143_(BlockStateProperties.f_61407_) >= 3 ? 2 : 1));
        }
    };
}
