/*
 * Caches the channel's live status. It asks the relay at most once per five seconds and always
 * returns the last answer at once.
 */
package games.brennan.dungeontrain.client.live;

import games.brennan.dungeontrain.config.LiveFeedClientConfig;
import games.brennan.dungeontrain.net.relay.LiveFeedClient;

public final class LiveStatusPoller {

  /**
   * Reads as not live until the first reply arrives.
   */
  private static volatile LiveFeedClient.Status wanted = new LiveFeedClient.Status(false);
  private static volatile long askedMs;

  private LiveStatusPoller() {}

  public static String channel() {
    return LiveFeedClientConfig.CHANNEL.get();
  }

  public static LiveFeedClient.Status wanted() {
    final long now = System.currentTimeMillis();
    // askedMs starts at 0, so the first call always asks. The time is stamped before the request,
    // so a failed request also waits the full 5000 ms and leaves the old answer in place.
    if (now - askedMs >= 5000L) {
      askedMs = now;
      LiveFeedClient.status(LiveFeedClient.viewerBase(channel())).thenAccept(s -> wanted = s);
    }
    return wanted;
  }
}
