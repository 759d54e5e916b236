package net.minecraft.network.chat.contents;

/** Stand-in for a translation's key and arguments. */
public record TranslatableContents(String getKey, Object... getArgs) {}
