// Stand-in for Minecraft 1.21.1's RegistryEntry and its Reference: an entry's id.
package net.minecraft;

public interface class_6880<T> {
	class class_6883<T> implements class_6880<T> {
		final class_2960 id;

		public class_6883(class_2960 id) {
			this.id = id;
		}
	}
}
