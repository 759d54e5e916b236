/*
 * Marks a window in which grants are replayed: replay sets a shared flag, runs the grants, and
 * clears the flag in finally even if they throw; isReplaying reports the flag.
 */
package games.brennan.dungeontrain.advancement;

public final class AdvancementProfiles {

  private static volatile boolean replaying;

  private AdvancementProfiles() {}

  public static boolean isReplaying() {
    return replaying;
  }

  public static void replay(Runnable grants) {
    replaying = true;
    try {
      grants.run();
    } finally {
      replaying = false;
    }
  }
}
