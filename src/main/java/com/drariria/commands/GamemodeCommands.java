/*
 * Registers gamemode commands, each needing permission level 2. The fixed shortcuts /gmc, /gms,
 * /gma and /gmsp each carry their own mode. The generic /gm <mode> turns its text argument into a
 * GameType through parseMode. Every path, with or without a target player, ends in applyGamemode,
 * which sets the mode and reports it.
 */
package com.drariria.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

public class GamemodeCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // /gmc, /gms, /gma, /gmsp
        registerShortcut(dispatcher, "gmc", GameType.CREATIVE);
        registerShortcut(dispatcher, "gms", GameType.SURVIVAL);
        registerShortcut(dispatcher, "gma", GameType.ADVENTURE);
        registerShortcut(dispatcher, "gmsp", GameType.SPECTATOR);

        // /gm <mode> [target]
        dispatcher.register(Commands.literal("gm")
            .requires(src -> src.hasPermission(2))
            .then(Commands.argument("mode", StringArgumentType.word())
                .suggests((ctx, builder) -> {
                    // These are only tab-completion hints; a word argument accepts any single
                    // word, and parseMode decides what it means.
                    for (String s : new String[]{"survival", "creative", "adventure", "spectator", "s", "c", "a", "sp"}) {
                        builder.suggest(s);
                    }
                    return builder.buildFuture();
                })
                .executes(ctx -> applyGamemode(ctx.getSource(), ctx.getSource().getPlayerOrException(), parseMode(StringArgumentType.getString(ctx, "mode"))))
                .then(Commands.argument("target", EntityArgument.player())
                    .executes(ctx -> applyGamemode(ctx.getSource(), EntityArgument.getPlayer(ctx, "target"), parseMode(StringArgumentType.getString(ctx, "mode"))))))
        );
    }

    /**
     * Each shortcut is its own root literal, with the same optional target branch as /gm but no
     * mode argument.
     */
    private static void registerShortcut(CommandDispatcher<CommandSourceStack> dispatcher, String name, GameType type) {
        dispatcher.register(Commands.literal(name)
            .requires(src -> src.hasPermission(2))
            .executes(ctx -> applyGamemode(ctx.getSource(), ctx.getSource().getPlayerOrException(), type))
            .then(Commands.argument("target", EntityArgument.player())
                .executes(ctx -> applyGamemode(ctx.getSource(), EntityArgument.getPlayer(ctx, "target"), type))));
    }

    private static GameType parseMode(String input) {
        // Matching is case-insensitive ("Creative" counts as creative), and any unmatched word,
        // such as "xyz" or "survival" itself, falls to SURVIVAL rather than failing.
        return switch (input.toLowerCase()) {
            case "c", "creative" -> GameType.CREATIVE;
            case "a", "adventure" -> GameType.ADVENTURE;
            case "sp", "spectator" -> GameType.SPECTATOR;
            default -> GameType.SURVIVAL;
        };
    }

    private static int applyGamemode(CommandSourceStack source, ServerPlayer target, GameType type) {
        // The mode is changed before any message is built, so the display name reflects the mode
        // just set.
        target.setGameMode(type);
        Component modeName = type.getLongDisplayName();
        // A reference comparison. A console sender has no entity, so it always takes the else
        // branch, and the target is told separately. The true flag also broadcasts the result to
        // operators.
        if (source.getEntity() == target) {
            source.sendSuccess(() -> Component.literal("Dein Spielmodus wurde auf ").append(modeName).append(" gesetzt."), true);
        } else {
            source.sendSuccess(() -> Component.literal("Spielmodus von ").append(target.getDisplayName()).append(" wurde auf ").append(modeName).append(" gesetzt."), true);
            target.sendSystemMessage(Component.literal("Dein Spielmodus wurde auf ").append(modeName).append(" gesetzt."));
        }
        return 1;
    }
}
