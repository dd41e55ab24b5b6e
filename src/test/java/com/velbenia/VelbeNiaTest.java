/*
 * Drives the mod end to end through one Launcher built once for the class, so entrypoints and key
 * bindings register a single time, and everything it prints is captured in shown. Each test feeds
 * action lines through play and checks the printed chat, game, action bar and draw lines, the open
 * screen's widget list, or ModConfig.INSTANCE. The client and its open screen persist between
 * tests, which is why reset installs default settings and closes any screen first. Switch and row
 * changes are read back from velbenia.json through reloaded, to show the screen saved them.
 */
package com.velbenia;

import com.velbenia.ModConfig.FilterRule;
import com.velbenia.ModConfig.MatchMode;
import launcher.Launcher;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.*;

class VelbeNiaTest {
    static final ByteArrayOutputStream shown = new ByteArrayOutputStream();
    static Launcher game;

    @BeforeAll
    static void start() throws Exception {
        game = new Launcher(new PrintStream(shown, true, StandardCharsets.UTF_8));
    }

    @BeforeEach
    void reset() {
        ModConfig.INSTANCE = new ModConfig();
        game.client.method_1507(null);
    }

    static String play(String... lines) {
        // Clears earlier output so the result holds only what these lines printed, including the
        // frame drawn after each line while a screen is open.
        shown.reset();
        for (String line : lines) game.handle(line);
        return shown.toString(StandardCharsets.UTF_8);
    }

    static void addRule(String phrase, MatchMode mode) {
        ModConfig.INSTANCE.rules.add(new FilterRule(phrase, true, mode));
    }

    static String widget(int number) {
        // Numbers count from 1 to match the list the launcher prints after each frame, so
        // widget(5) reads index 4.
        return game.client.screen.widgets.get(number - 1).toString();
    }

    static ModConfig reloaded() {
        // A fresh instance goes in first, so a missing or unreadable file yields defaults rather
        // than the values the test just changed in memory.
        ModConfig.INSTANCE = new ModConfig();
        ModConfig.load();
        return ModConfig.INSTANCE;
    }

    @Test
    void keyAddRuleThenHideWithAlert() {
        // key 92 opens the screen, the typed spam fills the first editable field, click 5 adds it
        // and esc closes. The SPAM chat is then hidden with an action bar alert, so a contains
        // match ignores case.
        String out = play("key 92", "type spam", "click 5", "esc", "chat buy SPAM now", "chat hello", "/nope");
        assertTrue(out.contains("Settings\" centred"), out);
        assertTrue(out.endsWith("[action bar] §6[Blocker] §7A chat message was hidden.\n[chat] hello\nerror: Unknown or incomplete command: nope\n"), out);
        assertNull(game.client.screen);
    }

    @Test
    void commandOpensSettingsAtNextTick() {
        // The command does not open the screen itself; the screen appears only once the next
        // client tick has run.
        game.dispatcher.execute("blockerconfig", () -> game.client);
        assertNull(game.client.screen);
        game.client.tick();
        assertInstanceOf(ConfigScreen.class, game.client.screen);
    }

    @Test
    void rulesDecideWhatIsHiddenWithoutAlertWhenOff() {
        addRule("spam", MatchMode.CONTAINS);
        addRule("world", MatchMode.EXACT);
        addRule(" ", MatchMode.EXACT);
        ModConfig.INSTANCE.rules.add(new FilterRule("off", false, MatchMode.CONTAINS));
        ModConfig.INSTANCE.showNotifications = false;
        // Buy SPAM and hello World are expected hidden, the disabled off rule hides nothing, and
        // no alert line is printed because showNotifications is off.
        assertEquals("[game] helloworld\n[game] world peace\n[chat] hello!\n[chat] off\n",
                play("chat Buy SPAM", "game hello World", "game helloworld", "game world peace", "chat hello!", "chat off"));
        ModConfig.INSTANCE.globalEnabled = false;
        // With globalEnabled off, even a plain contains match is printed.
        assertEquals("[game] spam\n", play("game spam"));
    }

    @Test
    void switchesFlipSaveAndRelabel() {
        play("key 92", "click 1", "click 2");
        assertTrue(widget(1).contains("Mod Status: §c§lOFF") && widget(2).contains("Alerts: §c§lOFF"));
        assertFalse(reloaded().globalEnabled || ModConfig.INSTANCE.showNotifications);
    }

    @Test
    void enterAddsTrimmedRuleWithModeForNextRuleOnly() {
        // The launcher strips the line, so the typed text is " spam" with one leading space, and
        // the rule must store it trimmed. click 4 picks EXACT only after one was added with
        // CONTAINS.
        play("key 92", "type one", "click 5", "click 4", "type  spam ", "enter");
        assertEquals(2, ModConfig.INSTANCE.rules.size());
        // Enter cleared the field, so pressing add again must not add an empty rule.
        play("click 5");
        assertEquals(2, ModConfig.INSTANCE.rules.size());
        assertEquals(MatchMode.CONTAINS, ModConfig.INSTANCE.rules.get(0).mode);
        FilterRule added = ModConfig.INSTANCE.rules.get(1);
        assertEquals("spam EXACT", added.phrase + " " + added.mode);
        assertTrue(widget(3).endsWith("text \"\""), widget(3));
    }

    @Test
    void rowButtonsEditInPlaceAndDelete() {
        addRule("a", MatchMode.CONTAINS);
        addRule("b", MatchMode.CONTAINS);
        // Clicks 6 and 7 act on row a, and click 13 removes b, as the reloaded file shows.
        play("key 92", "click 6", "click 7", "click 13");
        FilterRule rule = reloaded().rules.get(0);
        assertEquals(1, ModConfig.INSTANCE.rules.size());
        assertEquals("a false EXACT", rule.phrase + " " + rule.enabled + " " + rule.mode);
    }

    @Test
    void wheelScrollsLongListOnly() {
        for (int i = 0; i < 10; i++) addRule("r" + i, MatchMode.CONTAINS);
        // Ten rules overflow the list, so a scrollbar is drawn; one wheel step moves the first row
        // from y 95 to 83.
        assertTrue(play("key 92", "scroll -1").contains("fill 378,95 to 382,200"));
        assertEquals(25, game.client.screen.widgets.size());
        assertTrue(widget(6).contains("at 53,83 "));
        // Scrolling far past either end stops the first row at 80 and at 95, so the offset is
        // clamped to 15 pixels.
        play("scroll -100");
        assertTrue(widget(6).contains("at 53,80 ") && widget(8).contains("\"r5\""));
        play("scroll 100");
        assertTrue(widget(6).contains("at 53,95 "));
        ModConfig.INSTANCE.rules.subList(2, 10).clear();
        // Reopening rebuilds the widgets for two rules, which fit, so scrolling leaves the first
        // row at 95.
        play("esc", "key 92", "scroll -1");
        assertTrue(widget(6).contains("at 53,95 "));
    }
}
