/*
 * Client-only initializer object whose client setup hook runs but does no work.
 */
package com.veldanix

import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment

@Environment(EnvType.CLIENT)
object LeanCodesClient : ClientModInitializer {
	override fun onInitializeClient() {
	}
}
