/*
 * Registers /spawn for any player and /setspawn for permission level 2, and both must be run by a
 * player. /spawn sends the caller to the overworld's shared spawn point through TeleportUtil.
 * /setspawn stores the caller's current block position and yaw as that spawn point.
 */
package com.drariria.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class SpawnCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("spawn")
            .requires(src -> src.hasPermission(0))
            .executes(ctx -> goSpawn(ctx.getSource())));

        dispatcher.register(Commands.literal("setspawn")
            .requires(src -> src.hasPermission(2))
            .executes(ctx -> setSpawn(ctx.getSource())));
    }

    /**
     * getPlayerOrException throws a CommandSyntaxException for a non-player source such as the
     * console, so both commands fail there before touching any world.
     */
    private static int goSpawn(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        ServerLevel overworld = player.getServer().overworld();
        // The spawn is always taken from the overworld, whatever dimension the player is in, and
        // pitch is fixed at 0 so the player arrives looking level.
        TeleportUtil.teleport(player, overworld.dimension(), overworld.getSharedSpawnPos(), overworld.getSharedSpawnAngle(), 0.0F);
        source.sendSuccess(() -> Component.literal("Zum Spawn teleportiert.")
            .withStyle(s -> s.withColor(0x55FF55)), false);
        return 1;
    }

    private static int setSpawn(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        ServerLevel overworld = player.getServer().overworld();
        // The world spawn lies in the overworld, so coordinates from another dimension are refused.
        if (player.level().dimension() != Level.OVERWORLD) {
            source.sendFailure(Component.literal("Der Weltspawn kann nur in der Oberwelt gesetzt werden."));
            return 0;
        }
        // The block position is floored, so the exact coordinates are lost.
        overworld.setDefaultSpawnPos(player.blockPosition(), player.getYRot());
        // Passing true lets this confirmation also reach other operators and the log, unlike the
        // private reply of /spawn.
        source.sendSuccess(() -> Component.literal("Weltspawn gesetzt.")
            .withStyle(s -> s.withColor(0x55FF55)), true);
        return 1;
    }
}
