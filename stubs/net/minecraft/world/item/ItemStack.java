// Stands in for Minecraft's ItemStack: a count of one item and its damage; a maximum damage of 0 means no durability.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(0, 0);

    private final int count;
    private final int maxDamage;
    private int damage;

    public ItemStack(int count, int maxDamage) {
        this.count = count;
        this.maxDamage = maxDamage;
    }

    public boolean isEmpty() {
        return count <= 0;
    }

    public boolean isDamageableItem() {
        return maxDamage > 0;
    }

    public boolean isDamaged() {
        return isDamageableItem() && damage > 0;
    }

    public int getDamageValue() {
        return damage;
    }

    public void setDamageValue(int damage) {
        this.damage = damage;
    }
}
