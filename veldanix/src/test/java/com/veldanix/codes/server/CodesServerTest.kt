package com.veldanix.codes.server

import com.veldanix.Session
import java.nio.file.Files
import java.nio.file.Path
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

/** Through the first screen: its RESGATAR label is at (174, 150), the Discord text at (213, 202). */
class CodesServerTest {
    @Test
    fun `a code is redeemed once per player, also after a restart`(@TempDir run: Path) {
        val config = Files.createDirectories(run.resolve("config/leancodes"))
        // The second command has a leading slash; both run as the server console.
        Files.writeString(config.resolve("codes.json"), """{"BemVindo": ["give {player} minecraft:diamond 3", "/xp add {player} 100"]}""")
        val session = Session(run)
        // Surrounding spaces and mixed case still match "BemVindo".
        val redeemed = session.play("/codigos", "wait 2", "type  bEMvINDO ", "wait 1", "click 174 149", "wait 2", "look")
        assertTrue("[server] Server ran /give Steve minecraft:diamond 3\n[server] Server ran /xp add Steve 100\n" in redeemed, redeemed)
        assertTrue("\"§aCódigo resgatado com sucesso!\" at 213,172 #55FF55" in redeemed, redeemed)
        // A second click resends the same field and is refused without running any commands.
        val again = session.play("click 174 149", "wait 2", "look")
        assertFalse("Server ran" in again, again)
        assertTrue("\"§eVocê já resgatou este código!\"" in again, again)
        // A new Session on the same folder reloads resgatados.json, so the refusal survives a
        // restart.
        val restarted = Session(run).play("/codigos", "wait 2", "type bemvindo", "wait 1", "click 174 149", "wait 2", "look")
        assertFalse("Server ran" in restarted, restarted)
        assertTrue("\"§eVocê já resgatou este código!\"" in restarted, restarted)
    }

    @Test
    fun `RESGATAR with an empty field sends nothing`(@TempDir run: Path) {
        // Backspace (key 259) empties the field, so the click sends nothing and the feedback stays
        // empty in #AAAAAA.
        val idle = Session(run).play("/codigos", "wait 2", "type x", "wait 1", "key 259", "click 174 149", "wait 2", "look")
        assertTrue("\"\" at 213,172 #AAAAAA" in idle, idle)
    }

    @Test
    fun `the Discord text asks to open the link, then the screen returns, and FECHAR closes it`(@TempDir run: Path) {
        // The first click hits the link text, the second confirms the dialog, and the third hits
        // FECHAR.
        val out = Session(run).play("/codigos", "wait 2", "click 213 201", "click 161 130", "click 252 149")
        assertTrue("[screen] opened: Do you want to open this link?\n> click 161 130\n[sound] minecraft:ui.button.click\n" +
            "[link] opened https://discord.gg/exampleinvite\n[screen] opened: Terminal de Resgate\n" in out, out)
        assertTrue(out.endsWith("> click 252 149\n[sound] minecraft:ui.button.click\n[screen] closed\n"), out)
    }
}
