/*
 * Uploads the game's logs/latest.log to the relay's /log endpoint, tagged with the request id.
 */
package games.brennan.dungeontrain.logrequest;

import com.mojang.logging.LogUtils;

import games.brennan.dungeontrain.DungeonTrain;
import games.brennan.dungeontrain.net.relay.LiveFeedClient;

import java.io.FileNotFoundException;
import java.net.http.HttpRequest;

import net.minecraft.client.Minecraft;

import org.slf4j.Logger;

public final class LogRequestClient {

  private static final Logger LOGGER = LogUtils.getLogger();

  private LogRequestClient() {}

  public static void onLiveRequest(String id) {
    try {
      // ofFile throws FileNotFoundException before any request is made when the file is missing.
      // The returned future is ignored, so the upload result is never checked.
      LiveFeedClient.post(DungeonTrain.relayBaseUrl() + "/log?id=" + id, HttpRequest.BodyPublishers.ofFile(
          Minecraft.getInstance().gameDirectory.toPath().resolve("logs/latest.log")));
    } catch (FileNotFoundException e) {
      // Only a missing file is caught; any other failure is not handled here.
      LOGGER.warn("[DungeonTrain] No log to upload for request {}", id);
    }
  }
}
