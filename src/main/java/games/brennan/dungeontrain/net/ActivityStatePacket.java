/*
 * Carries a PlayerActivityTracker.Reason ordinal from the server to the client.
 */
package games.brennan.dungeontrain.net;

public record ActivityStatePacket(int reason) {}
