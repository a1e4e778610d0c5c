/*
 * Carries a player UUID and a boolean, and on receipt queues StickMotherRenderer.setInvisible with
 * them. Its layout follows BoneShieldSyncPacket, with a flag in place of a count.
 */
package com.example.morevanillaarmor.network;

import com.example.morevanillaarmor.client.StickMotherRenderer;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * 妈妈的春风棍子状态同步包
 */
public class StickMotherSyncPacket {
    private final UUID playerId;
    private final boolean invisible;
    
    public StickMotherSyncPacket(UUID playerId, boolean invisible) {
        this.playerId = playerId;
        this.invisible = invisible;
    }
    
    /**
     * Writes the UUID, then the boolean. decode must read them in this same order.
     */
    public static void encode(StickMotherSyncPacket msg, FriendlyByteBuf buf) {
        buf.m_130077_(msg.playerId);
        buf.writeBoolean(msg.invisible);
    }
    
    public static StickMotherSyncPacket decode(FriendlyByteBuf buf) {
        return new StickMotherSyncPacket(buf.m_130259_(), buf.readBoolean());
    }
    
    public static void handle(StickMotherSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            StickMotherRenderer.setInvisible(msg.playerId, msg.invisible);
        });
        // The packet is marked handled right away, and the renderer update runs later from the
        // queued work.
        ctx.get().setPacketHandled(true);
    }
}
