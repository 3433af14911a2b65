// Stands in for Minecraft's ServerLevel: a dimension with its world spawn and saved data.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage;
    /**
     * The spawn starts fixed at 0, 64, 0 with angle 0 in this stub, unlike Minecraft, which reads
     * it from the world's level data.
     */
    private BlockPos spawnPos = new BlockPos(0, 64, 0);
    private float spawnAngle;

    public ServerLevel(ResourceKey<Level> dimension, DimensionDataStorage dataStorage) {
        super(dimension);
        this.dataStorage = dataStorage;
    }

    public BlockPos getSharedSpawnPos() {
        return spawnPos;
    }

    public float getSharedSpawnAngle() {
        return spawnAngle;
    }

    public void setDefaultSpawnPos(BlockPos pos, float angle) {
        spawnPos = pos;
        spawnAngle = angle;
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }
}
