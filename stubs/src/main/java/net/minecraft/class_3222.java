// Stand-in for Minecraft 1.21.1's ServerPlayerEntity: a name and a UUID.
package net.minecraft;

import java.util.UUID;

public class class_3222 {
	private final String name;
	private final UUID uuid;

	public class_3222(String name, UUID uuid) {
		this.name = name;
		this.uuid = uuid;
	}

	public class_2561 method_5477() {
		return class_2561.method_30163(name);
	}

	public UUID method_5667() {
		return uuid;
	}
}
