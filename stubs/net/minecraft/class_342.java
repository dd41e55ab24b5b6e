// Stand-in for Minecraft's text field (class_342): its text, length limit, text check and typing.
package net.minecraft;

import java.util.function.Predicate;

public class class_342 extends class_339 {
    private String text = "";
    private int maxLength = 32;
    private Predicate<String> check = any -> true;
    public boolean editable = true;

    public class_342(class_327 renderer, int x, int y, int width, int height, class_2561 label) {
        super(x, y, width, height, label);
    }

    public void method_1880(int maxLength) {
        // Unlike the game's field, existing text is not cut here.
        this.maxLength = maxLength;
    }

    public void method_1852(String newText) {
        if (check.test(newText)) text = cut(newText);
    }

    private String cut(String newText) {
        return newText.substring(0, Math.min(newText.length(), maxLength));
    }

    public String method_1882() {
        return text;
    }

    public void method_1890(Predicate<String> check) {
        this.check = check;
    }

    public void method_1888(boolean editable) {
        this.editable = editable;
    }

    /** Typing focuses the field, appends, cuts to the max length, then keeps the text only when it passes the check. */
    public void type(String typed) {
        focused = true;
        if (editable) method_1852(cut(text + typed));
    }

    @Override
    public String toString() {
        return super.toString() + " text \"" + text + "\"";
    }
}
