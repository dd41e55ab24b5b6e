// Stand-in for Minecraft's client player (class_746): prints the messages it is shown.
package net.minecraft;

import java.io.PrintStream;

public class class_746 {
    private final PrintStream out;

    public class_746(PrintStream out) {
        this.out = out;
    }

    public void method_7353(class_2561 text, boolean overlay) {
        out.println((overlay ? "[action bar] " : "[chat] ") + text.getString());
    }
}
