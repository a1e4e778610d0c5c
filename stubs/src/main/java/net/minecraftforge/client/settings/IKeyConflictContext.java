// Stand-in for Forge's IKeyConflictContext (Forge is not served here).
package net.minecraftforge.client.settings;

public interface IKeyConflictContext {
    boolean isActive();
}
