// Stand-in for Minecraft 1.21.1's ButtonWidget: a left click on an active button plays the
// click sound and presses it; drawn as its centred message.
package net.minecraft;

public class class_4185 extends class_339 {
	public static final class_7841 field_40754 = new class_7841() {
	};
	private final class_4241 onPress;

	protected class_4185(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
		super(x, y, width, height, message);
		this.onPress = onPress;
	}

	@Override
	public boolean method_25402(double mouseX, double mouseY, int button) {
		if (!field_22763 || button != 0 || !isMouseOver(mouseX, mouseY)) {
			return false;
		}
		class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0F));
		onPress.onPress(this);
		return true;
	}

	@Override
	protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
		context.method_27534(class_310.method_1551().field_1772, method_25369(), method_46426() + field_22758 / 2,
				method_46427() + (field_22759 - 8) / 2, field_22763 ? 0xFFFFFF : 0xA0A0A0);
	}

	public interface class_4241 {
		void onPress(class_4185 button);
	}

	public interface class_7841 {
	}
}
