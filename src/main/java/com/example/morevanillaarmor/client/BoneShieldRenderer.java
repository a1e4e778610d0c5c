package com.example.morevanillaarmor.client;

import com.example.morevanillaarmor.MyMod;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 骨盔甲护盾渲染. The server sends each wearer's charges to the wearer and to players nearby, so this
 * client keeps them for every player it may draw.
 */
@Mod.EventBusSubscriber(modid = MyMod.MOD_ID, value = Dist.CLIENT)
public class BoneShieldRenderer {
    private static final Map<UUID, Integer> CHARGES = new HashMap<>();

    public static void setCharges(UUID playerId, int charges) {
        if (charges > 0) {
            CHARGES.put(playerId, charges);
        } else {
            CHARGES.remove(playerId);
        }
    }

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Post event) {
        int charges = CHARGES.getOrDefault(event.getEntity().m_20148_(), 0);
        PoseStack poseStack = event.getPoseStack();
        // One bone per charge, spaced evenly on a ring around the player's chest.
        for (int i = 0; i < charges; i++) {
            double angle = 2 * Math.PI * i / charges;
            poseStack.m_85836_();
            poseStack.m_85837_(Math.cos(angle) * 0.8, 1.2, Math.sin(angle) * 0.8);
            Minecraft.m_91087_().m_91291_().m_269128_(new ItemStack(Items.f_42500_), ItemDisplayContext.GROUND,
                    event.getPackedLight(), OverlayTexture.f_118083_, poseStack, event.getMultiBufferSource(),
                    event.getEntity().m_9236_(), i);
            poseStack.m_85849_();
        }
    }
}
