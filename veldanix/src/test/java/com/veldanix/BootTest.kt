package com.veldanix

import com.veldanix.codes.common.payloads.*
import java.nio.file.Path
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint
import net.minecraft.class_9129
import net.minecraft.class_9139
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class BootTest {
    @Test
    fun `the mod boots from fabric_mod_json and starts the server side`(@TempDir run: Path) {
        val session = Session(run)
        val boot = session.play()
        // These log lines show the entrypoints ran at boot.
        assertTrue("[INFO] leancodes - Hello Fabric world!" in boot, boot)
        // CodesServer ran on the dedicated server: with no codes.json it warns.
        assertTrue("[WARN] leancodes - " in boot && "codes.json" in boot, boot)
        // Each direction has exactly one payload type; actions inside it are told apart by an enum
        // tag.
        assertEquals(setOf(S2CCodesPayload.ID), session.host.s2c.types.keys)
        assertEquals(setOf(C2SCodesPayload.ID), session.host.c2s.types.keys)
        assertEquals(listOf(LeanCodesDataGenerator), session.host.entrypoints("fabric-datagen", DataGeneratorEntrypoint::class.java))
    }

    @Test
    fun `each payload kind crosses its channel behind its enum tag`() {
        fun <T, E : Enum<E>> check(codec: class_9139<class_9129, T>, payload: T, tag: E) {
            // Builds a fresh encoded buffer on each call, so reading the tag does not consume
            // bytes the decode needs.
            fun wire() = class_9129().also { codec.encode(it, payload); it.flip() }
            // The enum tag is the first value on the wire.
            assertEquals(tag, wire().method_10818(tag.javaClass))
            assertEquals(payload, codec.decode(wire()))
        }
        check(S2CCodesPayload.CODEC, CodeResponsePayload("§aok", 0x55FF55), S2CActionType.CODE_RESPONSE)
        check(S2CCodesPayload.CODEC, OpenCodeGuiPayload, S2CActionType.OPEN_CODE_GUI)
        // The spaces survive the round trip; trimming happens only on the server.
        check(C2SCodesPayload.CODEC, RedeemCodePayload(" bemVindo "), C2SActionType.REDEEM_CODE)
    }
}
