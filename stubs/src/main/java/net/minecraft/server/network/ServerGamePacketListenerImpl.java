// Stand-in for Minecraft's server-side connection (the game is not served here): records what it sends, game
// packets and mod channel messages alike.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;

public class ServerGamePacketListenerImpl {
    public final List<Object> sent = new ArrayList<>();

    public void m_9829_(Packet packet) {
        sent.add(packet);
    }
}
