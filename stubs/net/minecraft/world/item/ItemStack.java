package net.minecraft.world.item;

/** Stand-in for an item stack, known by its item id. */
public record ItemStack(String id) {}
