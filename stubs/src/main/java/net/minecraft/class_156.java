// Stand-in for Minecraft 1.21.1's Util: opening a link prints it.
package net.minecraft;

public class class_156 {
	private static final class_158 OPERATING_SYSTEM = new class_158();

	public static class_158 method_668() {
		return OPERATING_SYSTEM;
	}

	public static class class_158 {
		public void method_670(String url) {
			System.out.println("[link] opened " + url);
		}
	}
}
