/*
 * Wears whole sets through helpers that tick twice after equipping and take the boots off to break
 * a set, then checks attribute values, effect amplifiers and max health. The effect test gives the
 * player an effect before any set goes on and checks that it survives. The mushroom test logs the
 * player out and back in the way a saved player returns, so a bonus applied again on login would
 * show.
 */
package com.example.morevanillaarmor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.stream.Stream;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** Flat, effect and mushroom health set bonuses come with the full set and go with it. */
class SetBonusTest {
    /**
     * Created anew by each test, so the helpers reach the current game and player.
     */
    private Game game;

    @Test
    void flatBonusesComeOnceAndGoWhenAPieceComesOff() throws Exception {
        game = new Game();
        // Each line wears a set, expects the attribute to equal the bonus, and expects it to drop
        // to 0 once the boots are off.
        flat(Attributes.f_22284_, 1, set(MyMod.MOD_ID, "wooden"));
        flat(Attributes.f_22284_, 1, set(MyMod.MOD_ID, "copper"));
        flat(Attributes.f_22284_, 2, set("minecraft", "iron"));
        flat(Attributes.f_22284_, 3, set("minecraft", "diamond"));
        flat(Attributes.f_22284_, 7, set("minecraft", "netherite"));
        flat(Attributes.f_22285_, 16, set("minecraft", "leather"));
        flat(Attributes.f_22285_, 4, set("minecraft", "chainmail"));
    }

    private void flat(Attribute attribute, double bonus, Item[] set) {
        wear(set);
        // The value must equal the bonus exactly; with two ticks worn, a bonus added on each tick
        // would show as double.
        assertEquals(bonus, game.player.m_21051_(attribute).m_22135_());
        off();
        assertEquals(0, game.player.m_21051_(attribute).m_22135_());
    }

    @Test
    void effectSetsGiveTheirEffectsTheStrongerSetWinsAndOtherEffectsStay() throws Exception {
        game = new Game();
        ServerPlayer p = game.player;
        // An effect the player has on its own, at amplifier 0 for 9999 ticks; amethyst gives the
        // same effect, and this one must remain after the sets come off.
        p.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 9999, 0, false, true, true));
        wear(set(MyMod.MOD_ID, "lapis"));
        has(0, MobEffects.f_19596_, MobEffects.f_19608_);
        wear(set(MyMod.MOD_ID, "amethyst"));
        has(0, MobEffects.f_19611_);
        wear(set(MyMod.MOD_ID, "feather"));
        has(0, MobEffects.f_19591_);
        wear(set(MyMod.MOD_ID, "slime"));
        has(1, MobEffects.f_19603_);
        wear(set(MyMod.MOD_ID, "stick_mother"));
        has(0, MobEffects.f_19609_);
        wear(set(MyMod.MOD_ID, "obsidian"));
        has(0, MobEffects.f_19607_);
        wear(set(MyMod.MOD_ID, "coal"));
        has(0, MobEffects.f_19598_);
        // Golden follows coal and gives the same effect at amplifier 1.
        wear(set("minecraft", "golden"));
        has(1, MobEffects.f_19598_);
        wear(set(MyMod.MOD_ID, "redstone"));
        has(0, MobEffects.f_19605_, MobEffects.f_19600_);
        // Crying obsidian gives at amplifier 1 the pair that redstone gave at 0, along with
        // f_19607_ at 0.
        wear(set(MyMod.MOD_ID, "crying_obsidian"));
        has(1, MobEffects.f_19605_, MobEffects.f_19600_);
        has(0, MobEffects.f_19607_);
        wear(set("minecraft", "netherite"));
        has(0, MobEffects.f_19606_, MobEffects.f_19607_);
        wear(set(MyMod.MOD_ID, "emerald"));
        has(1, MobEffects.f_19606_);
        // With the boots off, no set effect remains, yet the effect added at the start is still
        // there at amplifier 0.
        off();
        for (MobEffect e : new MobEffect[] {MobEffects.f_19596_, MobEffects.f_19608_, MobEffects.f_19591_,
                MobEffects.f_19603_, MobEffects.f_19609_, MobEffects.f_19607_, MobEffects.f_19598_,
                MobEffects.f_19605_, MobEffects.f_19600_, MobEffects.f_19606_}) {
            assertNull(p.m_21124_(e), e.toString());
        }
        has(0, MobEffects.f_19611_);
    }

    private void has(int amplifier, MobEffect... effects) {
        for (MobEffect e : effects) {
            // A missing effect makes the lookup null, and the test fails at that point.
            assertEquals(amplifier, game.player.m_21124_(e).m_19564_(), e.toString());
        }
    }

    @Test
    void mushroomSetsRaiseMaxHealthOnceAcrossLoginsAndTakingThemOffCapsHealth() throws Exception {
        game = new Game();
        ServerPlayer p = game.player;
        wear(set(MyMod.MOD_ID, "brown_mushroom"));
        // 40 is the base 20 plus the set's 20, applied once; applied again on return it would read
        // 60.
        comeBack();
        assertEquals(40, p.m_21233_());
        p.m_21153_(15);
        off();
        assertEquals(20, p.m_21233_());
        // Removing the set lowers max health but keeps the 15, which is still under 20.
        assertEquals(15, p.m_21223_());
        wear(set(MyMod.MOD_ID, "red_mushroom"));
        comeBack();
        assertEquals(60, p.m_21233_());
        p.m_21153_(50);
        off();
        assertEquals(20, p.m_21233_());
        // Health of 50 is over the new max of 20, so it is cut down to 20.
        assertEquals(20, p.m_21223_());
    }

    /** Logs the player out in the set and brings him back as the game restores a saved player. */
    private void comeBack() {
        ServerPlayer p = game.player;
        game.server.logout(p);
        // The same player object goes back into the player list and the level, so whatever it
        // carried when it left is still on it; the two ticks let the return be handled.
        game.server.m_6846_().m_11314_().add(p);
        p.m_9236_().m_7967_(p);
        game.tick(2);
    }

    private static Item[] set(String namespace, String name) {
        // Builds the four ids as namespace:name_piece, for example minecraft:iron_helmet, in the
        // head-to-feet order Game.wear expects.
        return Stream.of("helmet", "chestplate", "leggings", "boots").map(piece ->
                BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(namespace, name + "_" + piece))).toArray(Item[]::new);
    }

    /** Puts the set on and lets two ticks pass, so a bonus added twice would show. */
    private void wear(Item[] set) {
        Game.wear(game.player, set);
        game.tick(2);
    }

    private void off() {
        // Removing just the boots breaks the set; one tick lets the server notice.
        game.player.m_8061_(EquipmentSlot.FEET, ItemStack.f_41583_);
        game.tick(1);
    }
}
