// Stand-in for Minecraft 1.21.1's MutableText: a string and a style that keeps a colour.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
	private final String string;
	private class_2583 style = class_2583.field_24360;

	class_5250(String string) {
		this.string = string;
	}

	@Override
	public String getString() {
		return string;
	}

	@Override
	public class_2583 method_10866() {
		return style;
	}

	public class_5250 method_27696(class_2583 styleOverride) {
		if (styleOverride.method_10973() != null) {
			style = styleOverride;
		}
		return this;
	}

	public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
		style = styleUpdater.apply(style);
		return this;
	}

	public class_5250 method_27692(class_124 formatting) {
		// Bold and other formats are dropped; only colour applies.
		if (formatting.color != null) {
			style = style.method_36139(formatting.color);
		}
		return this;
	}

	public class_5250 method_27695(class_124... formattings) {
		for (class_124 formatting : formattings) {
			method_27692(formatting);
		}
		return this;
	}
}
