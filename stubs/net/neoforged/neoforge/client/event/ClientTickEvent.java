package net.neoforged.neoforge.client.event;

/** Stand-in. */
public abstract class ClientTickEvent extends net.neoforged.bus.api.Event {
  public static class Post extends ClientTickEvent {}
}
