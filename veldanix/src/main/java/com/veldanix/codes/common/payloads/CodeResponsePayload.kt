/*
 * Server reply holding a message string and an Int color. DIRECT_CODEC writes only these two
 * fields; the CODE_RESPONSE tag comes from S2CCodesPayload.CODEC.
 */
package com.veldanix.codes.common.payloads

import net.minecraft.class_9129
import net.minecraft.class_9139

data class CodeResponsePayload(
    val message: String,
    val color: Int
) : S2CCodesPayload {
    companion object {
        val DIRECT_CODEC: class_9139<class_9129, CodeResponsePayload> =
            class_9139.method_56438(
                { value, buf ->
                    buf.method_10814(value.message)
                    // The color is written after the string and read back with readInt in the same
                    // order; changing the order on either side would misread the buffer.
                    buf.method_53002(value.color)
                },
                { buf ->
                    CodeResponsePayload(
                        buf.method_19772(),
                        buf.readInt()
                    )
                }
            )
    }
}
