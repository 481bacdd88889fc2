/*
 * Tags that C2SCodesPayload.CODEC writes first, so that decoding knows which payload follows.
 */
package com.veldanix.codes.common.payloads

enum class C2SActionType {
    REDEEM_CODE
}
