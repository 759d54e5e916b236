package net.minecraft.advancements;

/** Stand-in. */
public record AdvancementHolder(String id, Advancement value) {
  /**
   * display is an optional string here, where Minecraft's Advancement holds an optional
   * DisplayInfo.
   */
  public record Advancement(java.util.Optional<String> display) {}
}
