package net.minecraft.client.multiplayer;

/** Stand-in. */
public record ClientPacketListener(java.util.List<PlayerInfo> getOnlinePlayers) {}
