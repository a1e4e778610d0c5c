/*
 * Server-side handler for a client request with no data, which flips the sender's mirror-plus
 * bonus through ArmorSetBonusHandler.
 */
package com.example.morevanillaarmor.network;

import com.example.morevanillaarmor.event.ArmorSetBonusHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * 水晶镜+开关包
 */
public class MirrorPlusTogglePacket {
    public MirrorPlusTogglePacket() {
    }

    /**
     * ModNetwork decodes this packet with ::new. There is no payload, so nothing is read.
     */
    public MirrorPlusTogglePacket(FriendlyByteBuf buf) {
    }

    public static void encode(MirrorPlusTogglePacket msg, FriendlyByteBuf buf) {
    }

    public static void handle(MirrorPlusTogglePacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The toggle is queued to run on the server's main thread rather than the network thread.
        // It is skipped when the packet has no sending player.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                ArmorSetBonusHandler.toggleMirrorPlus(player);
            }
        });
        // The packet is marked handled right away, before the queued toggle has run.
        ctx.get().setPacketHandled(true);
    }
}
