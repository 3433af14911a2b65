package com.drariria.commands;

import com.drariria.data.BackLocations;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/**
 * The one way the commands move a player, into any dimension.
 */
public class TeleportUtil {

    public static void teleport(ServerPlayer player, ResourceKey<Level> dimension, BlockPos pos, float yaw, float pitch) {
        // The start point is recorded first, so /back leads to where the last teleport began.
        BackLocations.record(player);
        // Stored positions are whole blocks, so the player lands on the centre of the block.
        player.teleportTo(player.getServer().getLevel(dimension), pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, yaw, pitch);
    }
}
