// Stand-in for Minecraft 1.21.1's TextColor.
package net.minecraft;

public final class class_5251 {
	private final int rgb;

	class_5251(int rgb) {
		this.rgb = rgb;
	}

	public int method_27716() {
		return rgb;
	}
}
