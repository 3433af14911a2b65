// Stands in for Minecraft's Registries: the key of the dimension registry.
package net.minecraft.core.registries;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Registries {
    public static final ResourceKey<?> DIMENSION =
        new ResourceKey<>(ResourceLocation.parse("minecraft:root"), ResourceLocation.parse("minecraft:dimension"));
}
