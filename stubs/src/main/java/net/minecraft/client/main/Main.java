// The launcher of the stand-in game (the game is not served here). It does Forge's part as a single-player
// client would: loads the mod, opens an integrated server with one level, logs one player in, runs some
// ticks and prints what happened.
package net.minecraft.client.main;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class Main {
    private Main() {
    }

    /** Loads the mod as Forge does on a client (once per process) and opens a new integrated server. */
    public static MinecraftServer openGame() throws Exception {
        ModLoader.load(Dist.CLIENT);
        return new MinecraftServer();
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = openGame();
        Minecraft minecraft = Minecraft.m_91087_();
        ServerPlayer player = minecraft.join(server, args.length > 0 ? args[0] : "Dev");
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 100;
        for (int i = 0; i < ticks; i++) {
            minecraft.tick();
        }
        minecraft.renderFrame();

        long items = BuiltInRegistries.f_257033_.m_6566_().stream().filter(id -> !id.m_135827_().equals("minecraft")).count();
        System.out.println("Items registered by mods: " + items);
        for (ResourceLocation id : BuiltInRegistries.f_279662_.m_6566_()) {
            CreativeModeTab tab = BuiltInRegistries.f_279662_.m_7745_(id);
            tab.m_269498_(new CreativeModeTab.ItemDisplayParameters(false));
            System.out.println("Creative tab " + id + " \"" + tab.m_40786_().getString() + "\", icon "
                    + tab.m_40787_().m_41720_() + ", " + tab.m_260957_().size() + " items");
        }
        for (SimpleChannel channel : NetworkRegistry.channels()) {
            System.out.println("Channel " + channel.name() + ": " + channel.messageCount() + " messages");
        }
        for (KeyMapping key : minecraft.f_91066_.keyMappings) {
            System.out.println("Key mapping " + key.m_90860_());
        }
        System.out.println(player.m_7755_().getString() + " after " + ticks + " ticks: chat " + player.chat
                + ", action bar " + player.actionBar + ", packets " + player.f_8906_.sent.size()
                + ", sounds " + server.m_129783_().sounds + ", drawn " + minecraft.drawn);
    }
}
