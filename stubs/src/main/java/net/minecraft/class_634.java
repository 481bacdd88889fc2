// Stand-in for Minecraft 1.21.1's ClientPlayNetworkHandler: commands go to the stand-in server.
package net.minecraft;

import java.util.function.Consumer;

public class class_634 {
	private final Consumer<String> server;

	public class_634(Consumer<String> server) {
		this.server = server;
	}

	public boolean method_45731(String command) {
		server.accept(command);
		return true;
	}
}
