package games.brennan.dungeontrain.net.relay;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import games.brennan.dungeontrain.DungeonTrain;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/** The live-feed relay's HTTP client and its JSON replies; uuids on the wire are dashless. */
public final class LiveFeedClient {

    private static final HttpClient HTTP = HttpClient.newHttpClient();
    private static final Gson GSON = new Gson();

    /** The entries after a cursor; {@code seq} is the head, -1 when unreadable. */
    public record ChatPage(long seq, List<ChatLine> lines, List<Long> deleted, List<LineReactions> reactions) {}
    public record ChatLine(long seq, String uuid, String name, String content, Poll poll, LogRequest logRequest) {}
    public record Poll(String id, boolean open, List<String> options, String result) {}
    public record LineReactions(long line, List<String> list, String event) {}
    public record GiftNotices(List<GiftJoin> joins, List<GiftOffer> gifts) {}
    public record GiftJoin(String name, boolean canReceive) {}
    public record GiftOffer(String target, String from, String item) {}
    public record Status(boolean live) {}

    /** For the named player, or with no target for the streamer. */
    public record LogRequest(String id, String target) {
        public boolean isFor(final String name, final boolean streaming) {
            return target == null ? streaming : target.equalsIgnoreCase(name);
        }
    }

    public record Reply(int status) {
        public boolean ok() {
            return status / 100 == 2;
        }
    }

    private LiveFeedClient() {}

    public static CompletableFuture<HttpResponse<String>> chat(final String base, final long cursor) {
        return get(base + "/chat?after=" + cursor);
    }

    public static ChatPage parseChat(final HttpResponse<String> reply) {
        return parse(reply, ChatPage.class, new ChatPage(-1L, List.of(), List.of(), List.of()));
    }

    public static GiftNotices parseGiftNotices(final HttpResponse<String> reply) {
        return parse(reply, GiftNotices.class, new GiftNotices(List.of(), List.of()));
    }

    public static CompletableFuture<Reply> chatSend(final String base, final UUID uuid, final String name, final String content) {
        return post(base + "/send", Map.of("uuid", dashless(uuid), "name", name, "content", content));
    }

    public static CompletableFuture<Reply> chatJoin(final String base, final UUID uuid, final String name, final boolean canReceive) {
        return post(base + "/join", Map.of("uuid", dashless(uuid), "name", name, "canReceive", canReceive));
    }

    /** Not live when the relay can't be read. */
    public static CompletableFuture<Status> status(final String base) {
        return get(base + "/status").thenApply(r -> parse(r, Status.class, new Status(false))).exceptionally(t -> new Status(false));
    }

    public static String viewerBase(final String channel) {
        return DungeonTrain.relayBaseUrl() + "/v/" + channel;
    }

    private static <T> T parse(final HttpResponse<String> reply, final Class<T> type, final T failed) {
        try {
            return reply.statusCode() == 200 ? GSON.fromJson(reply.body(), type) : failed;
        } catch (final JsonParseException e) {
            return failed;
        }
    }

    private static CompletableFuture<HttpResponse<String>> get(final String url) {
        return HTTP.sendAsync(HttpRequest.newBuilder(URI.create(url)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /** Posts a body publisher, or anything else as JSON. */
    public static CompletableFuture<Reply> post(final String url, final Object body) {
        return HTTP.sendAsync(HttpRequest.newBuilder(URI.create(url)).POST(body instanceof HttpRequest.BodyPublisher p
                        ? p : HttpRequest.BodyPublishers.ofString(GSON.toJson(body))).build(), HttpResponse.BodyHandlers.discarding())
                .thenApply(r -> new Reply(r.statusCode()));
    }

    public static String dashless(final UUID uuid) {
        return uuid.toString().replace("-", "");
    }
}
