// Stand-in for Minecraft 1.21.1's PacketByteBuf: written, then flipped and read back.
package net.minecraft;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

public class class_2540 {
	private final ByteBuffer bytes = ByteBuffer.allocate(1 << 16);

	public class_2540 method_53002(int value) {
		bytes.putInt(value);
		return this;
	}

	public int readInt() {
		return bytes.getInt();
	}

	public class_2540 method_10814(String string) {
		byte[] utf8 = string.getBytes(StandardCharsets.UTF_8);
		// A 4-byte length here; the game writes a VarInt.
		bytes.putInt(utf8.length).put(utf8);
		return this;
	}

	public String method_19772() {
		byte[] utf8 = new byte[bytes.getInt()];
		bytes.get(utf8);
		return new String(utf8, StandardCharsets.UTF_8);
	}

	public class_2540 method_10817(Enum<?> value) {
		return method_53002(value.ordinal());
	}

	public <T extends Enum<T>> T method_10818(Class<T> type) {
		return type.getEnumConstants()[readInt()];
	}

	/** Ends writing: what was written is read from the start. */
	public void flip() {
		bytes.flip();
	}
}
