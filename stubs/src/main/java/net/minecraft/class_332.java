// Stand-in for Minecraft 1.21.1's DrawContext: renders nothing; records each text drawn (its
// middle on the screen and its colour) and reports textures whose PNG is not on the classpath.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> texts = new ArrayList<>();
	private final class_4587 matrices = new class_4587();

	public class_4587 method_51448() {
		return matrices;
	}

	public void method_25290(class_2960 texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		if (class_332.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null) {
			System.out.println("[texture] missing " + texture);
		}
	}

	public int method_51439(class_327 textRenderer, class_2561 text, int x, int y, int color, boolean shadow) {
		int width = textRenderer.method_27525(text);
		float[] middle = matrices.apply(x + width / 2f, y + textRenderer.field_2000 / 2f);
		texts.add(String.format("\"%s\" at %d,%d #%06X", text.getString(), Math.round(middle[0]), Math.round(middle[1]), color & 0xFFFFFF));
		return x + width;
	}

	public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
		method_51439(textRenderer, text, centerX - textRenderer.method_27525(text) / 2, y, color, true);
	}

	/**
	 * Fill, item and scissor calls draw nothing here.
	 */
	public void method_25294(int x1, int y1, int x2, int y2, int color) {
	}

	public void method_51427(class_1799 stack, int x, int y) {
	}

	public void method_44379(int x1, int y1, int x2, int y2) {
	}

	public void method_44380() {
	}
}
