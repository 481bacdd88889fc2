// Stand-in for Minecraft 1.21.1's Items: the item the mod draws (ENDER_CHEST).
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8466 = new class_1792();
}
