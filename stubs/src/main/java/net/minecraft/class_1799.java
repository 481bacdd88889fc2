// Stand-in for Minecraft 1.21.1's ItemStack: only its type is used.
package net.minecraft;

public final class class_1799 {
}
