/*
 * Gives /ec, which opens an ender chest view for the player running it. Any player may open their
 * own. With a target argument, which requires permission level 2, it shows that player's ender
 * chest instead. The menu is built on the target's live ender chest inventory, so items moved in
 * it change the target's real contents.
 */
package com.drariria.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ChestMenu;

public class EnderChestCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("ec")
            .requires(src -> src.hasPermission(0))
            .executes(ctx -> openEnderChest(ctx.getSource(), ctx.getSource().getPlayerOrException()))
            .then(Commands.argument("target", EntityArgument.player())
                .requires(src -> src.hasPermission(2))
                .executes(ctx -> openEnderChest(ctx.getSource(), EntityArgument.getPlayer(ctx, "target")))));
    }

    private static int openEnderChest(CommandSourceStack source, ServerPlayer target) throws CommandSyntaxException {
        // The viewer is always the sender, even when a target is named. A non-player source such
        // as the console makes getPlayerOrException throw, and the command fails.
        ServerPlayer viewer = source.getPlayerOrException();
        viewer.openMenu(new SimpleMenuProvider(
            (id, inv, p) -> ChestMenu.threeRows(id, inv, target.getEnderChestInventory()),
            Component.translatable("container.enderchest")
        ));
        return 1;
    }
}
