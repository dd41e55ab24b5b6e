// Stand-in for Fabric API's received-message events: a message shows only when every handler allows it;
// chat details are untyped.
package net.fabricmc.fabric.api.client.message.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2561;

import java.time.Instant;

public final class ClientReceiveMessageEvents {
    public static final Event<AllowChat> ALLOW_CHAT = new Event<>(handlers -> (message, signedMessage, sender, params, receptionTimestamp) ->
            handlers.stream().allMatch(h -> h.allowReceiveChatMessage(message, signedMessage, sender, params, receptionTimestamp)));
    public static final Event<AllowGame> ALLOW_GAME = new Event<>(handlers -> (message, overlay) ->
            handlers.stream().allMatch(h -> h.allowReceiveGameMessage(message, overlay)));

    public interface AllowChat {
        boolean allowReceiveChatMessage(class_2561 message, Object signedMessage, Object sender, Object params, Instant receptionTimestamp);
    }

    public interface AllowGame {
        boolean allowReceiveGameMessage(class_2561 message, boolean overlay);
    }
}
