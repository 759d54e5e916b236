package net.neoforged.fml.config;

/** Stand-in for the config kinds. */
public final class ModConfig {
    public enum Type { CLIENT, SERVER }
}
