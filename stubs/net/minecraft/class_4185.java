// Stand-in for Minecraft's button (class_4185) and its builder.
package net.minecraft;

import java.util.function.Consumer;

public class class_4185 extends class_339 {
    private final Consumer<class_4185> onPress;

    private class_4185(class_2561 label, Consumer<class_4185> onPress) {
        // An unsized button here is 0 by 0; Minecraft's builder defaults to 150 by 20.
        super(0, 0, 0, 0, label);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 label, Consumer<class_4185> onPress) {
        return new class_7840(new class_4185(label, onPress));
    }

    public void press() {
        onPress.accept(this);
    }

    public record class_7840(class_4185 button) {
        public class_7840 method_46434(int x, int y, int width, int height) {
            button.x = x;
            button.y = y;
            button.width = width;
            button.height = height;
            return this;
        }

        public class_4185 method_46431() {
            return button;
        }
    }
}
