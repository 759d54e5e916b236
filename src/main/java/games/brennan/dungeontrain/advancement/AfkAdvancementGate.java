package games.brennan.dungeontrain.advancement;

import com.mojang.logging.LogUtils;

import games.brennan.dungeontrain.event.PlayerActivityTracker;

import javax.annotation.Nullable;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;

/**
 * Refuses grants while the player is AFK — see {@link PlayerActivityTracker}.
 * Grants made during a profile replay and hidden (display-less) advancements
 * are never refused.
 */
public final class AfkAdvancementGate {

    private static final Logger LOGGER = LogUtils.getLogger();

    private AfkAdvancementGate() {}

    /**
     * Returns true only when the grant must be refused. A null player, a replay and a hidden
     * advancement all pass before the AFK check is reached.
     */
    public static boolean shouldBlock(
            @Nullable final ServerPlayer player, final AdvancementHolder holder, final String criterion
    ) {
        if (player == null) return false;
        if (AdvancementProfiles.isReplaying()) return false;
        if (holder.value().display().isEmpty()) return false;
        if (!PlayerActivityTracker.isAfk(player)) return false;
        LOGGER.debug(
                "[DungeonTrain] Refused {} / {} for {}: AFK ({})",
                holder.id(), criterion, player.getName().getString(),
                PlayerActivityTracker.reason(player)
        );
        return true;
    }
}
