// Stand-in for Minecraft 1.21.1's Formatting: the constants the mod uses, with their colours.
package net.minecraft;

public enum class_124 {
	field_1063(0x555555),
	field_1075(0x55FFFF),
	field_1067(null);

	final Integer color;

	class_124(Integer color) {
		this.color = color;
	}
}
