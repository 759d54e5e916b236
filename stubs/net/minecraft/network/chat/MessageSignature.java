package net.minecraft.network.chat;

/** Stand-in. */
public record MessageSignature(byte[] bytes) {}
