/*
 * Carries a player UUID and an int count, and on receipt queues BoneShieldRenderer.setCharges with
 * both values.
 */
package com.example.morevanillaarmor.network;

import com.example.morevanillaarmor.client.BoneShieldRenderer;

import java.util.UUID;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * 骨盔甲层数同步包
 */
public class BoneShieldSyncPacket {
    private final UUID playerId;
    private final int charges;
    
    public BoneShieldSyncPacket(UUID playerId, int charges) {
        this.playerId = playerId;
        this.charges = charges;
    }
    
    /**
     * Writes the UUID, then the int. decode reads them back in that same order, since the buffer
     * holds no field tags.
     */
    public static void encode(BoneShieldSyncPacket msg, FriendlyByteBuf buf) {
        buf.m_130077_(msg.playerId);
        buf.writeInt(msg.charges);
    }
    
    public static BoneShieldSyncPacket decode(FriendlyByteBuf buf) {
        return new BoneShieldSyncPacket(buf.m_130259_(), buf.readInt());
    }
    
    public static void handle(BoneShieldSyncPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork defers the update from the network thread to the receiving side's main
        // thread.
        ctx.get().enqueueWork(() -> {
            // 更新客户端的骨盔甲数据
            BoneShieldRenderer.setCharges(msg.playerId, msg.charges);
        });
        // The packet is marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
