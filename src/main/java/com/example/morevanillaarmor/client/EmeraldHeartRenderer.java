package com.example.morevanillaarmor.client;

import com.example.morevanillaarmor.MyMod;

import java.util.Locale;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 绿宝石护心显示. Holds the pool last synced by the server and shows it above the health bar.
 */
@Mod.EventBusSubscriber(modid = MyMod.MOD_ID, value = Dist.CLIENT)
public class EmeraldHeartRenderer {
    private static float hearts = 0F;

    public static void setHearts(float value) {
        hearts = value;
    }

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // The event fires once per HUD overlay, so the pool is drawn only after the health bar.
        if (hearts <= 0 || !event.getOverlay().id().equals(VanillaGuiOverlay.PLAYER_HEALTH.id())) {
            return;
        }
        GuiGraphics graphics = event.getGuiGraphics();
        int x = graphics.m_280182_() / 2 - 91;
        int y = graphics.m_280206_() - 49;
        graphics.m_280480_(new ItemStack(Items.f_42616_), x, y - 4);
        graphics.m_280488_(Minecraft.m_91087_().f_91062_, String.format(Locale.ROOT, "%.1f", hearts), x + 18, y, 0x55FF55);
    }
}
