// Stand-in for Minecraft's IntegerProperty (the game is not served here).
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
    private final int min;

    private IntegerProperty(String name, int min) {
        super(name);
        this.min = min;
    }

    /** create */
    public static IntegerProperty m_61631_(String name, int min, int max) {
        return new IntegerProperty(name, min);
    }

    @Override
    public Integer firstValue() {
        return min;
    }
}
