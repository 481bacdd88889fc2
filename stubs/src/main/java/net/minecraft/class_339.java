// Stand-in for Minecraft 1.21.1's ClickableWidget.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068 {
	private final int x;
	private final int y;
	protected int field_22758;
	protected int field_22759;
	public boolean field_22763 = true;
	protected boolean field_22762;
	private final class_2561 message;

	public class_339(int x, int y, int width, int height, class_2561 message) {
		this.x = x;
		this.y = y;
		this.field_22758 = width;
		this.field_22759 = height;
		this.message = message;
	}

	public int method_46426() {
		return x;
	}

	public int method_46427() {
		return y;
	}

	public class_2561 method_25369() {
		return message;
	}

	public boolean method_49606() {
		return field_22762;
	}

	/**
	 * Skips the active and visible checks that Minecraft's isMouseOver also makes.
	 */
	boolean isMouseOver(double mouseX, double mouseY) {
		return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		field_22762 = isMouseOver(mouseX, mouseY);
		method_48579(context, mouseX, mouseY, delta);
	}

	protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);
}
