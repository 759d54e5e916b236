package net.minecraft;

/** Stand-in for chat formats. */
public enum ChatFormatting { GRAY, GOLD, UNDERLINE }
