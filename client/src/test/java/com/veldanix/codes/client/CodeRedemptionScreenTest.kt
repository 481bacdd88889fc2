/*
 * Runs scripted input through a Session on a temporary run folder and checks the transcript that
 * play returns: the redemption screen's code field, its waiting and failed states after Enter, and
 * the link, close and Escape paths.
 */
package com.veldanix.codes.client

import com.veldanix.Session
import java.nio.file.Path
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

/**
 * The second screen in the 427x240 window: its button labels are at RESGATAR (155, 219),
 * DISCORD (232, 219) and FECHAR (290, 219).
 */
class CodeRedemptionScreenTest {
    @Test
    fun `typing, Enter and the server's answer`(@TempDir run: Path) {
        val session = Session(run)
        assertTrue("[screen] opened: Terminal de Resgate" in session.play("/codigos", "wait 2"))
        val typed = session.play("type abcd", "key 259", "type " + "x".repeat(40), "look")
        // abcd and a backspace leave abc, and the field's 32-character cap lets in only 29 of the
        // 40 x's.
        assertTrue("\"abc" + "x".repeat(29) + "\" at" in typed, typed)
        val waiting = session.play("wait 1", "key 257", "wait 1", "look")
        assertTrue("\"VERIFICANDO CÓDIGO...\" at 214,160 #FFA500" in waiting, waiting)
        // #8A90A0 and #3CD07A are CodesUi's TXT_DIM and ESMERALDA: RESGATAR is dimmed while the
        // server's answer is awaited and restored once it arrives.
        assertTrue("\"RESGATAR\" at 155,219 #8A90A0" in waiting, waiting)
        val answered = session.play("wait 1", "look")
        assertTrue("\"CÓDIGO INVÁLIDO!\" at 214,160 #FF5555" in answered, answered)
        assertTrue("\"RESGATAR\" at 155,219 #3CD07A" in answered, answered)
    }

    @Test
    fun `DISCORD asks to open the link, FECHAR and Esc close`(@TempDir run: Path) {
        // 161,130 is the middle of the confirm screen's Yes button, which spans x 111-210 and y
        // 120-139 in the 427x240 window.
        val out = Session(run).play("/codigos", "wait 2", "click 232 218", "click 161 130", "click 290 218", "/codigos", "wait 2", "key 256")
        assertTrue("[screen] opened: Do you want to open this link?\n> click 161 130\n[sound] minecraft:ui.button.click\n" +
            "[link] opened https://invite.example/codigos\n[screen] opened: Terminal de Resgate\n" +
            "> click 290 218\n[sound] minecraft:ui.button.click\n[screen] closed\n" in out, out)
        assertTrue(out.endsWith("> key 256\n[screen] closed\n"), out)
    }
}
