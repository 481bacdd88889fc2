// Stand-in for Fabric API's ServerPlayNetworking: payloads to and from the stand-in host's one player.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;
import standin.Host;

public final class ServerPlayNetworking {
	private ServerPlayNetworking() {
	}

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		return Host.current().serverReceivers.putIfAbsent(type, handler) == null;
	}

	/**
	 * Ignores player, reaching the host's one client; Fabric targets that player.
	 */
	public static void send(class_3222 player, class_8710 payload) {
		Host.current().toClient(payload);
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public interface Context {
		MinecraftServer server();

		class_3222 player();
	}
}
