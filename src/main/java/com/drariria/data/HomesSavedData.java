/*
 * Stores named homes for each player in the overworld's data storage, so they persist with the
 * world. get loads or creates the shared instance, the setters mark it dirty so the game later
 * calls save, and load rebuilds the same nested UUID-to-name map that save writes. Names are
 * lowercased on every write, delete and lookup, so "Base" and "base" are the same home.
 */
package com.drariria.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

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

/**
 * Persistent storage for player homes.
 * Stored in the world as saved data.
 */
public class HomesSavedData extends SavedData {
    public static final String ID = "drariria_homes";

    public record HomeLocation(ResourceKey<Level> dimension, BlockPos pos, float yaw, float pitch) {}

    private final Map<UUID, Map<String, HomeLocation>> homes = new HashMap<>();

    /**
     * computeIfAbsent returns the already cached instance, or one loaded from disk under ID, or a
     * new empty one; null is passed as the data-fix type, so no conversion runs on load.
     */
    public static HomesSavedData get(MinecraftServer server) {
        DimensionDataStorage storage = server.overworld().getDataStorage();
        return storage.computeIfAbsent(
            new SavedData.Factory<>(HomesSavedData::new, (tag, provider) -> load(tag), null),
            ID
        );
    }

    /**
     * Unknown players get an empty map that is stored, so even getHome adds an entry, which is
     * written as an empty homes list on the next save; callers get the live map, and editing it
     * directly skips setDirty.
     */
    public Map<String, HomeLocation> getHomes(UUID player) {
        return homes.computeIfAbsent(player, k -> new HashMap<>());
    }

    public void setHome(UUID player, String name, HomeLocation location) {
        getHomes(player).put(name.toLowerCase(), location);
        setDirty();
    }

    public boolean deleteHome(UUID player, String name) {
        // Only a real removal marks the data dirty, so deleting a missing name returns false and
        // schedules no save.
        boolean removed = getHomes(player).remove(name.toLowerCase()) != null;
        if (removed) setDirty();
        return removed;
    }

    public HomeLocation getHome(UUID player, String name) {
        return getHomes(player).get(name.toLowerCase());
    }

    private static HomesSavedData load(CompoundTag tag) {
        HomesSavedData data = new HomesSavedData();
        // 10 is the NBT compound tag type; getList gives an empty list when the key is missing or
        // holds another type, so a fresh tag loads with no homes.
        ListTag players = tag.getList("players", 10);
        for (int i = 0; i < players.size(); i++) {
            CompoundTag playerTag = players.getCompound(i);
            UUID uuid = playerTag.getUUID("uuid");
            Map<String, HomeLocation> map = new HashMap<>();
            ListTag homeList = playerTag.getList("homes", 10);
            for (int j = 0; j < homeList.size(); j++) {
                CompoundTag h = homeList.getCompound(j);
                String name = h.getString("name");
                // The dimension is kept as its id text, for example "minecraft:the_nether"; a
                // malformed id makes parse throw and fails the whole load.
                ResourceKey<Level> dim = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(h.getString("dim")));
                BlockPos pos = new BlockPos(h.getInt("x"), h.getInt("y"), h.getInt("z"));
                float yaw = h.getFloat("yaw");
                float pitch = h.getFloat("pitch");
                // Names are stored as saved, already lowercased by setHome, so no case change is
                // needed here.
                map.put(name, new HomeLocation(dim, pos, yaw, pitch));
            }
            data.homes.put(uuid, map);
        }
        return data;
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        ListTag players = new ListTag();
        for (var entry : homes.entrySet()) {
            CompoundTag playerTag = new CompoundTag();
            playerTag.putUUID("uuid", entry.getKey());
            ListTag homeList = new ListTag();
            for (var h : entry.getValue().entrySet()) {
                CompoundTag ht = new CompoundTag();
                ht.putString("name", h.getKey());
                ht.putString("dim", h.getValue().dimension().location().toString());
                ht.putInt("x", h.getValue().pos().getX());
                ht.putInt("y", h.getValue().pos().getY());
                ht.putInt("z", h.getValue().pos().getZ());
                ht.putFloat("yaw", h.getValue().yaw());
                ht.putFloat("pitch", h.getValue().pitch());
                homeList.add(ht);
            }
            playerTag.put("homes", homeList);
            players.add(playerTag);
        }
        tag.put("players", players);
        return tag;
    }
}
