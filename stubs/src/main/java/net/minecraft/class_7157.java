// Stand-in for Minecraft 1.21.1's CommandRegistryAccess: only its type is used.
package net.minecraft;

public interface class_7157 {
}
