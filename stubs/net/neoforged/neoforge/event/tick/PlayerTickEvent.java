package net.neoforged.neoforge.event.tick;

/** Stand-in. */
public interface PlayerTickEvent {
  class Post extends net.neoforged.bus.api.Event {
    private final Object player;

    public Post(Object player) { this.player = player; }
    /**
     * Object here, not Player.
     */
    public Object getEntity() { return player; }
  }
}
