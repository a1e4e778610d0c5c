// Stand-in for Minecraft's ServerPlayer (the game is not served here): records the chat and action-bar
// lines it is sent, rendered as the client shows them.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl();
    public final List<String> chat = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
    }

    public void m_213846_(Component message) {
        chat.add(message.getString());
    }

    public void m_240418_(Component message, boolean overlay) {
        (overlay ? actionBar : chat).add(message.getString());
    }
}
