package net.minecraft.network.chat.contents;

/** Stand-in. */
public record TranslatableContents(String getKey, Object... getArgs) {}
