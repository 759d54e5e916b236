package net.neoforged.neoforge.event.tick;

import net.minecraft.world.entity.player.Player;

/** Stand-in. */
public abstract class PlayerTickEvent extends net.neoforged.bus.api.Event {
  public static class Post extends PlayerTickEvent {
    private final Player player;

    public Post(Player player) { this.player = player; }
    public Player getEntity() { return player; }
  }
}
