// Stand-in for Minecraft 1.21.1's SoundEvents: the UI button click.
package net.minecraft;

public class class_3417 {
	public static final class_6880.class_6883<Object> field_15015 = new class_6880.class_6883<>(class_2960.method_60655("minecraft", "ui.button.click"));
}
