package net.minecraft.network.chat;

import java.util.*;
import net.minecraft.network.chat.contents.TranslatableContents;

/** Stand-in, rendered from the lang file; styles are not drawn. */
public final class Component {
  @SuppressWarnings("unchecked")
  private static final Map<String, String> LANG = new com.google.gson.Gson().fromJson(
      new java.io.InputStreamReader(Component.class.getResourceAsStream("/assets/dungeontrain/lang/en_us.json")), Map.class);
  private final Object contents;

  private Component(Object contents) { this.contents = contents; }
  public static Component literal(String text) { return new Component(text); }
  public static Component translatable(String key, Object... args) { return new Component(new TranslatableContents(key, args)); }
  public Component withStyle(net.minecraft.ChatFormatting... formats) { return this; }
  public Object getContents() { return contents; }

  public String getString() {
    if (!(contents instanceof TranslatableContents t)) return (String) contents;
    return String.format(LANG.get(t.getKey()), Arrays.stream(t.getArgs()).map(a -> a instanceof Component c ? c.getString() : a).toArray());
  }
}
