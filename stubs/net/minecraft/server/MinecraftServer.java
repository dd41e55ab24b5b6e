// Stand-in for Minecraft's server, the target of ExampleMixin; the stand-in applies no mixins.
package net.minecraft.server;

public class MinecraftServer {
}
