/*
 * Client request to redeem a code. Its wire form is only the code string, with the REDEEM_CODE tag
 * added ahead of it by C2SCodesPayload.CODEC.
 */
package com.veldanix.codes.common.payloads

import net.minecraft.class_9129
import net.minecraft.class_9139

data class RedeemCodePayload(val code: String) : C2SCodesPayload {
    companion object {
        val DIRECT_CODEC: class_9139<class_9129, RedeemCodePayload> =
            class_9139.method_56438(
                { value, buf -> buf.method_10814(value.code) },
                { buf -> RedeemCodePayload(buf.method_19772()) }
            )
    }
}
