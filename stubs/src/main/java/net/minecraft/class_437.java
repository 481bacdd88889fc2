// Stand-in for Minecraft 1.21.1's Screen: children get clicks, drawable children are drawn,
// Esc closes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_437 implements class_364, class_4068 {
	protected final class_2561 field_22785;
	public int field_22789;
	public int field_22790;
	protected class_310 field_22787;
	protected class_327 field_22793;
	private final List<class_364> children = new ArrayList<>();
	private final List<class_4068> drawables = new ArrayList<>();

	protected class_437(class_2561 title) {
		this.field_22785 = title;
	}

	public class_2561 method_25440() {
		return field_22785;
	}

	public final void method_25423(class_310 client, int width, int height) {
		field_22787 = client;
		field_22793 = client.field_1772;
		field_22789 = width;
		field_22790 = height;
		children.clear();
		drawables.clear();
		method_25426();
	}

	protected void method_25426() {
	}

	public void method_25393() {
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		method_25420(context, mouseX, mouseY, delta);
		for (class_4068 drawable : drawables) {
			drawable.method_25394(context, mouseX, mouseY, delta);
		}
	}

	public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
	}

	public List<? extends class_364> method_25396() {
		return children;
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		for (class_364 child : children) {
			if (child.method_25402(mouseX, mouseY, button)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean method_25404(int keyCode, int scanCode, int modifiers) {
		// Other keys are dropped here; the game passes them to the focused child.
		if (keyCode == 256) {
			method_25419();
			return true;
		}
		return false;
	}

	public boolean method_25421() {
		return true;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	protected <T extends class_364 & class_4068> T method_37063(T drawableElement) {
		drawables.add(drawableElement);
		return method_25429(drawableElement);
	}

	protected <T extends class_364> T method_25429(T child) {
		children.add(child);
		return child;
	}

	/**
	 * Empty here; the game focuses this element.
	 */
	protected void method_48265(class_364 element) {
	}
}
