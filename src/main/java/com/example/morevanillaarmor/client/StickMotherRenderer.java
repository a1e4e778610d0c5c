/*
 * Keeps the ids of players the server has marked invisible and cancels each such player's render
 * before it starts, so the body and the armor both disappear from this client's view.
 */
package com.example.morevanillaarmor.client;

import com.example.morevanillaarmor.MyMod;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * 妈妈的春风棍子隐身渲染. Cancelling the render event hides the whole player, armor included, which
 * the invisibility effect alone does not.
 */
@Mod.EventBusSubscriber(modid = MyMod.MOD_ID, value = Dist.CLIENT)
public class StickMotherRenderer {
    private static final Set<UUID> INVISIBLE_PLAYERS = new HashSet<>();

    /**
     * Adding an id that is already present, or removing one that was never added, changes nothing,
     * so a repeated sync leaves the set as it was.
     */
    public static void setInvisible(UUID playerId, boolean invisible) {
        if (invisible) {
            INVISIBLE_PLAYERS.add(playerId);
        } else {
            INVISIBLE_PLAYERS.remove(playerId);
        }
    }

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Pre event) {
        // Cancelling the Pre event also stops Forge from posting the matching Post event, so
        // BoneShieldRenderer draws no bones around a hidden player.
        if (INVISIBLE_PLAYERS.contains(event.getEntity().m_20148_())) {
            event.setCanceled(true);
        }
    }
}
