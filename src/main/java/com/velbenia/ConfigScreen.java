/*
 * Builds a settings screen that edits ModConfig.INSTANCE directly: two global toggles, a row for
 * adding a phrase rule with a pending match mode, and a scrolling list of rules. Each rule has
 * on/off, mode and delete controls. Config edits call ModConfig.save() and then refreshScreen,
 * which reruns method_25426 so labels and rows are rebuilt from current state. Scrolling changes
 * only scrollOffset; layout clamps it and places only rows near the list area, and method_25394
 * draws a scrollbar from the same fields.
 */
package com.velbenia;

import net.minecraft.class_11908;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public class ConfigScreen extends class_437 {
    private final class_437 parent;
    private class_342 inputField;
    /**
     * Mode for the next added rule; it survives refreshScreen but is never saved, and starts at
     * CONTAINS on each new ConfigScreen.
     */
    private ModConfig.MatchMode currentMode = ModConfig.MatchMode.CONTAINS;

    private static final int ROW_HEIGHT = 24;
    /**
     * Pixels the list is shifted up; clamped to 0..maxScroll in method_25426.
     */
    private int scrollOffset = 0;
    private int listTop;
    private int listBottom;
    private int maxScroll;

    public ConfigScreen(class_437 parent) {
        super(class_2561.method_43470("§6§lCustom Message Blocker Settings"));
        this.parent = parent;
    }

    /**
     * Labels and positions are fixed at layout time, so every state change reruns method_25426
     * through here to show up.
     */
    private void refreshScreen() {
        this.method_37067();
        this.method_25426();
    }

    /**
     * Whitespace-only input is ignored and duplicates are allowed; the field is emptied before the
     * refresh so the rebuilt field starts blank.
     */
    private void tryAddRule() {
        if (inputField != null) {
            String text = inputField.method_1882().trim();
            if (!text.isEmpty()) {
                ModConfig.INSTANCE.rules.add(new ModConfig.FilterRule(text, true, currentMode));
                ModConfig.save();
                inputField.method_1852("");
                refreshScreen();
            }
        }
    }

    @Override
    protected void method_25426() {
        int centerX = this.field_22789 / 2;

        // --- MOD CONTROLS ---
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("§7Mod Status: " + (ModConfig.INSTANCE.globalEnabled ? "§a§lON" : "§c§lOFF")),
                btn -> {
                    ModConfig.INSTANCE.globalEnabled = !ModConfig.INSTANCE.globalEnabled;
                    ModConfig.save();
                    refreshScreen();
                }
        ).method_46434(centerX - 160, 30, 150, 20).method_46431());

        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("§7Alerts: " + (ModConfig.INSTANCE.showNotifications ? "§a§lON" : "§c§lOFF")),
                btn -> {
                    ModConfig.INSTANCE.showNotifications = !ModConfig.INSTANCE.showNotifications;
                    ModConfig.save();
                    refreshScreen();
                }
        ).method_46434(centerX + 10, 30, 150, 20).method_46431());

        // --- ADD RULE SECTION ---
        String existingInput = (inputField != null) ? inputField.method_1882() : "";
        // The field is recreated on every rebuild, so the text read above is copied back;
        // otherwise toggling the mode or scrolling would wipe typed input.
        inputField = new class_342(this.field_22793, centerX - 160, 60, 140, 20, class_2561.method_43470("Phrase"));
        inputField.method_1880(100);
        inputField.method_1852(existingInput);
        // Line breaks are rejected and submit the rule instead
        inputField.method_1890(text -> {
            // The rejected edit never reaches the field, so tryAddRule adds the field's previous
            // contents and any pasted text is dropped.
            if (text.contains("\n") || text.contains("\r")) {
                tryAddRule();
                return false;
            }
            return true;
        });
        this.method_37063(inputField);

        this.method_37063(class_4185.method_46430(
                class_2561.method_43470(currentMode == ModConfig.MatchMode.CONTAINS ? "§bCONTAINS" : "§eEXACT"),
                btn -> {
                    // Changes only the pending mode for new rules, so nothing is saved.
                    currentMode = (currentMode == ModConfig.MatchMode.CONTAINS) ? ModConfig.MatchMode.EXACT : ModConfig.MatchMode.CONTAINS;
                    refreshScreen();
                }
        ).method_46434(centerX - 10, 60, 85, 20).method_46431());

        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("§a§l+ Add Rule"),
                btn -> tryAddRule()
        ).method_46434(centerX + 80, 60, 80, 20).method_46431());

        // --- SCROLLABLE RULES LIST ---
        this.listTop = 95;
        this.listBottom = this.field_22790 - 40;

        // Example: field_22790 = 240 gives listBottom 200 and visibleHeight 105; ten rules make
        // 240 px of content, so maxScroll is 135. Re-clamping keeps scrollOffset in range after
        // deletes or resizing.
        int visibleHeight = Math.max(0, this.listBottom - this.listTop);
        int totalContentHeight = ModConfig.INSTANCE.rules.size() * ROW_HEIGHT;
        this.maxScroll = Math.max(0, totalContentHeight - visibleHeight);
        this.scrollOffset = Math.max(0, Math.min(this.scrollOffset, this.maxScroll));

        for (int i = 0; i < ModConfig.INSTANCE.rules.size(); i++) {
            int rowY = this.listTop + (i * ROW_HEIGHT) - this.scrollOffset;

            // Only rows overlapping the list area get widgets: at scrollOffset 30, row 0 spans y
            // 65 to 85 and is skipped, while row 1 spans 89 to 109 and is kept.
            if (rowY + 20 > this.listTop && rowY <= this.listBottom) {
                // Copy for the delete callback; it stays correct because each delete rebuilds and
                // renumbers the rows.
                int index = i;
                ModConfig.FilterRule rule = ModConfig.INSTANCE.rules.get(i);

                this.method_37063(class_4185.method_46430(
                        class_2561.method_43470(rule.enabled ? "§aON" : "§cOFF"),
                        btn -> {
                            rule.enabled = !rule.enabled;
                            ModConfig.save();
                            refreshScreen();
                        }
                ).method_46434(centerX - 160, rowY, 40, 20).method_46431());

                this.method_37063(class_4185.method_46430(
                        class_2561.method_43470(rule.mode == ModConfig.MatchMode.CONTAINS ? "§bCONTAINS" : "§eEXACT"),
                        btn -> {
                            rule.mode = (rule.mode == ModConfig.MatchMode.CONTAINS) ? ModConfig.MatchMode.EXACT : ModConfig.MatchMode.CONTAINS;
                            ModConfig.save();
                            refreshScreen();
                        }
                ).method_46434(centerX - 115, rowY, 75, 20).method_46431());

                // Nothing reads this field back, so a rule's phrase changes only by deleting and
                // re-adding the rule.
                class_342 phraseDisplay = new class_342(this.field_22793, centerX - 35, rowY, 140, 20, class_2561.method_43470(""));
                phraseDisplay.method_1852(rule.phrase);
                phraseDisplay.method_1888(false);

                this.method_37063(phraseDisplay);

                this.method_37063(class_4185.method_46430(
                        class_2561.method_43470("§4Delete"),
                        btn -> {
                            ModConfig.INSTANCE.rules.remove(index);
                            ModConfig.save();
                            refreshScreen();
                        }
                ).method_46434(centerX + 110, rowY, 50, 20).method_46431());
            }
        }
    }

    /**
     * When method_74231 holds and the add field has focus, the rule is added and the event
     * consumed; inputField is dereferenced without a check, so method_25426 must have run first.
     */
    @Override
    public boolean method_25404(class_11908 input) {
        // The field never receives line breaks, so Enter in it submits the rule here.
        if (input.method_74231() && inputField.method_25370()) {
            tryAddRule();
            return true;
        }
        return super.method_25404(input);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (this.maxScroll > 0 && verticalAmount != 0) {
            // One unit of vertical scroll moves half a row: 1.0 lowers scrollOffset by 12, toward
            // the top, and -1.0 raises it by 12; the int cast truncates, so 0.05 moves nothing.
            this.scrollOffset -= (int) (verticalAmount * ROW_HEIGHT / 2.0);
            this.scrollOffset = Math.max(0, Math.min(this.scrollOffset, this.maxScroll));
            // Row positions are computed only during layout, so scrolling needs a rebuild.
            refreshScreen();
            return true;
        }
        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFFFF);

        if (maxScroll > 0) {
            int trackX = (this.field_22789 / 2) + 165;
            int trackHeight = this.listBottom - this.listTop;

            context.method_25294(trackX, this.listTop, trackX + 4, this.listBottom, 0x40FFFFFF);

            int totalContentHeight = ModConfig.INSTANCE.rules.size() * ROW_HEIGHT;
            // With the example above, 105*105/240 truncates to 45, and scrollOffset 135 puts
            // thumbY at 95 + 60 = 155, so the thumb ends at listBottom 200; maxScroll > 0 implies
            // the content height is non-zero.
            int thumbHeight = Math.max(10, (int) (((float) trackHeight * trackHeight) / totalContentHeight));
            int thumbY = this.listTop + (int) ((float) scrollOffset / maxScroll * (trackHeight - thumbHeight));

            context.method_25294(trackX, thumbY, trackX + 4, thumbY + thumbHeight, 0xA0FFFFFF);
        }
    }

    @Override
    public void method_25419() {
        // VelbeNia opens this screen with a null parent from both the key and the command.
        if (this.field_22787 != null) this.field_22787.method_1507(parent);
    }
}
