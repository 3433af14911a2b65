// Stands in for Minecraft's CompoundTag: named values, missing ones read as empty, zero or an empty list.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Serializable {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, ListTag list) { values.put(key, list); }
    public void putString(String key, String value) { values.put(key, value); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void putFloat(String key, float value) { values.put(key, value); }
    public void putUUID(String key, UUID value) { values.put(key, value); }

    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public float getFloat(String key) { return values.get(key) instanceof Float f ? f : 0f; }
    public UUID getUUID(String key) { return (UUID) values.get(key); }

    // Lists here hold only compounds, so any other type asked for reads as empty.
    public ListTag getList(String key, int type) {
        return type == 10 && values.get(key) instanceof ListTag list ? list : new ListTag();
    }
}
