package games.brennan.dungeontrain.client.live;

import games.brennan.dungeontrain.net.relay.LiveFeedClient;

import java.util.Set;
import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;

public final class LiveChatRules {

    private LiveChatRules() {}

    public static boolean granted(
            final boolean setting, final boolean kid, final boolean streaming, final boolean wearingTv, final boolean live
    ) {
        return setting && !kid && (streaming || wearingTv && live);
    }

    /** Null for a command or a blank line. */
    public static String outbound(final String message) {
        final String content = message.trim();
        return content.isEmpty() || content.startsWith("/") ? null : content;
    }

    public static boolean isVoidWhisper(final Component message) {
        return message.getContents() instanceof TranslatableContents t && t.getKey().equals("chat.dungeontrain.void_whisper");
    }

    /** The head fell behind the cursor: the buffer started again. */
    public static boolean restarted(final long cursor, final long head) {
        return head < cursor;
    }

    /** Lines with content, the viewer's own but none from other players on this server. */
    public static boolean shouldShow(final LiveFeedClient.ChatLine line, final UUID me, final Set<UUID> here, final Set<String> names) {
        if (line.content() == null) return false;
        if (me != null && LiveFeedClient.dashless(me).equalsIgnoreCase(line.uuid())) return true;
        return !names.contains(line.name()) && here.stream().noneMatch(u -> LiveFeedClient.dashless(u).equalsIgnoreCase(line.uuid()));
    }

    public static Component line(final LiveFeedClient.ChatLine line) {
        return Component.translatable("chat.dungeontrain.live_chat.line", line.name(), line.content());
    }

    public static long nextCursor(final long cursor, final long head) {
        return Math.max(cursor, head);
    }
}
