package net.minecraft.network.chat;

/** Stand-in for a chat signature. */
public record MessageSignature(byte[] bytes) {}
