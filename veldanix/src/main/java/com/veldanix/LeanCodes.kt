/*
 * Logs one greeting line through the "leancodes" logger when the initializer runs.
 */
package com.veldanix

import net.fabricmc.api.ModInitializer
import org.slf4j.LoggerFactory

object LeanCodes : ModInitializer {
	private val logger = LoggerFactory.getLogger("leancodes")

	override fun onInitialize() {
		logger.info("Hello Fabric world!")
	}
}
