package net.minecraft.client.multiplayer;

/** Stand-in. */
public record PlayerInfo(com.mojang.authlib.GameProfile getProfile) {}
