package games.brennan.dungeontrain.event;

import games.brennan.dungeontrain.net.ActivityStatePacket;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

/** Judges each player's activity every server tick and tells their client of each change. */
@EventBusSubscriber(modid = "dungeontrain")
public final class PlayerActivityTracker {

    public enum Reason { ACTIVE, MOUSE_IDLE, INPUT_IDLE }

    public static final long AFK_MS = 300_000L;

    /** The view last seen, since when it has stayed still, and the reason judged. */
    private record State(float yRot, float xRot, long stillSince, Reason reason) {}

    private static final Map<UUID, State> STATES = new ConcurrentHashMap<>();

    private PlayerActivityTracker() {}

    @SubscribeEvent
    public static void onPlayerTick(final PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        final long now = System.currentTimeMillis();
        final State prev = STATES.get(player.getUUID());
        final long still = prev != null && prev.yRot() == player.getYRot() && prev.xRot() == player.getXRot()
                ? prev.stillSince() : now;
        final Reason reason = judge(now, player.getLastActionTime(), still);
        STATES.put(player.getUUID(), new State(player.getYRot(), player.getXRot(), still, reason));
        if (prev == null || prev.reason() != reason) {
            PacketDistributor.sendToPlayer(player, new ActivityStatePacket(reason.ordinal()));
        }
    }

    public static Reason judge(final long now, final long lastAction, final long stillSince) {
        if (now - lastAction >= AFK_MS) return Reason.INPUT_IDLE;
        return now - stillSince >= AFK_MS ? Reason.MOUSE_IDLE : Reason.ACTIVE;
    }

    public static Reason reason(final ServerPlayer player) {
        final State state = STATES.get(player.getUUID());
        return state == null ? Reason.ACTIVE : state.reason();
    }

    public static boolean isAfk(final ServerPlayer player) {
        return reason(player) != Reason.ACTIVE;
    }
}
