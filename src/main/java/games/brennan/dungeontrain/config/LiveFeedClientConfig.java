/*
 * Client config for live chat: an on switch, the relay base URL and the channel name. It is built
 * into SPEC, which DungeonTrain registers as dungeontrain-live.toml.
 */
package games.brennan.dungeontrain.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class LiveFeedClientConfig {

  private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
  public static final ModConfigSpec.ConfigValue<Boolean> LIVE_CHAT = BUILDER.define("liveChat", true);
  /**
   * Endpoint paths are appended straight onto this value, as in base + "/status".
   */
  public static final ModConfigSpec.ConfigValue<String> RELAY_URL = BUILDER.define("relayUrl", "http://localhost:8787");
  public static final ModConfigSpec.ConfigValue<String> CHANNEL = BUILDER.define("channel", "");
  public static final ModConfigSpec SPEC = BUILDER.build();

  private LiveFeedClientConfig() {}

  public static boolean liveChat() {
    return LIVE_CHAT.get();
  }
}
