// Stands in for Minecraft's ListTag, as a list of compound tags.
package net.minecraft.nbt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ListTag implements Serializable {
    private final List<CompoundTag> tags = new ArrayList<>();

    public void add(CompoundTag tag) { tags.add(tag); }
    public int size() { return tags.size(); }
    public CompoundTag getCompound(int index) { return tags.get(index); }
}
