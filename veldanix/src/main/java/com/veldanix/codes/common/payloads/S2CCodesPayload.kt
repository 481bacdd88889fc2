/*
 * The server-to-client counterpart of C2SCodesPayload. Both subtypes share ID, and CODEC prefixes
 * each one with an S2CActionType tag, then dispatches on that tag when decoding.
 * CodeResponsePayload writes its fields after the tag, while OpenCodeGuiPayload writes nothing
 * more.
 */
package com.veldanix.codes.common.payloads

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

sealed interface S2CCodesPayload : class_8710 {
    companion object {
        val ID = class_8710.class_9154<S2CCodesPayload>(class_2960.method_60655("exampledev", "codes_s2c"))
        val CODEC: class_9139<class_9129, S2CCodesPayload> = class_9139.method_56438({ payload, buf ->
            when (payload) {
                is CodeResponsePayload -> {
                    buf.method_10817(S2CActionType.CODE_RESPONSE)
                    CodeResponsePayload.DIRECT_CODEC.encode(buf, payload)
                }

                is OpenCodeGuiPayload -> {
                    // Nothing follows this tag, so decoding OPEN_CODE_GUI must not read any
                    // further bytes.
                    buf.method_10817(S2CActionType.OPEN_CODE_GUI)
                }
            }
        }, { buf ->
            when (buf.method_10818(S2CActionType::class.java)) {
                S2CActionType.CODE_RESPONSE -> CodeResponsePayload.DIRECT_CODEC.decode(buf)
                S2CActionType.OPEN_CODE_GUI -> OpenCodeGuiPayload
            }
        })
    }

    /**
     * Every subtype reports the shared ID, so the registration in CodesMain sends all of them
     * through this single CODEC.
     */
    override fun method_56479(): class_8710.class_9154<out S2CCodesPayload> = ID
}
