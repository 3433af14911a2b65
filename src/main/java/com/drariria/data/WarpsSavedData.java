/*
 * Stores named warps shared by the whole server in the overworld's data storage, persisting with
 * the world. get yields the single instance, setWarp and deleteWarp mark it dirty so save later
 * writes a flat "warps" list, and load reads that list back into the name-keyed map. Names are
 * lowercased on write and lookup, making them case-insensitive.
 */
package com.drariria.data;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class WarpsSavedData extends SavedData {
    public static final String ID = "drariria_warps";

    public record WarpLocation(ResourceKey<Level> dimension, BlockPos pos, float yaw, float pitch) {}

    private final Map<String, WarpLocation> warps = new HashMap<>();

    /**
     * Returns the cached instance, or loads it under ID, or creates an empty one; null means no
     * data-fix conversion.
     */
    public static WarpsSavedData get(MinecraftServer server) {
        DimensionDataStorage storage = server.overworld().getDataStorage();
        return storage.computeIfAbsent(
            new SavedData.Factory<>(WarpsSavedData::new, (tag, provider) -> load(tag), null),
            ID
        );
    }

    /**
     * Hands out the live map, so changes made through it are not marked dirty and may not be
     * saved.
     */
    public Map<String, WarpLocation> getWarps() { return warps; }

    public void setWarp(String name, WarpLocation location) {
        warps.put(name.toLowerCase(), location);
        setDirty();
    }

    public boolean deleteWarp(String name) {
        // Marks dirty only when an entry was actually removed.
        boolean removed = warps.remove(name.toLowerCase()) != null;
        if (removed) setDirty();
        return removed;
    }

    public WarpLocation getWarp(String name) {
        return warps.get(name.toLowerCase());
    }

    private static WarpsSavedData load(CompoundTag tag) {
        WarpsSavedData data = new WarpsSavedData();
        // 10 selects compound entries; a missing or mistyped key yields an empty list and thus no
        // warps.
        ListTag list = tag.getList("warps", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag w = list.getCompound(i);
            String name = w.getString("name");
            ResourceKey<Level> dim = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(w.getString("dim")));
            BlockPos pos = new BlockPos(w.getInt("x"), w.getInt("y"), w.getInt("z"));
            float yaw = w.getFloat("yaw");
            float pitch = w.getFloat("pitch");
            // Keys come from save, which wrote the already lowercased names, so getWarp still
            // finds them.
            data.warps.put(name, new WarpLocation(dim, pos, yaw, pitch));
        }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        ListTag list = new ListTag();
        for (var entry : warps.entrySet()) {
            CompoundTag w = new CompoundTag();
            w.putString("name", entry.getKey());
            w.putString("dim", entry.getValue().dimension().location().toString());
            w.putInt("x", entry.getValue().pos().getX());
            w.putInt("y", entry.getValue().pos().getY());
            w.putInt("z", entry.getValue().pos().getZ());
            w.putFloat("yaw", entry.getValue().yaw());
            w.putFloat("pitch", entry.getValue().pitch());
            list.add(w);
        }
        tag.put("warps", list);
        return tag;
    }
}
