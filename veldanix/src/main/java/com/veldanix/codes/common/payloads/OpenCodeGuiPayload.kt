/*
 * A server-to-client signal with no fields. It is encoded as its tag alone and decodes to this
 * same singleton.
 */
package com.veldanix.codes.common.payloads

object OpenCodeGuiPayload : S2CCodesPayload
