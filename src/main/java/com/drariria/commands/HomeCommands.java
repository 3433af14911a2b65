/*
 * Manages named homes for each player, kept in HomesSavedData, which every handler fetches from
 * the server on each call. /sethome saves the player's dimension, block position and facing under
 * a name; /home teleports there; /delhome removes it; /homes lists the names. Every handler works
 * only on the executing player's UUID. Omitting the name falls back to DEFAULT_HOME, so the bare
 * commands all refer to the same entry.
 */
package com.drariria.commands;

import com.drariria.data.HomesSavedData;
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

public class HomeCommands {

    /**
     * Used when no name is typed, so /sethome followed by /home round-trips without arguments.
     */
    private static final String DEFAULT_HOME = "home";

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("sethome")
            .requires(src -> src.hasPermission(0))
            .executes(ctx -> setHome(ctx.getSource(), DEFAULT_HOME))
            .then(Commands.argument("name", StringArgumentType.word())
                .executes(ctx -> setHome(ctx.getSource(), StringArgumentType.getString(ctx, "name")))));

        dispatcher.register(Commands.literal("home")
            .requires(src -> src.hasPermission(0))
            .executes(ctx -> goHome(ctx.getSource(), DEFAULT_HOME))
            .then(Commands.argument("name", StringArgumentType.word())
                .suggests(HomeCommands::suggestHomes)
                .executes(ctx -> goHome(ctx.getSource(), StringArgumentType.getString(ctx, "name")))));

        dispatcher.register(Commands.literal("delhome")
            .requires(src -> src.hasPermission(0))
            .executes(ctx -> delHome(ctx.getSource(), DEFAULT_HOME))
            .then(Commands.argument("name", StringArgumentType.word())
                .suggests(HomeCommands::suggestHomes)
                .executes(ctx -> delHome(ctx.getSource(), StringArgumentType.getString(ctx, "name")))));

        dispatcher.register(Commands.literal("homes")
            .requires(src -> src.hasPermission(0))
            .executes(ctx -> listHomes(ctx.getSource())));
    }

    /**
     * Tab completion for /home and /delhome, filled from the sender's saved home names.
     */
    private static CompletableFuture<Suggestions> suggestHomes(CommandContext<CommandSourceStack> ctx, SuggestionsBuilder builder) {
        try {
            ServerPlayer player = ctx.getSource().getPlayerOrException();
            HomesSavedData data = HomesSavedData.get(player.getServer());
            for (String name : data.getHomes(player.getUUID()).keySet()) {
                builder.suggest(name);
            }
        } catch (Exception ignored) {
        }
        return builder.buildFuture();
    }

    private static int setHome(CommandSourceStack source, String name) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        HomesSavedData data = HomesSavedData.get(player.getServer());
        // blockPosition gives whole-block coordinates, so the stored spot is the block the player
        // stands in, not their exact position. Yaw comes from getYRot and pitch from getXRot.
        // Names are single unquoted words because of StringArgumentType.word.
        data.setHome(player.getUUID(), name, new HomesSavedData.HomeLocation(
            player.level().dimension(), player.blockPosition(), player.getYRot(), player.getXRot()));
        source.sendSuccess(() -> Component.literal("Home '" + name + "' gesetzt.").withStyle(s -> s.withColor(0x55FF55)), false);
        return 1;
    }

    private static int goHome(CommandSourceStack source, String name) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        HomesSavedData data = HomesSavedData.get(player.getServer());
        HomesSavedData.HomeLocation home = data.getHome(player.getUUID(), name);
        // A null result means no home under this name for this player. The failure message
        // suggests the matching /sethome call.
        if (home == null) {
            source.sendFailure(Component.literal("Home '" + name + "' existiert nicht. Setze eins mit /sethome " + name));
            return 0;
        }
        TeleportUtil.teleport(player, home.dimension(), home.pos(), home.yaw(), home.pitch());
        source.sendSuccess(() -> Component.literal("Zu Home '" + name + "' teleportiert.").withStyle(s -> s.withColor(0x55FF55)), false);
        return 1;
    }

    private static int delHome(CommandSourceStack source, String name) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        HomesSavedData data = HomesSavedData.get(player.getServer());
        // deleteHome reports whether an entry was removed; false covers unknown names.
        if (data.deleteHome(player.getUUID(), name)) {
            source.sendSuccess(() -> Component.literal("Home '" + name + "' geloescht.").withStyle(s -> s.withColor(0x55FF55)), false);
            return 1;
        }
        source.sendFailure(Component.literal("Home '" + name + "' existiert nicht."));
        return 0;
    }

    private static int listHomes(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        HomesSavedData data = HomesSavedData.get(player.getServer());
        var homes = data.getHomes(player.getUUID());
        // Returns 0 even though a normal message is shown, so an empty list counts as an
        // unsuccessful command result.
        if (homes.isEmpty()) {
            source.sendSuccess(() -> Component.literal("Du hast noch keine Homes gesetzt."), false);
            return 0;
        }
        // Names appear in the key iteration order of the map getHomes returns.
        source.sendSuccess(() -> Component.literal("Deine Homes: " + String.join(", ", homes.keySet())), false);
        return 1;
    }
}
