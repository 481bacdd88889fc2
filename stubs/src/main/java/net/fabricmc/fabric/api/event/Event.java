// Stand-in for Fabric API's Event: the running stand-in host keeps each event's listeners and calls them.
package net.fabricmc.fabric.api.event;

import standin.Host;

public abstract class Event<T> {
	public abstract void register(T listener);

	public static <T> Event<T> create() {
		return new Event<>() {
			@Override
			public void register(T listener) {
				Host.current().listeners(this).add(listener);
			}
		};
	}
}
