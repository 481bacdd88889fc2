// Stand-in for Minecraft 1.21.1's MatrixStack: a stack of 2D scales and offsets.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

public class class_4587 {
	// Each entry: scale x, scale y, offset x, offset y.
	private final Deque<float[]> stack = new ArrayDeque<>(List.of(new float[] {1, 1, 0, 0}));

	public void method_22903() {
		stack.push(stack.peek().clone());
	}

	public void method_22909() {
		stack.pop();
	}

	public void method_46416(float x, float y, float z) {
		float[] m = stack.peek();
		m[2] += x * m[0];
		m[3] += y * m[1];
	}

	public void method_22905(float x, float y, float z) {
		float[] m = stack.peek();
		m[0] *= x;
		m[1] *= y;
	}

	/** Where a point drawn now lands on the screen. */
	public float[] apply(float x, float y) {
		float[] m = stack.peek();
		return new float[] {m[2] + x * m[0], m[3] + y * m[1]};
	}
}
