package com.mojang.logging;

/** Stand-in. */
public final class LogUtils {
  /**
   * Always names the logger DungeonTrain, while Mojang's LogUtils names it after the calling
   * class.
   */
  public static org.slf4j.Logger getLogger() {
    return org.slf4j.LoggerFactory.getLogger("DungeonTrain");
  }
}
