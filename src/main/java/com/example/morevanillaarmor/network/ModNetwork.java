/*
 * Creates one SimpleChannel under the morevanillaarmor:main id, registers seven message types on
 * it with sequential ids, and offers two send helpers, one to a single player and one to the
 * server. register must run before any send, so that each packet class has a discriminator. A
 * connecting side is accepted only when its version string equals PROTOCOL_VERSION.
 */
package com.example.morevanillaarmor.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * 网络包注册
 */
public class ModNetwork {
    
    /**
     * Both acceptance checks compare the remote version with this string, so sides holding
     * different values refuse each other.
     */
    private static final String PROTOCOL_VERSION = "1";
    
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("morevanillaarmor", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );
    
    public static void register() {
        // Ids run from 0 to 6 in call order, so both sides must register in the same order for a
        // discriminator to map to the same class, and reordering the calls changes the ids.
        // MirrorPlusTogglePacket and TeleportPacket use a buffer-taking constructor as their
        // decoder instead of a static decode.
        int id = 0;
        
        // 注册骨盔甲同步包
        CHANNEL.registerMessage(
                id++,
                BoneShieldSyncPacket.class,
                BoneShieldSyncPacket::encode,
                BoneShieldSyncPacket::decode,
                BoneShieldSyncPacket::handle
        );
        
        // 注册妈妈的春风棍子同步包
        CHANNEL.registerMessage(
                id++,
                StickMotherSyncPacket.class,
                StickMotherSyncPacket::encode,
                StickMotherSyncPacket::decode,
                StickMotherSyncPacket::handle
        );
        
        // 注册燧石磨刀状态同步包
        CHANNEL.registerMessage(
                id++,
                FlintSharpenPacket.class,
                FlintSharpenPacket::encode,
                FlintSharpenPacket::decode,
                FlintSharpenPacket::handle
        );
        
        // 注册绿宝石同步包
        CHANNEL.registerMessage(
                id++,
                EmeraldHeartSyncPacket.class,
                EmeraldHeartSyncPacket::encode,
                EmeraldHeartSyncPacket::decode,
                EmeraldHeartSyncPacket::handle
        );
        
        // 注册镜像同步包
        CHANNEL.registerMessage(
                id++,
                MirrorTogglePacket.class,
                MirrorTogglePacket::encode,
                MirrorTogglePacket::decode,
                MirrorTogglePacket::handle
        );
        
        // 注册镜像加强同步包
        CHANNEL.registerMessage(
                id++,
                MirrorPlusTogglePacket.class,
                MirrorPlusTogglePacket::encode,
                MirrorPlusTogglePacket::new,
                MirrorPlusTogglePacket::handle
        );
        
        // 注册传送数据包
        CHANNEL.registerMessage(
                id++,
                TeleportPacket.class,
                TeleportPacket::encode,
                TeleportPacket::new,
                TeleportPacket::handle
        );
    }
    
    /**
     * PacketDistributor.PLAYER targets only that one player's connection.
     */
    public static void sendToPlayer(ServerPlayer player, Object packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
    
    /**
     * Sends over the client's connection to the server, so it belongs on the client side.
     */
    public static void sendToServer(Object packet) {
        CHANNEL.sendToServer(packet);
    }
}
