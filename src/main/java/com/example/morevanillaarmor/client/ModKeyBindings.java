/*
 * Declares three client-only key mappings and hands them to Forge when RegisterKeyMappingsEvent
 * fires; KeyInputHandler then reads their pressed state every tick. Each mapping defaults to key
 * code 342, applies only in game, needs no modifier and is listed under the mod's own category
 * key.
 */
package com.example.morevanillaarmor.client;

import com.example.morevanillaarmor.MyMod;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.client.settings.KeyModifier;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * This class subscribes on the MOD bus, where RegisterKeyMappingsEvent is posted, while
 * KeyInputHandler listens on the FORGE bus for ticks.
 */
@Mod.EventBusSubscriber(modid = MyMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModKeyBindings {
    // 镜像开关快捷键，默认绑定为左 Alt 键 (键码 342)
    public static final KeyMapping MIRROR_KEY = new KeyMapping(
            "key.morevanillaarmor.mirror",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            InputConstants.Type.KEYSYM,
            342,
            "key.categories.morevanillaarmor"
    );

    // 镜像+开关快捷键，默认绑定为左 Alt 键
    public static final KeyMapping MIRROR_PLUS_KEY = new KeyMapping(
            "key.morevanillaarmor.mirror_plus",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            InputConstants.Type.KEYSYM,
            342,
            "key.categories.morevanillaarmor"
    );

    // 传送快捷键，默认绑定为左 Alt 键
    public static final KeyMapping TELEPORT_KEY = new KeyMapping(
            "key.morevanillaarmor.teleport",
            KeyConflictContext.IN_GAME,
            KeyModifier.NONE,
            InputConstants.Type.KEYSYM,
            342,
            "key.categories.morevanillaarmor"
    );

    // 注册按键映射事件
    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        // Each mapping that KeyInputHandler reads is registered here, so a new key needs both a
        // field and a register call.
        event.register(MIRROR_KEY);
        event.register(MIRROR_PLUS_KEY);
        event.register(TELEPORT_KEY);
    }
}
