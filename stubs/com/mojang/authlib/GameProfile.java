package com.mojang.authlib;

/** Stand-in for a player profile. */
public record GameProfile(java.util.UUID getId, String getName) {}
