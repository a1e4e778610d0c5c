// Stand-in for Forge's KeyConflictContext (Forge is not served here): the stand-in client never opens a screen,
// so in-game keys are always active and GUI keys never are.
package net.minecraftforge.client.settings;

public enum KeyConflictContext implements IKeyConflictContext {
    UNIVERSAL(true), GUI(false), IN_GAME(true);

    private final boolean active;

    KeyConflictContext(boolean active) {
        this.active = active;
    }

    @Override
    public boolean isActive() {
        return active;
    }
}
