package com.example.morevanillaarmor;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;

/**
 * The game as the launcher starts it: the mod loaded once per test run, a fresh integrated server per
 * test, and a player with a name of its own, since the mod keeps its state by player name.
 */
public final class Game {
    private static int players;
    public final Minecraft client = Minecraft.m_91087_();
    public final MinecraftServer server;
    public final ServerPlayer player;

    public Game() throws Exception {
        server = Main.openGame();
        player = client.join(server, "Player" + ++players);
    }

    /** Logs another player in without making it the client's. */
    public ServerPlayer otherPlayer() {
        return server.login("Player" + ++players);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            client.tick();
        }
    }

    /** A plain living mob, added to the level. */
    public static LivingEntity mob(Level level) {
        LivingEntity mob = new LivingEntity(level) { };
        level.m_7967_(mob);
        return mob;
    }

    /** Puts the four pieces on, head to feet. */
    @SafeVarargs
    public static void wear(ServerPlayer player, RegistryObject<Item>... pieces) {
        Item[] items = new Item[pieces.length];
        for (int i = 0; i < pieces.length; i++) {
            items[i] = pieces[i].get();
        }
        wear(player, items);
    }

    public static void wear(ServerPlayer player, Item... pieces) {
        EquipmentSlot[] slots = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
        for (int i = 0; i < pieces.length; i++) {
            player.m_8061_(slots[i], new ItemStack(pieces[i]));
        }
    }
}
