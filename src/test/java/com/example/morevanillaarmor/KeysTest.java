/*
 * Checks the key bindings with a short press helper. Presses do nothing without the matching set,
 * a held key produces one action, and each key reaches its own set's cooldown message.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import com.example.morevanillaarmor.client.ModKeyBindings;
import com.example.morevanillaarmor.item.ModItems;
import net.minecraft.client.KeyMapping;
import org.junit.jupiter.api.Test;

/** Each key sends its message once per press and the server runs its action for the sender. */
class KeysTest {
    /** Presses a key for one tick, then releases it for one. */
    static void press(Game game, KeyMapping key) {
        // The release tick lets the binding see the key go up, so the next press counts as a new
        // one.
        key.m_7249_(true);
        game.tick(1);
        key.m_7249_(false);
        game.tick(1);
    }

    @Test
    void eachKeyRunsItsOwnActionOncePerPress() throws Exception {
        Game game = new Game();
        List<String> bar = game.player.actionBar;
        Game.wear(game.player, ModItems.GLASS_HELMET, ModItems.GLASS_CHESTPLATE, ModItems.GLASS_LEGGINGS, ModItems.GLASS_BOOTS);
        game.tick(1);
        // Neither key matches the worn glass set, so nothing reaches the action bar.
        press(game, ModKeyBindings.MIRROR_PLUS_KEY);
        press(game, ModKeyBindings.TELEPORT_KEY);
        assertEquals(List.of(), bar);

        // Held for three ticks, the key still sends only one message.
        ModKeyBindings.MIRROR_KEY.m_7249_(true);
        game.tick(3);
        ModKeyBindings.MIRROR_KEY.m_7249_(false);
        game.tick(1);
        assertEquals(List.of("Glass mirror cooling down: 59 s left"), bar);
        press(game, ModKeyBindings.MIRROR_KEY);
        assertEquals(2, bar.size());

        // Each set is worn for a tick before its key is pressed, and the two presses add only
        // their own cooldown messages, in order, as the third and fourth entries.
        Game.wear(game.player, ModItems.GLASS_PLUS_HELMET, ModItems.GLASS_PLUS_CHESTPLATE, ModItems.GLASS_PLUS_LEGGINGS, ModItems.GLASS_PLUS_BOOTS);
        game.tick(1);
        press(game, ModKeyBindings.MIRROR_PLUS_KEY);
        Game.wear(game.player, ModItems.ENDER_HELMET, ModItems.ENDER_CHESTPLATE, ModItems.ENDER_LEGGINGS, ModItems.ENDER_BOOTS);
        game.tick(1);
        press(game, ModKeyBindings.TELEPORT_KEY);
        assertEquals(List.of("Glass plus mirror cooling down: 59 s left", "Teleport cooling down: 7 s left"), bar.subList(2, 4));
    }
}
