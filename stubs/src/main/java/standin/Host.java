// Stand-in host, not part of the mod: plays Fabric Loader, a dedicated server and one connected client in
// one process. It boots the mod from fabric.mod.json, connects one player and takes that player's
// actions, one a line: /<command>, type <text>, key <GLFW key code>, click <x> <y>, wait <ticks>, look.
package standin;

import com.google.gson.*;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.*;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.networking.v1.*;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Host implements FabricLoader, PacketSender, ClientPlayNetworking.Context, ServerPlayNetworking.Context {
	static {
		System.setProperty("org.slf4j.simpleLogger.logFile", "System.out");
		System.setProperty("org.slf4j.simpleLogger.showThreadName", "false");
		System.setProperty("org.slf4j.simpleLogger.levelInBrackets", "true");
	}

	private static Host current;
	public final Channels c2s = new Channels();
	public final Channels s2c = new Channels();
	public final Map<class_8710.class_9154<?>, ClientPlayNetworking.PlayPayloadHandler> clientReceivers = new HashMap<>();
	public final Map<class_8710.class_9154<?>, ServerPlayNetworking.PlayPayloadHandler> serverReceivers = new HashMap<>();
	private final Map<Event<?>, List<Object>> listeners = new HashMap<>();
	private final Deque<Runnable> serverInbox = new ArrayDeque<>();
	private final MinecraftServer server = new MinecraftServer();
	private final Path runDir;
	private final JsonObject entrypoints;
	private final class_310 client;
	private final class_3222 player;
	private int mouseX;
	private int mouseY;

	/** Boots the mod and connects the player [name]; [runDir] is the client's run folder. */
	public Host(Path runDir, String name) throws IOException, ReflectiveOperationException {
		current = this;
		this.runDir = Files.createDirectories(runDir);
		try (Reader json = new InputStreamReader(Host.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
			entrypoints = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints");
		}
		for (ModInitializer main : entrypoints("main", ModInitializer.class)) {
			main.onInitialize();
		}
		class_2170 commands = server.method_3734();
		for (CommandRegistrationCallback callback : listeners(CommandRegistrationCallback.EVENT)) {
			// Registry access is null here; Fabric passes a real one.
			callback.register(commands.method_9235(), null, class_2170.class_5364.field_25420);
		}
		// The server's sign-in system, which is not part of the mod, takes /token.
		commands.method_9235().register(LiteralArgumentBuilder.<class_2168>literal("token").executes(context -> {
			System.out.println("[sign-in] received a token for " + context.getSource().method_9214());
			return 1;
		}));

		client = new class_310(runDir.toFile());
		for (ClientModInitializer main : entrypoints("client", ClientModInitializer.class)) {
			main.onInitializeClient();
		}
		player = new class_3222(name, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)));
		class_2168 source = new class_2168(name, player);
		client.field_1724 = new class_746(new class_634(command -> serverInbox.add(() -> commands.method_44252(source, command))));
		System.out.println("[host] " + name + " joined");
		for (ClientPlayConnectionEvents.Join join : listeners(ClientPlayConnectionEvents.JOIN)) {
			join.onPlayReady(client.field_1724.field_3944, this, client);
		}
	}

	public static Host current() {
		return current;
	}

	/** The mod's entrypoints under [key] in fabric.mod.json; the kotlin adapter takes an object's INSTANCE. */
	public <T> List<T> entrypoints(String key, Class<T> type) throws ReflectiveOperationException {
		List<T> found = new ArrayList<>();
		for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
			boolean kotlin = entry.isJsonObject() && "kotlin".equals(entry.getAsJsonObject().get("adapter").getAsString());
			Class<?> value = Class.forName(entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString());
			found.add(type.cast(kotlin ? value.getField("INSTANCE").get(null) : value.getConstructor().newInstance()));
		}
		return found;
	}

	public <T> List<T> listeners(Event<T> event) {
		return (List<T>) listeners.computeIfAbsent(event, e -> new ArrayList<>());
	}

	public void toServer(class_8710 payload) {
		class_8710 received = c2s.cross(payload);
		serverInbox.add(() -> serverReceivers.get(received.method_56479()).receive(received, this));
	}

	public void toClient(class_8710 payload) {
		class_8710 received = s2c.cross(payload);
		client.execute(() -> clientReceivers.get(received.method_56479()).receive(received, this));
	}

	/** One tick: the client's queued tasks, END_CLIENT_TICK, the open screen's tick, then the server. */
	public void tick() {
		client.runTasks();
		for (ClientTickEvents.EndTick listener : listeners(ClientTickEvents.END_CLIENT_TICK)) {
			listener.onEndTick(client);
		}
		if (client.field_1755 != null) {
			client.field_1755.method_25393();
		}
		// Server work runs here, on the client's thread and after it, unlike the game's separate
		// server thread.
		for (Runnable task; (task = serverInbox.poll()) != null; ) {
			task.run();
		}
	}

	public void act(String line) {
		System.out.println("> " + line);
		String[] words = line.split(" ", 2);
		String argument = words.length > 1 ? words[1] : "";
		class_437 screen = client.field_1755;
		switch (words[0]) {
			case "type" -> {
				for (char c : argument.toCharArray()) if (screen != null) screen.method_25400(c, 0);
			}
			case "key" -> {
				if (screen != null) screen.method_25404(Integer.parseInt(argument.trim()), 0, 0);
			}
			case "click" -> {
				String[] point = argument.trim().split(" +");
				mouseX = Integer.parseInt(point[0]);
				mouseY = Integer.parseInt(point[1]);
				if (screen != null) screen.method_25402(mouseX, mouseY, 0);
			}
			case "wait" -> {
				for (int i = Integer.parseInt(argument.trim()); i > 0; i--) tick();
			}
			case "look" -> look(screen);
			default -> {
				if (line.startsWith("/")) client.field_1724.field_3944.method_45731(line.substring(1));
				else System.out.println("[host] unknown action: " + line);
			}
		}
	}

	private void look(class_437 screen) {
		if (screen == null) {
			System.out.println("[look] no screen open");
			return;
		}
		class_332 context = new class_332();
		screen.method_25394(context, mouseX, mouseY, 0);
		System.out.println("[look] screen: " + screen.method_25440().getString());
		context.texts.forEach(text -> System.out.println("[look] " + text));
	}

	@Override
	public EnvType getEnvironmentType() {
		// Always SERVER, though a client runs in this process; Fabric Loader reports CLIENT on a
		// physical client.
		return EnvType.SERVER;
	}

	@Override
	public Path getConfigDir() {
		return runDir.resolve("config");
	}

	@Override
	public class_310 client() {
		return client;
	}

	@Override
	public MinecraftServer server() {
		return server;
	}

	@Override
	public class_3222 player() {
		return player;
	}

	/** Starts the host on run/ with the player named by the first argument, reading actions from stdin. */
	public static void main(String[] args) throws Exception {
		Host host = new Host(Path.of("run"), args.length > 0 ? args[0] : "Player");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) {
			if (!line.isBlank()) host.act(line);
		}
	}

	/** One direction's payload types; a payload crosses by being encoded with its codec and decoded again. */
	public static final class Channels implements PayloadTypeRegistry<class_9129> {
		public final Map<class_8710.class_9154<?>, class_8710.class_9155> types = new HashMap<>();

		@Override
		public <T extends class_8710> class_8710.class_9155<? super class_9129, T> register(class_8710.class_9154<T> id, class_9139<? super class_9129, T> codec) {
			class_8710.class_9155 type = new class_8710.class_9155(id, codec);
			types.put(id, type);
			return type;
		}

		class_8710 cross(class_8710 payload) {
			class_9139 codec = types.get(payload.method_56479()).codec();
			class_9129 buf = new class_9129();
			codec.encode(buf, payload);
			buf.flip();
			return (class_8710) codec.decode(buf);
		}
	}
}
