// Stand-in for Minecraft's client (the game is not served here): one client in this process, joined to an
// integrated server. It ticks the server between its own START and END ticks, and draws a frame by posting
// Forge's render events, recording what the renderer was asked to draw.
package net.minecraft.client;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Options f_91066_ = new Options();
    public final Font f_91062_ = new Font();
    /** The client's player: in this one-process stand-in, the integrated server's player itself. */
    public Player f_91074_;
    /** What the renderer was asked to draw in the last frame. */
    public final List<String> drawn = new ArrayList<>();
    private final ItemRenderer itemRenderer = new ItemRenderer(drawn);
    private MinecraftServer server;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    public ItemRenderer m_91291_() {
        return itemRenderer;
    }

    /** Joins an integrated server as the named player (host side). */
    public ServerPlayer join(MinecraftServer server, String name) {
        this.server = server;
        ServerPlayer player = server.login(name);
        f_91074_ = player;
        return player;
    }

    /** One client tick around one tick of the integrated server (host side). */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        server.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Draws one frame: the players within 64 blocks of the camera, then the HUD (host side). */
    public void renderFrame() {
        drawn.clear();
        MultiBufferSource buffers = new MultiBufferSource() { };
        for (Player player : f_91074_.m_9236_().m_6443_(Player.class, f_91074_.m_20191_().m_82400_(64), p -> true)) {
            PoseStack pose = new PoseStack();
            if (!MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, 1.0F, pose, buffers, 15728880))) {
                drawn.add("player " + player.m_7755_().getString());
                MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Post(player, 1.0F, pose, buffers, 15728880));
            }
        }
        GuiGraphics graphics = new GuiGraphics(drawn);
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(graphics, 1.0F, overlay.type()));
        }
    }
}
