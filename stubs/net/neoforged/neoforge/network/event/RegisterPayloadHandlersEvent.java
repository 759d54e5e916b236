package net.neoforged.neoforge.network.event;

import java.util.function.Consumer;

/** Stand-in for the event payloads are registered on; it is its own registrar, a payload's class its codec. */
public class RegisterPayloadHandlersEvent extends net.neoforged.bus.api.Event {
    public static final java.util.Map<Class<?>, Consumer<Object>> CLIENT = new java.util.HashMap<>();

    public RegisterPayloadHandlersEvent registrar(String version) { return this; }

    @SuppressWarnings("unchecked")
    public <T> void playToClient(Class<T> type, Consumer<T> handler) { CLIENT.put(type, (Consumer<Object>) handler); }
}
