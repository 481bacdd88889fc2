package com.veldanix.codes.client

import com.veldanix.Session
import java.nio.file.Files
import java.nio.file.Path
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class ClientTest {
    @Test
    fun `the server's payloads open the screen, set its feedback, or reach the chat`(@TempDir run: Path) {
        val session = Session(run)
        // One tick after the command is not enough; the screen appears on the next.
        assertFalse("[screen] opened" in session.play("/codigos", "wait 1"))
        val shown = session.play("wait 1", "look")
        assertTrue("[screen] opened: Terminal de Resgate" in shown, shown)
        assertFalse("[texture] missing" in shown, shown)
        // RESGATAR's label is at (174, 150).
        val answered = session.play("type nada", "wait 1", "click 174 149", "wait 2", "look")
        assertTrue("\"§cCódigo inválido!\" at 213,172 #FF5555" in answered, answered)
        val closed = session.play("click 174 149", "key 256", "wait 2")
        // A response that arrives after the screen closed is shown in chat.
        assertTrue("[screen] closed\n> wait 2\n[chat] §cCódigo inválido!" in closed, closed)
    }

    @Test
    fun `the token file is sent once, 40 ticks after joining`(@TempDir run: Path) {
        Files.writeString(run.resolve("nunca_compartilhe_esse_arquivo.token"), "  segredo-123 \n")
        val session = Session(run)
        // 39 ticks send nothing, the 40th sends, and 40 more send nothing because the token was
        // cleared.
        assertFalse("/token" in session.play("wait 39"))
        assertTrue("[server] Steve ran /token segredo-123\n" in session.play("wait 1"))
        assertFalse("/token" in session.play("wait 40"))
    }

    @Test
    fun `no token file, an empty one, or a server without the mod, gets nothing`(@TempDir run: Path) {
        assertFalse("/token" in Session(run).play("wait 41"))
        Files.writeString(run.resolve("nunca_compartilhe_esse_arquivo.token"), " \n")
        assertFalse("/token" in Session(run).play("wait 41"))
        Files.writeString(run.resolve("nunca_compartilhe_esse_arquivo.token"), "segredo")
        // With no server receivers, canSend is false, so the token is dropped without sending.
        assertFalse("/token" in Session(run).apply { host.serverReceivers.clear() }.play("wait 41"))
    }
}
