// Stand-in for Minecraft 1.21.1's ClientPlayerEntity: chat messages are printed.
package net.minecraft;

public class class_746 {
	public final class_634 field_3944;

	public class_746(class_634 networkHandler) {
		this.field_3944 = networkHandler;
	}

	public void method_43496(class_2561 message) {
		System.out.println("[chat] " + message.getString());
	}
}
