// Stand-in for Minecraft 1.21.1's Text: plain strings with a style.
package net.minecraft;

public interface class_2561 extends class_5348 {
	class_2583 method_10866();

	static class_5250 method_43470(String string) {
		return new class_5250(string);
	}

	static class_5250 method_43473() {
		return new class_5250("");
	}

	static class_2561 method_30163(String string) {
		return new class_5250(string);
	}
}
