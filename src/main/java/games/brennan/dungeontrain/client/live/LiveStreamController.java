/*
 * Single shared holder of two client flags, streaming and watchingWithEye. set writes both flags
 * and readers get them through volatile fields.
 */
package games.brennan.dungeontrain.client.live;

public final class LiveStreamController {

  private static final LiveStreamController INSTANCE = new LiveStreamController();

  private volatile boolean streaming;
  private volatile boolean watchingWithEye;

  private LiveStreamController() {}

  public static LiveStreamController get() {
    return INSTANCE;
  }

  public boolean streaming() {
    return streaming;
  }

  public boolean watchingWithEye() {
    return watchingWithEye;
  }

  /**
   * Writes streaming, then watchingWithEye, as two separate volatile stores rather than one atomic
   * update.
   */
  public void set(boolean streaming, boolean watchingWithEye) {
    this.streaming = streaming;
    this.watchingWithEye = watchingWithEye;
  }
}
