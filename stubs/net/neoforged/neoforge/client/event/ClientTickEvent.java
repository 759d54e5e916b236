package net.neoforged.neoforge.client.event;

/** Stand-in. */
public interface ClientTickEvent {
  /**
   * Only Post here; NeoForge also has Pre.
   */
  class Post extends net.neoforged.bus.api.Event {}
}
