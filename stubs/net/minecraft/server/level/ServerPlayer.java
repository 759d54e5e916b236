package net.minecraft.server.level;

import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

/** Stand-in. */
public class ServerPlayer extends net.minecraft.world.entity.player.Player {
  public long lastActionTime = System.currentTimeMillis();

  public ServerPlayer(String name, java.util.UUID uuid) { super(name, uuid); }
  public long getLastActionTime() { return lastActionTime; }
  public void tick() { NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this)); }
}
