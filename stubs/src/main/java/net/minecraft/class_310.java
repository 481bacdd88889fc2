// Stand-in for Minecraft 1.21.1's MinecraftClient: the stand-in host's one client, with a
// 427x240 scaled window; queued tasks run at the start of each tick.
package net.minecraft;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Deque;

public class class_310 {
	private static class_310 instance;
	public final File field_1697;
	public final class_327 field_1772 = new class_327();
	public class_437 field_1755;
	public class_746 field_1724;
	private final class_1144 soundManager = new class_1144();
	private final Deque<Runnable> tasks = new ArrayDeque<>();

	public class_310(File runDirectory) {
		this.field_1697 = runDirectory;
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1144 method_1483() {
		return soundManager;
	}

	public void execute(Runnable task) {
		tasks.add(task);
	}

	public void runTasks() {
		for (Runnable task; (task = tasks.poll()) != null; ) {
			task.run();
		}
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen == null) {
			System.out.println("[screen] closed");
			return;
		}
		// Fixed 427x240 here; the game passes its scaled window size.
		screen.method_25423(this, 427, 240);
		System.out.println("[screen] opened: " + screen.method_25440().getString());
	}
}
