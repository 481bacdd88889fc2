// Stand-in for Minecraft 1.21.1's ConfirmLinkScreen: the link with Yes and No buttons.
package net.minecraft;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

public class class_407 extends class_437 {
	private final BooleanConsumer callback;
	private final String link;

	/**
	 * Ignores linkTrusted; Minecraft adds a warning when it is false.
	 */
	public class_407(BooleanConsumer callback, String link, boolean linkTrusted) {
		super(class_2561.method_43470("Do you want to open this link?"));
		this.callback = callback;
		this.link = link;
	}

	/**
	 * No copy-link button, unlike Minecraft.
	 */
	@Override
	protected void method_25426() {
		method_37063(new class_4185(field_22789 / 2 - 102, field_22790 / 2, 100, 20, class_2561.method_43470("Yes"),
				button -> callback.accept(true), class_4185.field_40754));
		method_37063(new class_4185(field_22789 / 2 + 2, field_22790 / 2, 100, 20, class_2561.method_43470("No"),
				button -> callback.accept(false), class_4185.field_40754));
	}

	@Override
	public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
		super.method_25394(context, mouseX, mouseY, delta);
		context.method_27534(field_22793, field_22785, field_22789 / 2, field_22790 / 2 - 40, 0xFFFFFF);
		context.method_27534(field_22793, class_2561.method_30163(link), field_22789 / 2, field_22790 / 2 - 25, 0xFFFFFF);
	}
}
