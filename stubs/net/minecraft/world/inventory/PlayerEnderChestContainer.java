// Stands in for Minecraft's PlayerEnderChestContainer: a player's own 27 ender chest slots.
package net.minecraft.world.inventory;

import java.util.Arrays;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;

public class PlayerEnderChestContainer {
    public final ServerPlayer owner;
    public final ItemStack[] items = new ItemStack[27];

    public PlayerEnderChestContainer(ServerPlayer owner) {
        this.owner = owner;
        Arrays.fill(items, ItemStack.EMPTY);
    }
}
