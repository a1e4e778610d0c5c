// Stand-in for Minecraft's ClientboundPlayerAbilitiesPacket (the game is not served here): the flags it carries.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.player.Abilities;

public class ClientboundPlayerAbilitiesPacket implements Packet {
    public final boolean flying;
    public final boolean mayfly;

    public ClientboundPlayerAbilitiesPacket(Abilities abilities) {
        this.flying = abilities.f_35935_;
        this.mayfly = abilities.f_35936_;
    }
}
