package net.minecraft.client.multiplayer;

/** Stand-in for a tab-list entry. */
public record PlayerInfo(com.mojang.authlib.GameProfile getProfile) {}
