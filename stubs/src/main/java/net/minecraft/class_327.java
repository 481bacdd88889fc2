// Stand-in for Minecraft 1.21.1's TextRenderer: 6 px a character wide, 9 px high.
package net.minecraft;

public class class_327 {
	public final int field_2000 = 9;

	public int method_27525(class_5348 text) {
		return method_1727(text.getString());
	}

	public int method_1727(String text) {
		// Fixed 6 px each here; the game measures each glyph.
		return text.length() * 6;
	}
}
