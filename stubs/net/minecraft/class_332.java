// Stand-in for Minecraft's draw context (class_332): no renderer; each drawn call is printed as one line.
package net.minecraft;

import java.io.PrintStream;

public class class_332 {
    private final PrintStream out;

    public class_332(PrintStream out) {
        this.out = out;
    }

    public void method_27534(class_327 renderer, class_2561 text, int centerX, int y, int color) {
        if (color >>> 24 != 0) out.printf("text \"%s\" centred at %d,%d colour %08X%n", text.getString(), centerX, y, color);
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        out.printf("fill %d,%d to %d,%d colour %08X%n", x1, y1, x2, y2, color);
    }
}
