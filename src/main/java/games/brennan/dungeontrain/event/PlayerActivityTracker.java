/*
 * Server-side idle detection. After each tick of a server player it compares the head rotation
 * with the last tick and reads the last input time, then classes the player as active, mouse-idle
 * or input-idle. It sends an ActivityStatePacket only when that class changes. State is kept per
 * UUID in a concurrent map, which reason and isAfk read.
 */
package games.brennan.dungeontrain.event;

import games.brennan.dungeontrain.net.ActivityStatePacket;

import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "dungeontrain")
public final class PlayerActivityTracker {

  /**
   * The ordinal travels in the packet, so 0 is ACTIVE, 1 MOUSE_IDLE and 2 INPUT_IDLE; reordering
   * the constants changes what clients receive.
   */
  public enum Reason { ACTIVE, MOUSE_IDLE, INPUT_IDLE }

  /**
   * Five minutes in milliseconds.
   */
  private static final long AFK_MS = 300_000L;

  /**
   * still is the time the rotation was last seen to change.
   */
  private record State(float yRot, float xRot, long still, Reason reason) {}

  private static final Map<UUID, State> STATES = new ConcurrentHashMap<>();

  private PlayerActivityTracker() {}

  @SubscribeEvent
  public static void onPlayerTick(PlayerTickEvent.Post event) {
    if (!(event.getEntity() instanceof ServerPlayer player)) return;
    final long now = System.currentTimeMillis();
    final State prev = STATES.get(player.getUUID());
    // Uses exact float comparison, so any rotation change resets still to now.
    final long still = prev != null && prev.yRot() == player.getYRot() && prev.xRot() == player.getXRot()
        ? prev.still() : now;
    // Input idleness wins over mouse idleness: a last action 301 s ago gives INPUT_IDLE even if
    // the view moved.
    final Reason reason = now - player.getLastActionTime() >= AFK_MS ? Reason.INPUT_IDLE
        : now - still >= AFK_MS ? Reason.MOUSE_IDLE : Reason.ACTIVE;
    STATES.put(player.getUUID(), new State(player.getYRot(), player.getXRot(), still, reason));
    // The first tick for a player always sends, so the client learns the starting state.
    if (prev == null || prev.reason() != reason) {
      PacketDistributor.sendToPlayer(player, new ActivityStatePacket(reason.ordinal()));
    }
  }

  public static Reason reason(ServerPlayer player) {
    final State state = STATES.get(player.getUUID());
    // Players with no recorded tick count as active.
    return state == null ? Reason.ACTIVE : state.reason();
  }

  public static boolean isAfk(ServerPlayer player) {
    return reason(player) != Reason.ACTIVE;
  }
}
