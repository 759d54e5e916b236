package net.minecraft.advancements;

/** Stand-in; a hidden advancement has no display. */
public record AdvancementHolder(String id, Advancement value) {
  public record Advancement(java.util.Optional<String> display) {}
}
