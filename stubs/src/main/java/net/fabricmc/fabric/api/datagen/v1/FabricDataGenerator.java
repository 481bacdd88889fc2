// Stand-in for Fabric API's FabricDataGenerator: only its type is used.
package net.fabricmc.fabric.api.datagen.v1;

public final class FabricDataGenerator {
}
