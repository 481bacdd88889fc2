/*
 * Mod entry point that registers the two play-phase codes payload types with their codecs, then
 * starts CodesServer only on a dedicated server.
 */
package com.veldanix.codes.common

import com.veldanix.codes.common.payloads.C2SCodesPayload
import com.veldanix.codes.common.payloads.S2CCodesPayload
import com.veldanix.codes.server.CodesServer
import net.fabricmc.api.EnvType
import net.fabricmc.api.ModInitializer
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry
import net.fabricmc.loader.api.FabricLoader

class CodesMain : ModInitializer {
    override fun onInitialize() {
        // This runs in both environments, because each side needs the codecs to encode and decode
        // these payloads.
        registerPayloads()

        // On a client, the environment type is CLIENT even when it hosts a world, so
        // CodesServer.init is skipped there.
        if (FabricLoader.getInstance().environmentType == EnvType.SERVER) {
            CodesServer.init()
        }
    }

    private fun registerPayloads() {
        val s2cRegistry = PayloadTypeRegistry.playS2C()
        val c2sRegistry = PayloadTypeRegistry.playC2S()

        s2cRegistry.register(S2CCodesPayload.ID, S2CCodesPayload.CODEC)
        c2sRegistry.register(C2SCodesPayload.ID, C2SCodesPayload.CODEC)
    }
}
