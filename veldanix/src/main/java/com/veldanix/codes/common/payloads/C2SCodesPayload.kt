/*
 * All client-to-server codes messages share one ID and one CODEC. Encoding writes a C2SActionType
 * tag, then the subtype's own DIRECT_CODEC output. Decoding reads the tag first and hands the rest
 * to the matching DIRECT_CODEC. A new subtype therefore needs a new enum constant and a branch in
 * both lambdas.
 */
package com.veldanix.codes.common.payloads

import net.minecraft.class_2960
import net.minecraft.class_8710
import net.minecraft.class_9129
import net.minecraft.class_9139

sealed interface C2SCodesPayload : class_8710 {
    companion object {
        val ID = class_8710.class_9154<C2SCodesPayload>(class_2960.method_60655("exampledev", "codes_c2s"))
        val CODEC: class_9139<class_9129, C2SCodesPayload> = class_9139.method_56438({ payload, buf ->
            when (payload) {
                is RedeemCodePayload -> {
                    // The tag must precede the payload fields, because decode reads it with
                    // method_10818 before anything else.
                    buf.method_10817(C2SActionType.REDEEM_CODE)
                    RedeemCodePayload.DIRECT_CODEC.encode(buf, payload)
                }
            }
        }, { buf ->
            when (buf.method_10818(C2SActionType::class.java)) {
                C2SActionType.REDEEM_CODE -> RedeemCodePayload.DIRECT_CODEC.decode(buf)
            }
        })
    }

    override fun method_56479(): class_8710.class_9154<out C2SCodesPayload> = ID
}
