/*
 * Server-side handler for a client request with no data, which asks ArmorSetBonusHandler to
 * teleport the sending player.
 */
package com.example.morevanillaarmor.network;

import com.example.morevanillaarmor.event.ArmorSetBonusHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * 末影传送包
 */
public class TeleportPacket {
    public TeleportPacket() {
    }

    /**
     * ModNetwork decodes this packet with ::new. There is no payload, so nothing is read.
     */
    public TeleportPacket(FriendlyByteBuf buf) {
    }

    public static void encode(TeleportPacket msg, FriendlyByteBuf buf) {
    }

    public static void handle(TeleportPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The teleport runs later on the main thread. A null sender means the packet did not come
        // from a client, and the request is then dropped.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                ArmorSetBonusHandler.teleportPlayer(player);
            }
        });
        // Handling is confirmed at once, not after the teleport.
        ctx.get().setPacketHandled(true);
    }
}
