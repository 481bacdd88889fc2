// Stand-in for Fabric Loader's FabricLoader: the stand-in host is the loader.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import net.fabricmc.api.EnvType;
import standin.Host;

public interface FabricLoader {
	static FabricLoader getInstance() {
		return Host.current();
	}

	EnvType getEnvironmentType();

	Path getConfigDir();
}
