package net.minecraft.client;

/** Stand-in. */
public record GuiMessageTag() {
  public static GuiMessageTag system() { return new GuiMessageTag(); }
  /**
   * Returns the plain system tag, unlike Minecraft, whose single-player system tag is a separate
   * one.
   */
  public static GuiMessageTag systemSinglePlayer() { return system(); }
}
