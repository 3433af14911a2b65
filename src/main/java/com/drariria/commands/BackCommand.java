/*
 * Provides /back, which teleports the calling player to the location BackLocations holds for their
 * UUID. The same class is an event listener: whenever a server-side player dies,
 * BackLocations.record stores where they were. The command and the listener share no state here;
 * they meet only through BackLocations.
 */
package com.drariria.commands;

import com.drariria.data.BackLocations;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public class BackCommand {
    /**
     * A single static instance, so every call to register hands the bus the same object.
     */
    private static final BackCommand LISTENER = new BackCommand();

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // One instance goes on the event bus so onDeath receives LivingDeathEvent; the bus skips it
        // when the command tree is rebuilt. The command handler itself stays static.
        NeoForge.EVENT_BUS.register(LISTENER);
        dispatcher.register(Commands.literal("back")
            .requires(src -> src.hasPermission(0))
            .executes(ctx -> back(ctx.getSource())));
    }

    @SubscribeEvent
    public void onDeath(LivingDeathEvent event) {
        // Only ServerPlayer deaths are recorded; mobs and other living entities pass through
        // untouched.
        if (event.getEntity() instanceof ServerPlayer player) {
            BackLocations.record(player);
        }
    }

    private static int back(CommandSourceStack source) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        BackLocations.Location loc = BackLocations.get(player.getUUID());
        // No stored entry for this UUID; returning 0 reports a failed command to the dispatcher.
        if (loc == null) {
            source.sendFailure(Component.literal("Es gibt keine vorherige Position."));
            return 0;
        }
        // Uses the saved dimension, position, yaw and pitch as they are; the entry is read, not
        // removed here.
        TeleportUtil.teleport(player, loc.dimension(), loc.pos(), loc.yaw(), loc.pitch());
        source.sendSuccess(() -> Component.literal("Zur letzten Position teleportiert.")
            .withStyle(s -> s.withColor(0x55FF55)), false);
        return 1;
    }
}
