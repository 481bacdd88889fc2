// Stand-in for Brigadier's CommandDispatcher: literal commands chosen by the input's first word.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final Map<String, LiteralCommandNode<S>> literals = new HashMap<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		literals.put(node.getLiteral(), node);
		return node;
	}

	/** Runs the command the input names; 0 when no command has that name. */
	public int execute(String input, S source) {
		LiteralCommandNode<S> node = literals.get(input.split(" ", 2)[0]);
		// Unknown names return 0; Brigadier throws CommandSyntaxException.
		return node == null ? 0 : node.getCommand().run(new CommandContext<>(source));
	}
}
