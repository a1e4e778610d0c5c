/*
 * Tests the wheat set's harvest handlers by posting Forge BreakEvent and RightClickBlock events
 * for a crop placed in a fresh Game's level. The wearer's random source is swapped for one that
 * returns the shared roll cell, so each harvest's roll is fixed by the test. Results are read from
 * the ItemEntities left in the crop's block cell, from the block state left behind, and from new
 * chat lines.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.morevanillaarmor.item.ModItems;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;

/** The wheat set multiplies and replants mature crops, with pity for long runs of 2x. */
class WheatHarvestTest {
    /**
     * A one-element array so the anonymous RandomSource reads a value the loop can change between
     * harvests. The default of 0.99 is set once per test instance.
     */
    private final float[] roll = {0.99F};

    @Test
    void matureCropsDropSeedsOnceAndProduceDoubledImmatureOnesAreLeft() throws Exception {
        ServerPlayer player = wheatWearer();
        Level level = player.m_9236_();
        CropBlock wheat = (CropBlock) Blocks.f_50092_;
        BlockPos broken = new BlockPos(0, 0, 0);
        BlockPos clicked = new BlockPos(4, 0, 0);
        BlockPos wart = new BlockPos(8, 0, 0);
        BlockPos young = new BlockPos(12, 0, 0);

        // Forge's post returns true when a handler cancels the event. Here mature wheat (age 7) is
        // cancelled, and the handler drops its items itself.
        assertTrue(breakBlock(player, broken, wheat.m_52289_(7)));
        assertEquals("{minecraft:wheat=2, minecraft:wheat_seeds=1}", drops(level, broken));
        // A break leaves air, while the right-click below replants the crop at age 0.
        assertTrue(level.m_8055_(broken).m_60795_());

        assertTrue(rightClick(player, clicked, wheat.m_52289_(7)));
        assertEquals("{minecraft:wheat=2, minecraft:wheat_seeds=1}", drops(level, clicked));
        assertEquals(wheat.m_52289_(0), level.m_8055_(clicked));

        // Nether wart is mature at age 3. It gets 2x produce but no seed drop, and its default
        // state is the replanted one.
        BlockState ripeWart = Blocks.f_50200_.m_49966_().m_61124_(BlockStateProperties.f_61407_, 3);
        assertTrue(rightClick(player, wart, ripeWart));
        assertEquals("{minecraft:nether_wart=2}", drops(level, wart));
        assertEquals(Blocks.f_50200_.m_49966_(), level.m_8055_(wart));

        // Age 6 is not mature, so neither event is cancelled and the block and its cell stay
        // untouched.
        assertFalse(breakBlock(player, young, wheat.m_52289_(6)));
        assertFalse(rightClick(player, young, wheat.m_52289_(6)));
        assertEquals("{}", drops(level, young));
        assertEquals(wheat.m_52289_(6), level.m_8055_(young));
    }

    @Test
    void pityForcesHigherTiersAndEachTierResetsItsCounters() throws Exception {
        ServerPlayer player = wheatWearer();
        List<String> forced = new ArrayList<>();
        // Every harvest rolls 0.99 except harvest 150, which rolls 0.001.
        for (int harvest = 1; harvest <= 215; harvest++) {
            roll[0] = harvest == 150 ? 0.001F : 0.99F;
            // The chat size is taken first, so only lines added by this harvest count. The digits
            // of the first new line are kept, so "40:3" means harvest 40 printed a line whose
            // digits are 3.
            int lines = player.chat.size();
            // The same position is reused each time. breakBlock sets the crop back to age 7 before
            // every event.
            breakBlock(player, BlockPos.m_274561_(0, 0, 0), ((CropBlock) Blocks.f_50092_).m_52289_(7));
            if (player.chat.size() > lines) {
                forced.add(harvest + ":" + player.chat.get(lines).replaceAll("\\D", ""));
            }
        }
        // 3x on the 40th straight 2x, 4x on the 80th clears all; a rolled 5x clears 3x-5x, 6x comes on its 130th.
        assertEquals(List.of("40:3", "80:3", "82:4", "122:3", "150:5", "190:3", "215:6"), forced);
    }

    private ServerPlayer wheatWearer() throws Exception {
        ServerPlayer player = new Game().player;
        Game.wear(player, ModItems.WHEAT_HELMET, ModItems.WHEAT_CHESTPLATE, ModItems.WHEAT_LEGGINGS,
                ModItems.WHEAT_BOOTS);
        // Both float and double draws return roll[0], whichever one the handler uses.
        player.f_19796_ = new RandomSource() {
            public float m_188501_() {
                return roll[0];
            }

            public double m_188500_() {
                return roll[0];
            }
        };
        return player;
    }

    /**
     * Places the state first so handlers see it in the level (flag 2), then returns whether the
     * break was cancelled.
     */
    private static boolean breakBlock(ServerPlayer player, BlockPos pos, BlockState state) {
        player.m_9236_().m_7731_(pos, state, 2);
        return MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(player.m_9236_(), pos, state, player));
    }

    private static boolean rightClick(ServerPlayer player, BlockPos pos, BlockState state) {
        player.m_9236_().m_7731_(pos, state, 2);
        // The hit vector is the block's minimum corner, and the hit is marked as not inside the
        // block.
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()), pos, false);
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(player, InteractionHand.MAIN_HAND, pos, hit));
    }

    /**
     * Sums stack counts per item id over every ItemEntity in the one-block cell. For example, two
     * entities of 1 wheat each give wheat=2. The TreeMap sorts the ids, so the string is stable,
     * and it gives "{}" when there are no drops.
     */
    private static String drops(Level level, BlockPos pos) {
        Map<String, Integer> counts = new TreeMap<>();
        AABB cell = new AABB(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
        for (ItemEntity item : level.m_6443_(ItemEntity.class, cell, e -> true)) {
            counts.merge(item.m_32055_().m_41720_().toString(), item.m_32055_().m_41613_(), Integer::sum);
        }
        return counts.toString();
    }
}
