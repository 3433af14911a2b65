// Stands in for Minecraft's SimpleMenuProvider: how to build a menu, and its title.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ChestMenu;

public record SimpleMenuProvider(MenuConstructor menuConstructor, Component title) {
    public interface MenuConstructor {
        ChestMenu createMenu(int containerId, Inventory playerInventory, ServerPlayer player);
    }
}
