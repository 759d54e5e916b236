package net.minecraft.client.multiplayer;

/** Stand-in. */
public record PlayerInfo(Profile getProfile) {
  public record Profile(java.util.UUID getId, String getName) {}
}
