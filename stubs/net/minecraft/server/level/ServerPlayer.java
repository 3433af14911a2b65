// Stands in for Minecraft's ServerPlayer: a player online, where it stands and what it has.
package net.minecraft.server.level;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.PlayerEnderChestContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public class ServerPlayer extends LivingEntity {
    private final MinecraftServer server;
    private final String name;
    private final UUID uuid;
    private final FoodData foodData = new FoodData();
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    private final PlayerEnderChestContainer enderChest = new PlayerEnderChestContainer(this);
    private ServerLevel level;
    private double x, y, z;
    private float yRot, xRot;
    private int containerCounter;
    public int permissionLevel;
    public GameType gameMode = GameType.SURVIVAL;
    public ChestMenu containerMenu;

    // As on an offline-mode server, the UUID follows from the name, so it stays the same across restarts.
    public ServerPlayer(MinecraftServer server, String name) {
        this.server = server;
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        moveToSpawn();
    }

    public void moveToSpawn() {
        ServerLevel overworld = server.overworld();
        BlockPos spawn = overworld.getSharedSpawnPos();
        moveTo(overworld, spawn.getX() + 0.5, spawn.getY(), spawn.getZ() + 0.5);
        yRot = overworld.getSharedSpawnAngle();
        xRot = 0;
    }

    public void moveTo(ServerLevel level, double x, double y, double z) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void teleportTo(ServerLevel level, double x, double y, double z, float yaw, float pitch) {
        moveTo(level, x, y, z);
        yRot = yaw;
        xRot = pitch;
        System.out.println(name + " -> " + level.dimension().location() + " " + x + " " + y + " " + z);
    }

    // The death is posted as the real server does; the player then respawns at once at the world spawn.
    public void die() {
        NeoForge.EVENT_BUS.post(new LivingDeathEvent(this));
        moveToSpawn();
    }

    public UUID getUUID() {
        return uuid;
    }

    public Component getName() {
        return Component.literal(name);
    }

    public Component getDisplayName() {
        return getName();
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerLevel level() {
        return level;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public CommandSourceStack createCommandSourceStack() {
        // The permission level is the public field, which Main's op line sets, unlike Minecraft,
        // which takes it from the server's operator list.
        return new CommandSourceStack(server, this, permissionLevel);
    }

    public void setGameMode(GameType gameMode) {
        // Only the field changes here; in Minecraft, changing the game mode also updates the
        // player's abilities, such as mayfly in creative.
        this.gameMode = gameMode;
    }

    public void sendSystemMessage(Component message) {
        System.out.println("[" + name + "] " + message.getString());
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public Abilities getAbilities() {
        return abilities;
    }

    // The real server sends the abilities to the client here; there is no client.
    public void onUpdateAbilities() {
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        // Always slot 0 here, unlike Minecraft, where the main hand is the selected hotbar slot.
        return inventory.getItem(0);
    }

    public PlayerEnderChestContainer getEnderChestInventory() {
        return enderChest;
    }

    public void openMenu(SimpleMenuProvider provider) {
        // The counter here grows without bound, unlike Minecraft, which wraps it from 100 back to
        // 1.
        containerMenu = provider.menuConstructor().createMenu(++containerCounter, inventory, this);
        System.out.println(name + " opens " + provider.title().getString() + " of " + containerMenu.container.owner.name);
    }
}
