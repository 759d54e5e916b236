package net.neoforged.neoforge.common;

/** Stand-in; values live in memory. */
public class ModConfigSpec {
  public static class Builder {
    public <T> ConfigValue<T> define(String path, T value) { return new ConfigValue<>(value); }
    public ModConfigSpec build() { return new ModConfigSpec(); }
  }

  public static class ConfigValue<T> {
    private volatile T value;

    ConfigValue(T value) { this.value = value; }
    /**
     * Returns at once; NeoForge throws before its config loads.
     */
    public T get() { return value; }
    public void set(T value) { this.value = value; }
  }
}
