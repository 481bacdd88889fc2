// Stand-in for Minecraft 1.21.1's ServerCommandSource: who runs a command.
package net.minecraft;

public class class_2168 {
	private final String name;
	private final class_3222 player;

	public class_2168(String name, class_3222 player) {
		this.name = name;
		this.player = player;
	}

	public String method_9214() {
		return name;
	}

	public class_3222 method_44023() {
		return player;
	}
}
