// Stand-in for Minecraft's block state Property (the game is not served here).
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
    private final String name;

    protected Property(String name) {
        this.name = name;
    }

    /** The value a new block state starts with. */
    public abstract T firstValue();

    @Override
    public String toString() {
        return name;
    }
}
