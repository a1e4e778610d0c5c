// Stand-in for Minecraft's CropBlock (the game is not served here): age 0-7; a ripe crop drops its produce and a
// seed, an unripe one its seed.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public class CropBlock extends Block {
    private final Item produce;
    private final Item seeds;

    public CropBlock(String id, Item produce, Item seeds) {
        super(id, BlockStateProperties.f_61409_);
        this.produce = produce;
        this.seeds = seeds;
    }

    /** isMaxAge */
    public boolean m_52307_(BlockState state) {
        return state.m_61143_(BlockStateProperties.f_61409_) >= 7;
    }

    /** getStateForAge */
    public BlockState m_52289_(int age) {
        return m_49966_().m_61124_(BlockStateProperties.f_61409_, age);
    }

    @Override
    protected List<ItemStack> drops(BlockState state) {
        return m_52307_(state) ? List.of(new ItemStack(produce), new ItemStack(seeds)) : List.of(new ItemStack(seeds));
    }
}
