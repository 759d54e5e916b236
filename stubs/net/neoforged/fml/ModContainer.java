package net.neoforged.fml;

/** Stand-in for a mod's container; configs stay in memory, so there is no file to load. */
public class ModContainer {
    public void registerConfig(net.neoforged.fml.config.ModConfig.Type type, net.neoforged.neoforge.common.ModConfigSpec spec, String file) {}
}
