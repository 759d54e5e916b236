package net.minecraft.client.multiplayer;

/** Stand-in for the connection to the server: who is online. */
public record ClientPacketListener(java.util.List<PlayerInfo> getOnlinePlayers) {}
