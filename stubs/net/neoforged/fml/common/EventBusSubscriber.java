package net.neoforged.fml.common;

/** Stand-in. */
public @interface EventBusSubscriber {
  String modid();
  /**
   * Empty by default here; NeoForge defaults to both physical sides.
   */
  net.neoforged.api.distmarker.Dist[] value() default {};
}
