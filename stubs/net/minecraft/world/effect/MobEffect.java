package net.minecraft.world.effect;

/** Stand-in for an effect type. */
public class MobEffect {}
