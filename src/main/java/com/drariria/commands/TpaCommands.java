/*
 * Lets a player ask to go to another player (/tpa) or to pull another player to them (/tpahere),
 * and lets the asked player answer with /tpaccept, /tpadeny or the clickable chat buttons. Open
 * requests live in a static map keyed by the target's UUID. sendRequest fills the map, respond
 * consumes entries and tickTimeouts ages them. Because the key is the target, each player holds at
 * most one open request, and a newer request replaces the older one.
 */
package com.drariria.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;

public class TpaCommands {

    /**
     * 20 ticks times 60 gives 1200, which is one minute if tickTimeouts runs once per server tick.
     */
    private static final int TIMEOUT_TICKS = 20 * 60;

    /**
     * teleportRequesterToTarget is true for /tpa and false for /tpahere, and ticksLeft counts the
     * remaining tickTimeouts calls.
     */
    private record PendingRequest(UUID requester, boolean teleportRequesterToTarget, int ticksLeft) {}

    private static final Map<UUID, PendingRequest> PENDING = new HashMap<>();

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        dispatcher.register(Commands.literal("tpa")
            .requires(src -> src.hasPermission(0))
            .then(Commands.argument("target", EntityArgument.player())
                .executes(ctx -> sendRequest(ctx.getSource(), EntityArgument.getPlayer(ctx, "target"), true))));

        dispatcher.register(Commands.literal("tpahere")
            .requires(src -> src.hasPermission(0))
            .then(Commands.argument("target", EntityArgument.player())
                .executes(ctx -> sendRequest(ctx.getSource(), EntityArgument.getPlayer(ctx, "target"), false))));

        dispatcher.register(Commands.literal("tpaccept")
            .requires(src -> src.hasPermission(0))
            .executes(ctx -> respond(ctx.getSource(), true)));

        dispatcher.register(Commands.literal("tpadeny")
            .requires(src -> src.hasPermission(0))
            .executes(ctx -> respond(ctx.getSource(), false)));
    }

    // Drops expired requests and counts down the remaining ones by one tick.
    public static void tickTimeouts() {
        if (PENDING.isEmpty()) return;

        // Removal runs before the countdown, so no entry stays in the map at zero. A request at 2
        // becomes 1 on one call and is dropped on the next, so a fresh request of 1200 survives
        // 1199 calls and is removed on the 1200th.
        PENDING.entrySet().removeIf(entry -> {
            PendingRequest req = entry.getValue();
            return req.ticksLeft() <= 1;
        });

        // Records are immutable, so each remaining request is replaced by a copy whose ticksLeft
        // is one lower.
        PENDING.replaceAll((uuid, req) -> new PendingRequest(
            req.requester(), req.teleportRequesterToTarget(), req.ticksLeft() - 1));
    }

    private static int sendRequest(CommandSourceStack source, ServerPlayer target, boolean teleportRequesterToTarget)
            throws CommandSyntaxException {
        ServerPlayer requester = source.getPlayerOrException();
        if (requester.getUUID().equals(target.getUUID())) {
            source.sendFailure(Component.literal("Du kannst dich nicht selbst teleportieren."));
            return 0;
        }

        // Only the target is the key, so one requester can hold open requests to several targets
        // at once.
        PENDING.put(target.getUUID(), new PendingRequest(requester.getUUID(), teleportRequesterToTarget, TIMEOUT_TICKS));

        String action = teleportRequesterToTarget ? "zu dir teleportieren" : "dich zu sich teleportieren";
        MutableComponent msg = Component.literal(requester.getName().getString() + " moechte " + action + ". ")
            .append(Component.literal("[Akzeptieren]")
                .withStyle(s -> s.withColor(0x55FF55)
                    .withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tpaccept"))))
            .append(Component.literal(" "))
            .append(Component.literal("[Ablehnen]")
                .withStyle(s -> s.withColor(0xFF5555)
                    .withClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, "/tpadeny"))));
        target.sendSystemMessage(msg);

        source.sendSuccess(() -> Component.literal("Teleport-Anfrage an " + target.getName().getString() + " gesendet."), false);
        return 1;
    }

    private static int respond(CommandSourceStack source, boolean accept) throws CommandSyntaxException {
        ServerPlayer player = source.getPlayerOrException();
        // The request is removed before the requester is looked up, so it is used up even when the
        // requester has gone offline and the reply fails.
        PendingRequest request = PENDING.remove(player.getUUID());
        if (request == null) {
            source.sendFailure(Component.literal("Es liegt keine Teleport-Anfrage vor."));
            return 0;
        }

        ServerPlayer requester = player.getServer().getPlayerList().getPlayer(request.requester());
        if (requester == null) {
            source.sendFailure(Component.literal("Der anfragende Spieler ist nicht mehr online."));
            return 0;
        }

        if (!accept) {
            requester.sendSystemMessage(Component.literal(player.getName().getString() + " hat die Teleport-Anfrage abgelehnt."));
            source.sendSuccess(() -> Component.literal("Anfrage abgelehnt."), false);
            return 1;
        }

        // For /tpa the requester moves to the accepting player, and for /tpahere the accepting
        // player moves to the requester. In both cases the destination is the other player's
        // current dimension, block position and rotation, so fractional coordinates are floored.
        if (request.teleportRequesterToTarget()) {
            TeleportUtil.teleport(requester, player.level().dimension(), player.blockPosition(), player.getYRot(), player.getXRot());
        } else {
            TeleportUtil.teleport(player, requester.level().dimension(), requester.blockPosition(), requester.getYRot(), requester.getXRot());
        }

        requester.sendSystemMessage(Component.literal(player.getName().getString() + " hat die Teleport-Anfrage akzeptiert."));
        source.sendSuccess(() -> Component.literal("Anfrage akzeptiert."), false);
        return 1;
    }
}
