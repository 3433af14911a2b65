/*
 * Provides named warp points. Operators at permission level 2 create and delete them with /setwarp
 * and /delwarp, and any player can jump to one with /warp or list them with /warps. Each command
 * reads the warps fresh through WarpsSavedData.get, so the commands keep no state of their own. A
 * warp records the caller's dimension, block position, yaw and pitch, and /warp passes these back
 * to TeleportUtil.
 */
package com.drariria.commands;

import com.drariria.data.WarpsSavedData;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.concurrent.CompletableFuture;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class WarpCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("setwarp")
            .requires(src -> src.hasPermission(2))
            .then(Commands.argument("name", StringArgumentType.word())
                .executes(ctx -> setWarp(ctx.getSource(), StringArgumentType.getString(ctx, "name")))));

        dispatcher.register(Commands.literal("delwarp")
            .requires(src -> src.hasPermission(2))
            .then(Commands.argument("name", StringArgumentType.word())
                .suggests(WarpCommands::suggestWarps)
                .executes(ctx -> delWarp(ctx.getSource(), StringArgumentType.getString(ctx, "name")))));

        dispatcher.register(Commands.literal("warp")
            .requires(src -> src.hasPermission(0))
            .then(Commands.argument("name", StringArgumentType.word())
                .suggests(WarpCommands::suggestWarps)
                .executes(ctx -> goWarp(ctx.getSource(), StringArgumentType.getString(ctx, "name")))));

        dispatcher.register(Commands.literal("warps")
            .requires(src -> src.hasPermission(0))
            .executes(ctx -> listWarps(ctx.getSource())));
    }

    /**
     * Every stored name is offered as it is, with no filtering against the text already typed into
     * builder.
     */
    private static CompletableFuture<Suggestions> suggestWarps(CommandContext<CommandSourceStack> ctx, SuggestionsBuilder builder) {
        WarpsSavedData data = WarpsSavedData.get(ctx.getSource().getServer());
        for (String name : data.getWarps().keySet()) {
            builder.suggest(name);
        }
        return builder.buildFuture();
    }

    private static int setWarp(CommandSourceStack source, String name) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        WarpsSavedData data = WarpsSavedData.get(player.getServer());
        // The block position is stored, so the player's fractional coordinates are floored when
        // the warp is saved.
        data.setWarp(name, new WarpsSavedData.WarpLocation(
            player.level().dimension(), player.blockPosition(), player.getYRot(), player.getXRot()));
        source.sendSuccess(() -> Component.literal("Warp '" + name + "' gesetzt.")
            .withStyle(s -> s.withColor(0x55FF55)), true);
        return 1;
    }

    /**
     * This command needs no player, so it also works from the console, and the boolean from
     * deleteWarp decides between the success reply and the not-found reply.
     */
    private static int delWarp(CommandSourceStack source, String name) {
        WarpsSavedData data = WarpsSavedData.get(source.getServer());
        if (data.deleteWarp(name)) {
            source.sendSuccess(() -> Component.literal("Warp '" + name + "' geloescht.")
                .withStyle(s -> s.withColor(0x55FF55)), true);
            return 1;
        }
        source.sendFailure(Component.literal("Warp '" + name + "' existiert nicht."));
        return 0;
    }

    private static int goWarp(CommandSourceStack source, String name) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        WarpsSavedData data = WarpsSavedData.get(player.getServer());
        // A null result means no warp exists under that exact name, and the command ends with
        // result 0 before any teleport.
        WarpsSavedData.WarpLocation warp = data.getWarp(name);
        if (warp == null) {
            source.sendFailure(Component.literal("Warp '" + name + "' existiert nicht."));
            return 0;
        }
        TeleportUtil.teleport(player, warp.dimension(), warp.pos(), warp.yaw(), warp.pitch());
        source.sendSuccess(() -> Component.literal("Zu Warp '" + name + "' teleportiert.")
            .withStyle(s -> s.withColor(0x55FF55)), false);
        return 1;
    }

    private static int listWarps(CommandSourceStack source) {
        WarpsSavedData data = WarpsSavedData.get(source.getServer());
        // An empty list still sends normal feedback but returns 0, so the command counts as having
        // done nothing.
        if (data.getWarps().isEmpty()) {
            source.sendSuccess(() -> Component.literal("Es sind noch keine Warps gesetzt."), false);
            return 0;
        }
        // Names are joined in the key set's iteration order, separated by a comma and a space.
        source.sendSuccess(() -> Component.literal("Verfuegbare Warps: " + String.join(", ", data.getWarps().keySet())), false);
        return 1;
    }
}
