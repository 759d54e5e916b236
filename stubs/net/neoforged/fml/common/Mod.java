package net.neoforged.fml.common;

/** Stand-in: marks a mod's main class. */
public @interface Mod {
    String value();
}
