// Stand-in for Minecraft 1.21.1's CommandManager: prints each command it runs and who ran
// it, then runs it when the dispatcher knows it (the game's own commands are not rebuilt here).
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

public class class_2170 {
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
		return LiteralArgumentBuilder.literal(literal);
	}

	public CommandDispatcher<class_2168> method_9235() {
		return dispatcher;
	}

	public void method_44252(class_2168 source, String command) {
		command = command.startsWith("/") ? command.substring(1) : command;
		System.out.println("[server] " + source.method_9214() + " ran /" + command);
		dispatcher.execute(command, source);
	}

	public enum class_5364 {
		field_25420
	}
}
