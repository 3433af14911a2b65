// Stands in for Minecraft's ChestMenu: an open chest screen over a container, here a player's ender chest.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;

public class ChestMenu {
    public final int containerId;
    public final PlayerEnderChestContainer container;

    private ChestMenu(int containerId, PlayerEnderChestContainer container) {
        this.containerId = containerId;
        this.container = container;
    }

    public static ChestMenu threeRows(int containerId, Inventory playerInventory, PlayerEnderChestContainer container) {
        return new ChestMenu(containerId, container);
    }
}
