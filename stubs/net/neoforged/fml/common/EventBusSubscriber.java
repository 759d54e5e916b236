package net.neoforged.fml.common;

/** Stand-in: marks a class whose static listeners the loader registers. */
public @interface EventBusSubscriber {
    String modid();
    net.neoforged.api.distmarker.Dist[] value() default {};
}
