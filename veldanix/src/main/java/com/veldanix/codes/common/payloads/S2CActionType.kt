/*
 * Tags that S2CCodesPayload.CODEC writes first to mark which server-to-client payload follows.
 */
package com.veldanix.codes.common.payloads

enum class S2CActionType {
    CODE_RESPONSE,
    OPEN_CODE_GUI
}
