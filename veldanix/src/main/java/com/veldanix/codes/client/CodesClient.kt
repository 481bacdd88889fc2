/*
 * Sets up the client: starts TokenManager, then registers one receiver for S2CCodesPayload.ID
 * whose handling runs on the client thread through client.execute. An OpenCodeGuiPayload opens a
 * fresh CodeRedemptionScreen, discarding any typed code. A CodeResponsePayload goes to setFeedback
 * when that screen is showing; otherwise its message is sent to the player as plain text, without
 * its colour.
 */
package com.veldanix.codes.client

import com.veldanix.codes.common.payloads.CodeResponsePayload
import com.veldanix.codes.common.payloads.OpenCodeGuiPayload
import com.veldanix.codes.common.payloads.S2CCodesPayload
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_2561

@Environment(EnvType.CLIENT)
class CodesClient : ClientModInitializer {

    override fun onInitializeClient() {
        // Inicializa o gerenciador de token
        TokenManager.init()
        ClientPlayNetworking.registerGlobalReceiver(S2CCodesPayload.ID) { payload, context ->
            val client = context.client()
            client.execute {
                when (payload) {
                    is OpenCodeGuiPayload -> {
                        client.method_1507(CodeRedemptionScreen())
                    }
                    is CodeResponsePayload -> {
                        val currentScreen = client.field_1755
                        if (currentScreen is CodeRedemptionScreen) {
                            currentScreen.setFeedback(payload.message, payload.color)
                        } else {
                            // With no player present the reply is dropped silently.
                            client.field_1724?.method_43496(class_2561.method_30163(payload.message))
                        }
                    }
                }
            }
        }
    }
}
