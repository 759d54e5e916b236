/*
 * Shows relay gift notices in local chat and decides whether the local player can receive gifts.
 */
package games.brennan.dungeontrain.client.live;

import games.brennan.dungeontrain.net.relay.LiveFeedClient;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;

public final class LiveGiftClient {

  private LiveGiftClient() {}

  /**
   * mc.player must be set. Only a living player who is not a spectator qualifies.
   */
  public static boolean canReceive(Minecraft mc) {
    return mc.player.isAlive() && !mc.player.isSpectator();
  }

  public static void onJoin(LiveFeedClient.GiftJoin join) {
    // The joiner's name and the canReceive flag become translation arguments.
    Minecraft.getInstance().gui.getChat().addMessage(Component.translatable(
        "chat.dungeontrain.live_gift.join", join.name(), join.canReceive()));
  }

  public static void onOffer(LiveFeedClient.GiftOffer offer, String channel) {
    // The offer's target is not shown, only the gift and the channel passed in.
    Minecraft.getInstance().gui.getChat().addMessage(Component.translatable(
        "chat.dungeontrain.live_gift.offer", offer.gift(), channel));
  }
}
