// Stand-in for Minecraft's InventoryMenu (the game is not served here): the player's own inventory screen.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class InventoryMenu extends AbstractContainerMenu {
    public InventoryMenu(Inventory inventory) {
        for (int i = 0; i < inventory.f_35974_.size(); i++) {
            m_38897_(new Slot(inventory, i, 0, 0));
        }
    }
}
