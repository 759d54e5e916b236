package com.mojang.authlib;

/** Stand-in. */
public record GameProfile(java.util.UUID getId, String getName) {}
