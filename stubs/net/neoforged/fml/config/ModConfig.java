package net.neoforged.fml.config;

/** Stand-in. */
public final class ModConfig {
  /**
   * Only CLIENT here; NeoForge also has COMMON and SERVER.
   */
  public enum Type { CLIENT }
}
