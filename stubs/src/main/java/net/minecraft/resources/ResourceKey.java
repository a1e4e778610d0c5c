// Stand-in for Minecraft's ResourceKey (the game is not served here): a typed registry name.
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation location) {
    @Override
    public String toString() {
        return "ResourceKey[" + location + "]";
    }
}
