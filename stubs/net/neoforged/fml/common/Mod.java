/*
 * Lacks NeoForge's runtime retention, so reflection cannot see it.
 */
package net.neoforged.fml.common;

/** Stand-in. */
public @interface Mod {
  String value();
}
