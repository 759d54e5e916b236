package net.minecraft.client;

/** Stand-in for the signed-in user. */
public record User(String getName, java.util.UUID getProfileId) {}
