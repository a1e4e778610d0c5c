/*
 * Carries one boolean. On receipt the handler finds the sending player and records the flag
 * through ArmorSetBonusHandler.setPlayerSharpening.
 */
package com.example.morevanillaarmor.network;

import com.example.morevanillaarmor.event.ArmorSetBonusHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * 燧石盔甲磨刀状态同步包
 */
public class FlintSharpenPacket {
    private final boolean sharpening;
    
    public FlintSharpenPacket(boolean sharpening) {
        this.sharpening = sharpening;
    }
    
    /**
     * A single boolean is the whole payload, and decode reads exactly that one value back.
     */
    public static void encode(FlintSharpenPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.sharpening);
    }
    
    public static FlintSharpenPacket decode(FriendlyByteBuf buf) {
        return new FlintSharpenPacket(buf.readBoolean());
    }
    
    public static void handle(FlintSharpenPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The sender is looked up inside the queued work, and when no player is attached
            // nothing is recorded.
            ServerPlayer player = ctx.get().getSender();
            if (player != null) {
                // The key is the string from m_7755_, unlike the UUID that the other sync packets
                // carry.
                ArmorSetBonusHandler.setPlayerSharpening(player.m_7755_().getString(), msg.sharpening);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
