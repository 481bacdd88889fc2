// Stand-in for Minecraft 1.21.1's TextFieldWidget: typing, backspace, 32 characters at most.
package net.minecraft;

public class class_342 extends class_339 {
	private final class_327 textRenderer;
	private String text = "";
	private class_2561 placeholder;

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) {
		super(x, y, width, height, text);
		this.textRenderer = textRenderer;
	}

	public void method_47404(class_2561 placeholder) {
		this.placeholder = placeholder;
	}

	public String method_1882() {
		return text;
	}

	/**
	 * Appends without character checks; Minecraft inserts valid characters at the cursor.
	 */
	@Override
	public boolean method_25400(char chr, int modifiers) {
		if (text.length() >= 32) {
			return false;
		}
		text += chr;
		return true;
	}

	/**
	 * Handles backspace only, always at the end.
	 */
	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		if (keyCode != 259 || text.isEmpty()) {
			return false;
		}
		text = text.substring(0, text.length() - 1);
		return true;
	}

	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
		class_2561 shown = text.isEmpty() && placeholder != null ? placeholder : class_2561.method_30163(text);
		context.method_51439(textRenderer, shown, method_46426() + 4, method_46427() + (field_22759 - 8) / 2, 0xE0E0E0, true);
	}
}
