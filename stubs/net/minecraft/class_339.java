// Stand-in for Minecraft's clickable widget (class_339): the position, size and label of a widget.
package net.minecraft;

public class class_339 {
    protected int x, y, width, height;
    protected final class_2561 label;
    protected boolean focused;

    protected class_339(int x, int y, int width, int height, class_2561 label) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.label = label;
    }

    public boolean method_25370() {
        return focused;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " at " + x + "," + y + " size " + width + "x" + height + " \"" + label.getString() + "\"";
    }
}
