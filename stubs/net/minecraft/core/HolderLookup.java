// Stands in for Minecraft's HolderLookup; its Provider is handed to saved data, which needs none here.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {}
}
