package net.neoforged.api.distmarker;

/** Stand-in for the physical side. */
public enum Dist { CLIENT, DEDICATED_SERVER }
