package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

/** Stand-in; the whole hud, kept and printed. */
public class ChatComponent {
  public final java.util.Map<Component, MessageSignature> messages = new java.util.LinkedHashMap<>();
  public Component overlay;

  /**
   * Returns itself, so gui and chat are one object, unlike Minecraft's separate Gui and
   * ChatComponent.
   */
  public ChatComponent getChat() { return this; }
  public void addMessage(Component message) { addMessage(message, null, null); }
  public void addMessage(Component message, MessageSignature signature, Object tag) { messages.put(print(message), signature); }
  public void deleteMessage(MessageSignature signature) { messages.values().remove(signature); }
  public void setOverlayMessage(Component message, boolean animate) { overlay = print(message); }

  Component print(Component message) {
    System.out.println("> " + message.getString());
    return message;
  }
}
