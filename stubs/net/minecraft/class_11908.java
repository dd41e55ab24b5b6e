// Stand-in for Minecraft's key input (class_11908): the code of a pressed key.
package net.minecraft;

public record class_11908(int key) {
    public boolean method_74231() {
        return key == 257 || key == 335;
    }
}
