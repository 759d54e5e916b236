package games.brennan.dungeontrain.advancement;

/** Replays a profile's advancement grants. */
public final class AdvancementProfiles {

    private static volatile boolean replaying = false;

    private AdvancementProfiles() {}

    public static boolean isReplaying() {
        return replaying;
    }

    public static void replay(final Runnable grants) {
        replaying = true;
        try {
            grants.run();
        } finally {
            replaying = false;
        }
    }
}
