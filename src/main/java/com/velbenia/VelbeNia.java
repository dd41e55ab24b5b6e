/*
 * Client entry point that loads ModConfig, opens ConfigScreen from a key binding or the
 * blockerconfig command, and hides incoming chat and game messages that match an enabled rule.
 * Rules are checked in list order, case-insensitively, and the first match stops the search and
 * may send a notice.
 */
package com.velbenia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class VelbeNia implements ClientModInitializer {

    private static class_304 configKeyBinding;

    @Override
    public void onInitializeClient() {
        // Loads first because the handlers registered below read ModConfig.INSTANCE.
        ModConfig.load();

        configKeyBinding = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.velbenia.config",
                class_3675.class_307.field_1668,
                92,
                class_304.class_11900.field_62556
        ));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every press queued since the last tick, opening a fresh screen for
            // each.
            while (configKeyBinding.method_1436()) {
                client.method_1507(new ConfigScreen(null));
            }
        });

        ClientCommandRegistrationCallback.EVENT.register((dispatcher, registryAccess) -> {
            dispatcher.register(ClientCommandManager.literal("blockerconfig")
                    .executes(context -> {
                        class_310 client = context.getSource().getClient();
                        if (client != null) {
                            // The screen switch is deferred through client.execute rather than
                            // done inside the command callback; 1 is returned as the Brigadier
                            // command result.
                            client.execute(() -> client.method_1507(new ConfigScreen(null)));
                        }
                        return 1;
                    })
            );
        });

        // Returning false from these Fabric callbacks cancels the message, so chat and game
        // messages are both dropped whenever shouldBlockMessage is true.
        ClientReceiveMessageEvents.ALLOW_CHAT.register((message, signedMessage, sender, params, receptionTimestamp) -> !shouldBlockMessage(message));
        ClientReceiveMessageEvents.ALLOW_GAME.register((message, overlay) -> !shouldBlockMessage(message));
    }

    public static boolean shouldBlockMessage(class_2561 messageComponent) {
        if (!ModConfig.INSTANCE.globalEnabled) return false;

        String lowerText = messageComponent.getString().toLowerCase();

        for (ModConfig.FilterRule rule : ModConfig.INSTANCE.rules) {
            if (!rule.enabled) continue;
            String lowerPhrase = rule.phrase.toLowerCase();

            if (rule.mode == ModConfig.MatchMode.CONTAINS) {
                // An empty phrase in CONTAINS mode matches every message, since every string
                // contains the empty string; EXACT mode rejects it.
                if (lowerText.contains(lowerPhrase)) {
                    sendNotification();
                    return true;
                }
            } else if (rule.mode == ModConfig.MatchMode.EXACT) {
                if (isExactTrailingMatch(lowerText, lowerPhrase)) {
                    sendNotification();
                    return true;
                }
            }
        }
        return false;
    }

    // True when the text ends with the phrase and the phrase starts at a word boundary
    private static boolean isExactTrailingMatch(String text, String phrase) {
        // Example: "hello world" ends with "world" and a space precedes it, so it matches;
        // "helloworld" fails because 'o' precedes the phrase. Both sides are trimmed first.
        String trimmedText = text.trim();
        String trimmedPhrase = phrase.trim();

        if (trimmedPhrase.isEmpty() || !trimmedText.endsWith(trimmedPhrase)) return false;

        int matchStart = trimmedText.length() - trimmedPhrase.length();
        // The phrase is the whole trimmed text, so there is no preceding character to check.
        if (matchStart == 0) return true;

        char boundaryChar = trimmedText.charAt(matchStart - 1);
        return !Character.isLetterOrDigit(boundaryChar);
    }

    private static void sendNotification() {
        // Notices need alerts on and field_1724 set; otherwise the message is still hidden, just
        // silently.
        if (ModConfig.INSTANCE.showNotifications && class_310.method_1551().field_1724 != null) {
            class_310.method_1551().field_1724.method_7353(class_2561.method_43470("§6[Blocker] §7A chat message was hidden."), true);
        }
    }
}
