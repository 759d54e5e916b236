package net.minecraft.client;

/** Stand-in. */
public record User(String getName, java.util.UUID getProfileId) {}
