package net.neoforged.fml;

/** Stand-in; no other mod is loaded. */
public final class ModList {
  private static final ModList INSTANCE = new ModList();

  public static ModList get() { return INSTANCE; }
  /**
   * Always false here, unlike NeoForge, which reports installed mods.
   */
  public boolean isLoaded(String modId) { return false; }
}
