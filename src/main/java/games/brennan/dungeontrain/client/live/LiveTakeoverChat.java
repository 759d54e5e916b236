/*
 * Tracks the relay's current vote. onPollLine stores an open poll or clears it and builds the chat
 * line, voteOf matches typed text to an option, and vote posts the choice to the relay.
 */
package games.brennan.dungeontrain.client.live;

import games.brennan.dungeontrain.net.relay.LiveFeedClient;

import java.util.*;

import net.minecraft.network.chat.Component;

public final class LiveTakeoverChat {

  /**
   * Null when no vote is open; voteOf must only be called while voteOpen is true.
   */
  private static volatile LiveFeedClient.Poll open;

  private LiveTakeoverChat() {}

  public static Component onPollLine(LiveFeedClient.Poll poll, UUID me) {
    open = poll.open() ? poll : null;
    // An open poll lists its options joined by commas, for example "A, B"; a closed one shows its
    // result.
    return poll.open()
        ? Component.translatable("chat.dungeontrain.takeover.open", String.join(", ", poll.options()))
        : Component.translatable("chat.dungeontrain.takeover.closed", poll.result());
  }

  public static boolean voteOpen() {
    return open != null;
  }

  public static String voteOf(String content) {
    // Exact match ignoring case: "b" returns "B", and any other text returns null.
    return open.options().stream().filter(content::equalsIgnoreCase).findFirst().orElse(null);
  }

  public static void vote(String option) {
    // Posts {"option": ...} to /vote under the base that LiveChatBridge picks for the current
    // streaming flag.
    LiveFeedClient.post(LiveChatBridge.base(LiveStreamController.get().streaming()) + "/vote",
        Map.of("option", option));
  }

  public static void reset() {
    open = null;
  }
}
