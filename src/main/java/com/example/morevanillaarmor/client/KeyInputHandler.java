/*
 * Polls three custom key mappings and the use key once per client tick, and turns their changes
 * into packets sent to the server. Each key keeps its previous state in a static flag. The mirror,
 * mirror-plus and teleport keys send their packet only on the tick the key goes from up to down.
 * The use key sends a FlintSharpenPacket carrying its new state on both press and release.
 */
package com.example.morevanillaarmor.client;

import com.example.morevanillaarmor.MyMod;
import com.example.morevanillaarmor.network.FlintSharpenPacket;
import com.example.morevanillaarmor.network.MirrorPlusTogglePacket;
import com.example.morevanillaarmor.network.MirrorTogglePacket;
import com.example.morevanillaarmor.network.ModNetwork;
import com.example.morevanillaarmor.network.TeleportPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = MyMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class KeyInputHandler {
    /**
     * These flags start false, so a key already held on the first polled tick counts as a fresh
     * press.
     */
    private static boolean wasMirrorKeyDown = false;
    private static boolean wasMirrorPlusKeyDown = false;
    private static boolean wasTeleportKeyDown = false;
    private static boolean wasUseKeyDown = false;

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // Client ticks arrive in a START and an END phase, and returning for every phase but END
        // samples the keys once per tick.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        // 处理镜像键
        boolean isDown = ModKeyBindings.MIRROR_KEY.m_90857_();
        if (isDown && !wasMirrorKeyDown) {
            ModNetwork.sendToServer(new MirrorTogglePacket());
        }
        // The flag is updated after the check on every tick. That is what makes a held key send
        // just one packet, and a release resets it for the next press.
        wasMirrorKeyDown = isDown;

        // 处理镜像Plus键
        boolean isPlusDown = ModKeyBindings.MIRROR_PLUS_KEY.m_90857_();
        if (isPlusDown && !wasMirrorPlusKeyDown) {
            ModNetwork.sendToServer(new MirrorPlusTogglePacket());
        }
        wasMirrorPlusKeyDown = isPlusDown;

        // 处理传送键
        boolean isTeleportDown = ModKeyBindings.TELEPORT_KEY.m_90857_();
        if (isTeleportDown && !wasTeleportKeyDown) {
            ModNetwork.sendToServer(new TeleportPacket());
        }
        wasTeleportKeyDown = isTeleportDown;

        // 处理使用键（燧石磨刀）
        // Only the client knows whether the use key is held, so both the press and the release are
        // sent to the server.
        boolean isUseDown = Minecraft.m_91087_().f_91066_.f_92095_.m_90857_();
        if (isUseDown != wasUseKeyDown) {
            // For example, holding use for three ticks sends true on the first tick, nothing on
            // the next two, and false on the tick it is released.
            ModNetwork.sendToServer(new FlintSharpenPacket(isUseDown));
        }
        wasUseKeyDown = isUseDown;
    }
}
