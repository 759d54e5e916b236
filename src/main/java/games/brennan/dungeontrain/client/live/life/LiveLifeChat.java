/*
 * Keeps running totals of chat lines from other players and of reaction entries. It shows both in
 * the overlay bar whenever a page adds to either.
 */
package games.brennan.dungeontrain.client.live.life;

import games.brennan.dungeontrain.net.relay.LiveFeedClient;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

/** The streamer's tally of others' lines and reactions. */
public final class LiveLifeChat {

  /**
   * Plain static counters that are never reset in this class.
   */
  private static long lines;
  private static long reactions;

  private LiveLifeChat() {}

  public static void onLines(List<LiveFeedClient.ChatLine> page, String me) {
    // Counts lines that have content and whose uuid differs from me, ignoring case. me must be in
    // the relay's dashless form to match.
    final long others = page.stream().filter(l -> l.content() != null && !l.uuid().equalsIgnoreCase(me)).count();
    lines += others;
    if (others > 0) show();
  }

  public static void onReactions(List<LiveFeedClient.LineReactions> page) {
    // Counts each LineReactions entry once, however many reactions its list holds.
    reactions += page.size();
    if (!page.isEmpty()) show();
  }

  private static void show() {
    Minecraft.getInstance().gui.setOverlayMessage(Component.translatable("chat.dungeontrain.live_life.tally", lines, reactions), false);
  }
}
