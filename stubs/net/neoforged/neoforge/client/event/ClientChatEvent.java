package net.neoforged.neoforge.client.event;

/** Stand-in. */
public class ClientChatEvent extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
  /**
   * Final here; NeoForge handlers can replace it.
   */
  private final String message;

  public ClientChatEvent(String message) { this.message = message; }
  public String getMessage() { return message; }
}
