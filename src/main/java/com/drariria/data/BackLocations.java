/*
 * Keeps one in-memory snapshot per player UUID of dimension, block position, yaw and pitch. Each
 * record call overwrites that player's earlier snapshot, and get returns null for a UUID that was
 * never recorded.
 */
package com.drariria.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

/**
 * Tracks each player's last recorded location.
 * In-memory only; cleared on server restart.
 */
public class BackLocations {
    public record Location(ResourceKey<Level> dimension, BlockPos pos, float yaw, float pitch) {}

    private static final Map<UUID, Location> LAST_LOCATIONS = new HashMap<>();

    public static void record(ServerPlayer player) {
        // blockPosition drops the fractional part of the coordinates; yaw comes from the Y
        // rotation and pitch from the X rotation.
        LAST_LOCATIONS.put(player.getUUID(), new Location(
            player.level().dimension(),
            player.blockPosition(),
            player.getYRot(),
            player.getXRot()
        ));
    }

    public static Location get(UUID uuid) {
        return LAST_LOCATIONS.get(uuid);
    }

}
