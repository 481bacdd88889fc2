// Stand-in for Fabric API's ClientPlayNetworking: payloads to and from the stand-in host's server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.minecraft.class_310;
import net.minecraft.class_8710;
import standin.Host;

public final class ClientPlayNetworking {
	private ClientPlayNetworking() {
	}

	public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> type, PlayPayloadHandler<T> handler) {
		return Host.current().clientReceivers.putIfAbsent(type, handler) == null;
	}

	/** Whether the server has a receiver for [type]. */
	public static boolean canSend(class_8710.class_9154<?> type) {
		return Host.current().serverReceivers.containsKey(type);
	}

	public static void send(class_8710 payload) {
		// Never throws; Fabric throws IllegalStateException when not in game.
		Host.current().toServer(payload);
	}

	public interface PlayPayloadHandler<T extends class_8710> {
		void receive(T payload, Context context);
	}

	public interface Context {
		class_310 client();
	}
}
