package com.example.morevanillaarmor.network;

import com.example.morevanillaarmor.event.ArmorSetBonusHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * 水晶镜开关包
 */
public class MirrorTogglePacket {
    /**
     * The packet carries no payload: its arrival is the key press.
     */
    public static void encode(MirrorTogglePacket msg, FriendlyByteBuf buf) {
    }

    public static MirrorTogglePacket decode(FriendlyByteBuf buf) {
        return new MirrorTogglePacket();
    }

    public static void handle(MirrorTogglePacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // getSender() is null unless a client sent the packet, and the toggle is then skipped.
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                ArmorSetBonusHandler.toggleMirror(player);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
