// Stand-in for Minecraft 1.21.1's PositionedSoundInstance.
package net.minecraft;

public class class_1109 implements class_1113 {
	private final class_2960 id;

	private class_1109(class_2960 id) {
		this.id = id;
	}

	/**
	 * Ignores pitch, which Minecraft keeps.
	 */
	public static class_1109 method_47978(class_6880<?> sound, float pitch) {
		return new class_1109(((class_6880.class_6883<?>) sound).id);
	}

	@Override
	public class_2960 method_4775() {
		return id;
	}
}
