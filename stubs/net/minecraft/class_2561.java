// Stand-in for Minecraft's chat text (class_2561); only what the mod calls.
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_2561 method_43470(String literal) {
        return () -> literal;
    }
}
