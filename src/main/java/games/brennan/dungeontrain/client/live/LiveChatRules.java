/*
 * Pure decision helpers for live chat: who may use it, what outgoing text is sent, which relay
 * lines are shown, and how the read cursor moves.
 */
package games.brennan.dungeontrain.client.live;

import static games.brennan.dungeontrain.net.relay.LiveFeedClient.dashless;

import games.brennan.dungeontrain.net.relay.LiveFeedClient;

import java.util.*;

import net.minecraft.network.chat.Component;

public final class LiveChatRules {

  private LiveChatRules() {}

  /**
   * Needs the setting on and kid mode off, then either streaming or wearing a TV while the channel
   * is live. && binds tighter than ||, so wearingTv && live is one term.
   */
  public static boolean granted(boolean setting, boolean kid, boolean streaming, boolean wearingTv, boolean live) {
    return setting && !kid && (streaming || wearingTv && live);
  }

  /**
   * Trims first, so "  hi " gives "hi", while blank text and "/help" both give null.
   */
  public static String outbound(String message) {
    final String content = message.trim();
    return content.isEmpty() || content.startsWith("/") ? null : content;
  }

  public static boolean isVoidWhisper(Component message) {
    return message.getContents() instanceof Component.Translation t && t.key().equals("chat.dungeontrain.void_whisper");
  }

  /**
   * Treats a relay head below the stored cursor as a restarted sequence.
   */
  public static boolean restarted(long cursor, long head) {
    return head < cursor;
  }

  /**
   * Lines without content are hidden and the player's own lines always show. Any other line is
   * hidden when its name is in names or its uuid belongs to a player in here. Uuids are compared
   * dashless and ignoring case.
   */
  public static boolean shouldShow(LiveFeedClient.ChatLine line, UUID me, Set<UUID> here, Set<String> names) {
    if (line.content() == null) return false;
    if (me != null && dashless(me).equalsIgnoreCase(line.uuid())) return true;
    return !names.contains(line.name()) && here.stream().noneMatch(u -> dashless(u).equalsIgnoreCase(line.uuid()));
  }

  public static Component line(LiveFeedClient.ChatLine line) {
    return Component.translatable("chat.dungeontrain.live_chat.line", line.name(), line.content());
  }

  /**
   * The cursor never moves backward: cursor 7 with head 5 stays at 7.
   */
  public static long nextCursor(long cursor, long head) {
    return Math.max(cursor, head);
  }
}
