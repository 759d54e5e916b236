package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;

/** Stand-in: the chat and the action bar, printed. */
public class Gui {
  public final ChatComponent chat = new ChatComponent();
  public Component overlay;

  public ChatComponent getChat() { return chat; }
  public void setOverlayMessage(Component message, boolean animate) { chat.print(overlay = message); }
}
