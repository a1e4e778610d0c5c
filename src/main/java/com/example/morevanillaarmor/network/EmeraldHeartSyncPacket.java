package com.example.morevanillaarmor.network;

import com.example.morevanillaarmor.client.EmeraldHeartRenderer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * 绿宝石护心同步包
 */
public class EmeraldHeartSyncPacket {
    private final float hearts;

    public EmeraldHeartSyncPacket(float hearts) {
        this.hearts = hearts;
    }

    /**
     * A single float is the whole payload, and decode reads exactly one back.
     */
    public static void encode(EmeraldHeartSyncPacket msg, FriendlyByteBuf buf) {
        buf.writeFloat(msg.hearts);
    }

    public static EmeraldHeartSyncPacket decode(FriendlyByteBuf buf) {
        return new EmeraldHeartSyncPacket(buf.readFloat());
    }

    public static void handle(EmeraldHeartSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // Only the wearer receives this packet, so the client keeps a single value for its own player.
        ctx.get().enqueueWork(() -> EmeraldHeartRenderer.setHearts(msg.hearts));
        ctx.get().setPacketHandled(true);
    }
}
