package net.minecraft.world.item;

/** Stand-in: a stack known by its item id. */
public record ItemStack(String id) {}
