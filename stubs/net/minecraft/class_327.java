// Stand-in for Minecraft's text renderer (class_327), which the draw context ignores.
package net.minecraft;

public class class_327 {
}
