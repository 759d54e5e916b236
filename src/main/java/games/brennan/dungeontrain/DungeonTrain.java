/*
 * Mod entry point. The constructor registers two client config files and a play-to-client payload
 * handler that sends each ActivityStatePacket to AfkAutoPause.onActivityState. relayBaseUrl gives
 * the other classes the configured relay address, which they build their request URLs on.
 */
package games.brennan.dungeontrain;

import games.brennan.dungeontrain.client.AfkAutoPause;
import games.brennan.dungeontrain.config.*;
import games.brennan.dungeontrain.net.ActivityStatePacket;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;

@Mod("dungeontrain")
public final class DungeonTrain {

  public DungeonTrain(IEventBus modBus, ModContainer container) {
    container.registerConfig(ModConfig.Type.CLIENT, ClientDisplayConfig.SPEC, "dungeontrain-client.toml");
    container.registerConfig(ModConfig.Type.CLIENT, LiveFeedClientConfig.SPEC, "dungeontrain-live.toml");
    modBus.addListener(RegisterPayloadHandlersEvent.class, e -> e.registrar("1")
        .playToClient(ActivityStatePacket.class, AfkAutoPause::onActivityState));
  }

  /**
   * Reads the setting on each call rather than keeping a copy, so every URL uses the current
   * relayUrl value.
   */
  public static String relayBaseUrl() {
    return LiveFeedClientConfig.RELAY_URL.get();
  }
}
