/*
 * Client config with two booleans, afkPause (default on) and kidMode (default off), built into
 * SPEC, which DungeonTrain registers as dungeontrain-client.toml.
 */
package games.brennan.dungeontrain.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ClientDisplayConfig {

  private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
  public static final ModConfigSpec.ConfigValue<Boolean> AFK_PAUSE = BUILDER.define("afkPause", true);
  public static final ModConfigSpec.ConfigValue<Boolean> KID_MODE = BUILDER.define("kidMode", false);
  /**
   * Must come after every define, because static initializers run in text order.
   */
  public static final ModConfigSpec SPEC = BUILDER.build();

  private ClientDisplayConfig() {}

  public static boolean isAfkPauseEnabled() {
    return AFK_PAUSE.get();
  }

  public static boolean isKidMode() {
    return KID_MODE.get();
  }
}
