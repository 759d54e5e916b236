package games.brennan.dungeontrain.net;

/** Server to client: the player's {@code PlayerActivityTracker.Reason} ordinal. */
public record ActivityStatePacket(int reason) {}
