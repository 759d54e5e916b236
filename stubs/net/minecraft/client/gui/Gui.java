package net.minecraft.client.gui;

import net.minecraft.client.gui.components.ChatComponent;
import net.minecraft.network.chat.Component;

/** Stand-in for the hud: the chat and the action bar. */
public class Gui {
    private final ChatComponent chat = new ChatComponent();
    public Component overlay;

    public ChatComponent getChat() { return chat; }

    public void setOverlayMessage(Component message, boolean animate) {
        overlay = message;
        System.out.println("[action bar] " + message.getString());
    }
}
