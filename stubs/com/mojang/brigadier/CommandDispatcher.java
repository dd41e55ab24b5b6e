// Stand-in for Brigadier's dispatcher: runs a typed command line that names a registered literal.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> literal) {
        commands.put(literal.name, literal.command);
    }

    public int execute(String input, S source) {
        Command<S> command = commands.get(input.trim());
        // Brigadier throws CommandSyntaxException for unknown input, not IllegalArgumentException.
        if (command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return command.run(new CommandContext<>(source));
    }
}
