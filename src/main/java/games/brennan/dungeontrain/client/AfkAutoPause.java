package games.brennan.dungeontrain.client;

import games.brennan.dungeontrain.config.ClientDisplayConfig;
import games.brennan.dungeontrain.event.PlayerActivityTracker;
import games.brennan.dungeontrain.net.ActivityStatePacket;
import games.brennan.dungeontrain.registry.ModMobEffects;

import net.minecraft.client.Minecraft;

/**
 * Pauses the game the moment the server reports the player as AFK.
 * Activity is judged server-side by {@link PlayerActivityTracker}; here we
 * only learn about each state change.
 */
public final class AfkAutoPause {

    /**
     * Last reason the server told us, by {@link PlayerActivityTracker.Reason}
     * ordinal. Seeded to -1, which is not an AFK reason, so the first AFK
     * report counts as a transition.
     */
    private static int lastReason = -1;

    private AfkAutoPause() {}

    public static boolean isAfk(final int reason) {
        // Only the two idle reasons count as AFK; every other ordinal, including the seed -1,
        // reads as active.
        return reason == PlayerActivityTracker.Reason.MOUSE_IDLE.ordinal()
                || reason == PlayerActivityTracker.Reason.INPUT_IDLE.ordinal();
    }

    /**
     * Pure edge detect. Fires only on the active→AFK transition, so repeated
     * AFK reports do not pause again after the player has closed the screen.
     */
    public static boolean shouldPause(
            final int prevReason, final int reason,
            final boolean enabled, final boolean screenOpen,
            final boolean freePlay, final boolean vrActive
    ) {
        // Any of these vetoes the pause outright, even on a genuine active→AFK edge.
        if (!enabled || screenOpen || freePlay || vrActive) return false;
        return isAfk(reason) && !isAfk(prevReason);
    }

    public static void onActivityState(final ActivityStatePacket packet) {
        // The previous reason is taken and the new one stored before any early return, so a report
        // seen while dead, spectating or without a level still moves the edge baseline.
        final int prev = lastReason;
        lastReason = packet.reason();
        final var mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null || !mc.player.isAlive() || mc.player.isSpectator()) return;
        if (shouldPause(
                prev, packet.reason(),
                ClientDisplayConfig.isAfkPauseEnabled(),
                mc.screen != null,
                mc.player.hasEffect(ModMobEffects.FREE_PLAY),
                VrCompat.isVivecraftPresent()
        )) {
            mc.pauseGame(false);
        }
    }
}
