// Stand-in launcher doing the game's and loader's part: starts the mods, then turns each input line into
// one action, one client tick and, while a screen is open, one frame.
package launcher;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_746;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URL;
import java.time.Instant;
import java.util.Collections;

import static java.nio.charset.StandardCharsets.UTF_8;
import static net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents.ALLOW_CHAT;
import static net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents.ALLOW_GAME;

public class Launcher {
    public final class_310 client = new class_310(427, 240);
    public final CommandDispatcher<FabricClientCommandSource> dispatcher = new CommandDispatcher<>();
    private final PrintStream out;

    public Launcher(PrintStream out) throws Exception {
        this.out = out;
        client.field_1724 = new class_746(out);
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), UTF_8)) {
                JsonObject entrypoints = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has("client")) continue;
                // Only client entries given as class-name strings run; Fabric Loader also runs
                // main entrypoints and accepts object entries naming an adapter.
                for (JsonElement entrypoint : entrypoints.getAsJsonArray("client")) {
                    ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
                }
            }
        }
        // Fabric API passes a command registry access here; this launcher passes null.
        ClientCommandRegistrationCallback.EVENT.invoker().register(dispatcher, null);
    }

    public static void main(String[] args) throws Exception {
        Launcher launcher = new Launcher(new PrintStream(System.out, true, UTF_8));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line; (line = in.readLine()) != null; ) launcher.handle(line);
    }

    public void handle(String line) {
        line = line.strip();
        String[] words = line.split(" ", 2);
        String arg = words.length > 1 ? words[1] : "";
        class_437 screen = client.screen;
        try {
            if (words[0].startsWith("/")) {
                dispatcher.execute(line.substring(1), () -> client);
            } else switch (words[0]) {
                case "key" -> class_304.REGISTERED.stream().filter(b -> b.keyCode == Integer.parseInt(arg)).forEach(class_304::press);
                case "chat" -> {
                    if (ALLOW_CHAT.invoker().allowReceiveChatMessage(class_2561.method_43470(arg), null, null, null, Instant.now())) out.println("[chat] " + arg);
                }
                case "game" -> {
                    if (ALLOW_GAME.invoker().allowReceiveGameMessage(class_2561.method_43470(arg), false)) out.println("[game] " + arg);
                }
                case "click" -> ((class_4185) screen.widgets.get(Integer.parseInt(arg) - 1)).press();
                case "type" -> screen.widgets.stream().filter(w -> w instanceof class_342 f && f.editable).findFirst()
                        .ifPresent(f -> ((class_342) f).type(arg));
                case "enter" -> screen.method_25404(new class_11908(257));
                case "scroll" -> screen.method_25401(213, 120, 0, Double.parseDouble(arg));
                case "esc" -> screen.method_25419();
                default -> out.println("actions: /COMMAND, key CODE, chat TEXT, game TEXT, click N, type TEXT, enter, scroll AMOUNT, esc");
            }
        } catch (RuntimeException e) {
            out.println("error: " + e.getMessage());
        }
        client.tick();
        if ((screen = client.screen) == null) return;
        screen.method_25394(new class_332(out), 0, 0, 0);
        for (int i = 0; i < screen.widgets.size(); i++) out.println("  " + (i + 1) + ". " + screen.widgets.get(i));
    }
}
