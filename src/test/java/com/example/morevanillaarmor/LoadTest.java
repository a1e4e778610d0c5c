/*
 * Starts one game and checks what the mod registers: the number of items in its namespace, the
 * creative tab, the network channel with its message count, and the three key mappings by name.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.service.MixinService;

/** Forge constructs the mod and everything it registers is in place. */
class LoadTest {
    @Test
    void loadingTheModRegistersItemsTabMessagesAndKeys() throws Exception {
        Game game = new Game();

        assertEquals("StandIn", MixinService.getService().getName());
        // Counts the registry ids whose namespace is the mod's, so adding or removing an item
        // changes the expected 89.
        assertEquals(89, BuiltInRegistries.f_257033_.m_6566_().stream()
                .filter(id -> id.m_135827_().equals(MyMod.MOD_ID)).count());
        assertTrue(BuiltInRegistries.f_279662_.m_6566_().contains(new ResourceLocation(MyMod.MOD_ID, "more_armor_tab")));
        // Takes the first channel in registration order as the mod's, then confirms it by name.
        SimpleChannel channel = NetworkRegistry.channels().get(0);
        assertEquals(new ResourceLocation(MyMod.MOD_ID, "main"), channel.name());
        assertEquals(7, channel.messageCount());
        List<String> keys = game.client.f_91066_.keyMappings.stream().map(KeyMapping::m_90860_).toList();
        // The full key list goes into the failure message, showing what was registered instead.
        assertTrue(keys.containsAll(List.of("key.morevanillaarmor.mirror", "key.morevanillaarmor.mirror_plus",
                "key.morevanillaarmor.teleport")), keys.toString());
    }
}
