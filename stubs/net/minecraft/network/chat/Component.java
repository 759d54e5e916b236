package net.minecraft.network.chat;

import java.util.*;

/** Stand-in; styles are not drawn. */
public final class Component {
  private static final Map<String, String> LANG = new com.google.gson.Gson().fromJson(
      new java.io.InputStreamReader(Component.class.getResourceAsStream("/assets/dungeontrain/lang/en_us.json")), Map.class);
  private final Object contents;

  public record Translation(String key, Object... args) {}

  private Component(Object contents) { this.contents = contents; }
  public static Component literal(String text) { return new Component(text); }
  public static Component translatable(String key, Object... args) { return new Component(new Translation(key, args)); }
  /**
   * Ignores the formats, whereas Minecraft applies them to the component's style.
   */
  public Component withStyle(net.minecraft.ChatFormatting... formats) { return this; }
  public Object getContents() { return contents; }

  public String getString() {
    if (!(contents instanceof Translation t)) return (String) contents;
    return String.format(LANG.get(t.key()), Arrays.stream(t.args()).map(a -> a instanceof Component c ? c.getString() : a).toArray());
  }
}
