package net.minecraft.advancements;

/** Stand-in for an advancement and its id; a hidden one has no display (its title here). */
public record AdvancementHolder(String id, Advancement value) {
    public record Advancement(java.util.Optional<String> display) {}
}
