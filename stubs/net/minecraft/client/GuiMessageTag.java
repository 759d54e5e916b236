package net.minecraft.client;

/** Stand-in for a chat line's tag. */
public record GuiMessageTag(String name) {
    public static GuiMessageTag system() { return new GuiMessageTag("system"); }
    public static GuiMessageTag systemSinglePlayer() { return new GuiMessageTag("single player"); }
}
