package net.neoforged.neoforge.client.event;

import net.minecraft.network.chat.Component;

/** Stand-in. */
public interface ClientChatReceivedEvent {
  class System extends net.neoforged.bus.api.Event implements net.neoforged.bus.api.ICancellableEvent {
    /**
     * Final here; NeoForge allows replacing the shown message.
     */
    private final Component message;
    private final boolean overlay;

    public System(Component message, boolean overlay) {
      this.message = message;
      this.overlay = overlay;
    }

    public Component getMessage() { return message; }
    public boolean isOverlay() { return overlay; }
  }
}
