// Stand-in for Minecraft's text renderer (class_327); the stand-in draw context needs none of it.
package net.minecraft;

public class class_327 {
}
