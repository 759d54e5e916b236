package net.minecraft.client.gui.components;

import net.minecraft.network.chat.*;

/** Stand-in for the chat hud: keeps and prints the lines it shows, with their signatures. */
public class ChatComponent {
    public final java.util.Map<Component, MessageSignature> messages = new java.util.LinkedHashMap<>();

    public void addMessage(Component message) { addMessage(message, null, null); }

    public void addMessage(Component message, MessageSignature signature, net.minecraft.client.GuiMessageTag tag) {
        messages.put(message, signature);
        System.out.println("[chat] " + message.getString());
    }

    public void deleteMessage(MessageSignature signature) { messages.values().remove(signature); }
}
