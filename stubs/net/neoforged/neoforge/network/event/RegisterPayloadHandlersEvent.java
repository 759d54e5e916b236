package net.neoforged.neoforge.network.event;

import java.util.*;
import java.util.function.Consumer;

/** Stand-in; its own registrar. */
public class RegisterPayloadHandlersEvent extends net.neoforged.bus.api.Event {
  public static final Map<Class<?>, Consumer<Object>> CLIENT = new HashMap<>();

  public RegisterPayloadHandlersEvent registrar(String version) { return this; }

  /**
   * Keyed by class only; NeoForge also needs a codec.
   */
  public <T> void playToClient(Class<T> type, Consumer<T> handler) { CLIENT.put(type, (Consumer) handler); }
}
