// Stand-in for Minecraft's integrated server (the game is not served here): one level and its players;
// each tick advances game time by one and posts the player tick events.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld = new ServerLevel(this);

    public PlayerList m_6846_() {
        return playerList;
    }

    /** overworld */
    public ServerLevel m_129783_() {
        return overworld;
    }

    /** Logs a player in at the origin (host side). */
    public ServerPlayer login(String name) {
        ServerPlayer player = new ServerPlayer(this, overworld, name);
        playerList.m_11314_().add(player);
        overworld.m_7967_(player);
        return player;
    }

    /** Logs a player out: Forge's logout event, then the player leaves (host side). */
    public void logout(ServerPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
        playerList.m_11314_().remove(player);
        overworld.removeEntity(player);
    }

    /** One server tick (host side). */
    public void tick() {
        overworld.tickTime();
        for (ServerPlayer player : playerList.m_11314_().toArray(new ServerPlayer[0])) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, player));
            MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
        }
    }
}
