/*
 * Builds an underlined translated component for the given key.
 */
package games.brennan.dungeontrain.client.live;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public final class LiveOptionsCommand {

  private LiveOptionsCommand() {}

  public static Component pathLink(String key) {
    return Component.translatable(key).withStyle(ChatFormatting.UNDERLINE);
  }
}
