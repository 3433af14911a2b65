/*
 * Administrative commands that change a player's state, each requiring permission level 2. Heal,
 * feed, fly and god take an optional target and otherwise act on the sender. Repair and repairall
 * always act on the sender's own items. Every success message is broadcast to operators through
 * the true flag on sendSuccess.
 */
package com.drariria.commands;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

public class MiscCommands {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // /heal [player]
        dispatcher.register(Commands.literal("heal")
            .requires(src -> src.hasPermission(2))
            .executes(ctx -> heal(ctx.getSource(), ctx.getSource().getPlayerOrException()))
            .then(Commands.argument("target", EntityArgument.player())
                .executes(ctx -> heal(ctx.getSource(), EntityArgument.getPlayer(ctx, "target")))));

        // /feed [player]
        dispatcher.register(Commands.literal("feed")
            .requires(src -> src.hasPermission(2))
            .executes(ctx -> feed(ctx.getSource(), ctx.getSource().getPlayerOrException()))
            .then(Commands.argument("target", EntityArgument.player())
                .executes(ctx -> feed(ctx.getSource(), EntityArgument.getPlayer(ctx, "target")))));

        // /fly [player]
        dispatcher.register(Commands.literal("fly")
            .requires(src -> src.hasPermission(2))
            .executes(ctx -> toggleFly(ctx.getSource(), ctx.getSource().getPlayerOrException()))
            .then(Commands.argument("target", EntityArgument.player())
                .executes(ctx -> toggleFly(ctx.getSource(), EntityArgument.getPlayer(ctx, "target")))));

        // /god [player]
        dispatcher.register(Commands.literal("god")
            .requires(src -> src.hasPermission(2))
            .executes(ctx -> toggleGod(ctx.getSource(), ctx.getSource().getPlayerOrException()))
            .then(Commands.argument("target", EntityArgument.player())
                .executes(ctx -> toggleGod(ctx.getSource(), EntityArgument.getPlayer(ctx, "target")))));

        // /repair
        dispatcher.register(Commands.literal("repair")
            .requires(src -> src.hasPermission(2))
            .executes(ctx -> repairHand(ctx.getSource(), ctx.getSource().getPlayerOrException())));

        // /repairall
        dispatcher.register(Commands.literal("repairall")
            .requires(src -> src.hasPermission(2))
            .executes(ctx -> repairAll(ctx.getSource(), ctx.getSource().getPlayerOrException())));
    }

    private static int heal(CommandSourceStack source, ServerPlayer target) {
        // Heal is a superset of feed. It restores health to the maximum, applies the same food and
        // saturation values, and also puts out fire and clears all effects.
        target.setHealth(target.getMaxHealth());
        target.getFoodData().setFoodLevel(20);
        target.getFoodData().setSaturation(20.0f);
        target.clearFire();
        // This clears beneficial and harmful effects alike.
        target.removeAllEffects();
        source.sendSuccess(() -> Component.literal(target.getName().getString() + " wurde geheilt.").withStyle(s -> s.withColor(0x55FF55)), true);
        return 1;
    }

    private static int feed(CommandSourceStack source, ServerPlayer target) {
        FoodData food = target.getFoodData();
        // 20 is the vanilla maximum food level.
        food.setFoodLevel(20);
        food.setSaturation(20.0f);
        source.sendSuccess(() -> Component.literal(target.getName().getString() + " ist nun satt.").withStyle(s -> s.withColor(0x55FF55)), true);
        return 1;
    }

    private static int toggleFly(CommandSourceStack source, ServerPlayer target) {
        // The new state is the inverse of mayfly, so repeated calls alternate: on, off, on.
        boolean newState = !target.getAbilities().mayfly;
        target.getAbilities().mayfly = newState;
        // Turning flight permission off also stops any flight in progress, so the player does not
        // stay in the air.
        if (!newState) target.getAbilities().flying = false;
        // Sends the changed ability flags to the client. Without this call the client keeps its
        // old flight state.
        target.onUpdateAbilities();
        source.sendSuccess(() -> Component.literal("Flugmodus fuer " + target.getName().getString() + ": " + (newState ? "AN" : "AUS")), true);
        return 1;
    }

    private static int toggleGod(CommandSourceStack source, ServerPlayer target) {
        // This flag lives in the same abilities object that vanilla rewrites on a game mode
        // change, so switching modes later can reset it.
        boolean newState = !target.getAbilities().invulnerable;
        target.getAbilities().invulnerable = newState;
        target.onUpdateAbilities();
        source.sendSuccess(() -> Component.literal("Godmode fuer " + target.getName().getString() + ": " + (newState ? "AN" : "AUS")), true);
        return 1;
    }

    private static int repairHand(CommandSourceStack source, ServerPlayer player) {
        ItemStack stack = player.getMainHandItem();
        // Fails when the hand is empty or the item has no durability, such as a block.
        if (stack.isEmpty() || !stack.isDamageableItem()) {
            source.sendFailure(Component.literal("Du haeltst kein reparierbares Item in der Hand."));
            return 0;
        }
        // A damage value of 0 means full durability.
        stack.setDamageValue(0);
        source.sendSuccess(() -> Component.literal("Item repariert."), true);
        return 1;
    }

    private static int repairAll(CommandSourceStack source, ServerPlayer player) {
        var inv = player.getInventory();
        int count = 0;
        // Walks every slot the inventory reports, in order.
        for (int i = 0; i < inv.getContainerSize(); i++) {
            ItemStack stack = inv.getItem(i);
            // Only items that are actually damaged are counted. For example, three worn tools and
            // one full-durability sword report 3.
            if (!stack.isEmpty() && stack.isDamageableItem() && stack.isDamaged()) {
                stack.setDamageValue(0);
                count++;
            }
        }
        // A final copy is needed because the message lambda can capture only effectively final
        // locals, and count is changed in the loop.
        int fixed = count;
        source.sendSuccess(() -> Component.literal(fixed + " Item(s) repariert."), true);
        // Reports success even when nothing was repaired, because the count is given only in the
        // message.
        return 1;
    }
}
