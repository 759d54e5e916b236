package net.neoforged.neoforge.event.tick;

/** Stand-in; the entity is any player. */
public abstract class PlayerTickEvent extends net.neoforged.bus.api.Event {
  public static class Post extends PlayerTickEvent {
    private final Object player;

    public Post(Object player) { this.player = player; }
    public Object getEntity() { return player; }
  }
}
