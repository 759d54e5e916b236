/*
 * Remembers which chat sequence numbers hold the local player's own lines, so that later reactions
 * are announced only for those lines.
 */
package games.brennan.dungeontrain.client.chat;

import java.util.*;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public final class ChatReactionTracker {

  /**
   * Maps sequence number to the line's text. It only grows until forgetLive clears it, and it is a
   * plain unsynchronized HashMap.
   */
  private static final Map<Long, String> MINE = new HashMap<>();

  private ChatReactionTracker() {}

  public static Component printLive(long seq, Component line, boolean mine, String content) {
    if (mine) MINE.put(seq, content);
    return line;
  }

  /**
   * Reactions to a line that printLive did not record are dropped. A match adds one translated
   * chat message with the event, the stored text and the reactions joined by spaces, so ["+","+"]
   * becomes "+ +".
   */
  public static void applyLive(long line, List<String> list, String event) {
    if (MINE.containsKey(line)) {
      Minecraft.getInstance().gui.getChat().addMessage(Component.translatable(
          "chat.dungeontrain.live_chat.reaction", event, MINE.get(line), String.join(" ", list)));
    }
  }

  public static void forgetLive() {
    MINE.clear();
  }
}
