/*
 * Shows a client-side screen where the player types a code of up to 32 printable characters and
 * sends it to the server as a RedeemCodePayload, with Discord and close buttons in the footer. All
 * layout uses a fixed 584x424 virtual canvas. tf maps that canvas to the real size in field_22789
 * and field_22790 and converts mouse positions back, so botaoRects gives the same button
 * rectangles to drawing and click handling. Typing, clicks and ticks share codeText, fieldFocused
 * and redeemEnabled. Sending disables the button, and the tick handler turns it back on once the
 * feedback stops matching the verifying text; other code reports the server's answer through
 * setFeedback.
 */
package com.veldanix.codes.client

import com.veldanix.codes.client.gui.CanvasTransform
import com.veldanix.codes.client.gui.CodesUi
import com.veldanix.codes.common.payloads.RedeemCodePayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_156
import net.minecraft.class_2561
import net.minecraft.class_332
import net.minecraft.class_407
import net.minecraft.class_437
import org.lwjgl.glfw.GLFW

/**
 * Terminal de resgate de códigos. Resgatar envia um [RedeemCodePayload]; o status exibido
 * é definido via [setFeedback].
 */
@Environment(EnvType.CLIENT)
class CodeRedemptionScreen : class_437(class_2561.method_43470("Terminal de Resgate")) {

    /**
     * Maps the virtual canvas to the screen; every drawing call and every mouse coordinate goes
     * through it.
     */
    private val tf = CanvasTransform(CANVAS_W, CANVAS_H)

    private val guiLeft = PANEL_X
    private val guiTop = PANEL_Y
    private val guiW = PANEL_W
    private val guiH = PANEL_H

    // Palco e campo de código.
    private val palcoY = guiTop + 40
    private val palcoH = guiH - 100
    private val fieldW = 310
    private val fieldX = guiLeft + (guiW - fieldW) / 2
    /**
     * With the constants: palcoY = 78, palcoH = 280, fieldX = 12 + 125 = 137, fieldY = 78 +
     * 12880/100 = 78 + 128 = 206 (integer division truncates).
     */
    private val fieldY = palcoY + (palcoH * 46 / 100)

    private var codeText = ""
    /**
     * Starts focused so typing works as soon as the screen opens.
     */
    private var fieldFocused = true
    /**
     * Recomputed every tick, so this initial value only holds until the first tick.
     */
    private var redeemEnabled = false
    private var feedbackText = ""
    private var feedbackColor = CodesUi.TXT_DIM

    /**
     * Opened only after the player accepts the confirmation screen built in abrirDiscord.
     */
    private val discordLink = "https://invite.example/codigos"

    companion object {
        private const val CANVAS_W = 584
        private const val CANVAS_H = 424

        private const val PANEL_X = 12
        private const val PANEL_Y = 38
        private const val PANEL_W = 560
        private const val PANEL_H = 380

        private const val PAD = 15
        private const val FIELD_H = 26
        /**
         * Enforced only when characters are typed.
         */
        private const val MAX_CODE = 32
    }

    override fun method_25426() {
        super.method_25426()
        // Computed here as well as every frame, so the first hit test already uses the current
        // size.
        tf.compute(field_22789, field_22790)
    }

    // Botões no rodapé: RESGATAR, DISCORD, FECHAR (coordenadas virtuais). Larguras fixas,
    // centralizadas como bloco.
    private fun botaoRects(): Array<IntArray> {
        val ws = intArrayOf(150, 110, 84)
        val total = ws.sum() + 12 // gap de 6 entre eles
        // Example: total = 344 + 12 = 356, so bx = 12 + 102 = 114 and y = 376. The rectangles are
        // [114,376,150,20], [270,376,110,20] and [386,376,84,20].
        var bx = guiLeft + (guiW - total) / 2
        val y = guiTop + guiH - 42
        return Array(3) { i ->
            val r = intArrayOf(bx, y, ws[i], 20)
            bx += ws[i] + 6
            r
        }
    }

    private fun resgatar() {
        // Enter and the button both reach here, so this guard also blocks repeat sends while
        // redeemEnabled is false.
        if (codeText.isBlank() || !redeemEnabled) return
        CodesUi.playClick()
        ClientPlayNetworking.send(RedeemCodePayload(codeText))
        setFeedback("Verificando código...", 0xFFA500)
        // Disabled until the tick check allows it again, so a second click cannot send the same
        // code twice while waiting.
        redeemEnabled = false
    }

    private fun abrirDiscord() {
        CodesUi.playClick()
        field_22787?.let { ctx ->
            ctx.method_1507(class_407({ confirmed ->
                if (confirmed) class_156.method_668().method_670(discordLink)
                // Runs whether or not the player confirmed, returning to this same instance so the
                // typed code and feedback are kept.
                field_22787?.method_1507(this)
            }, discordLink, true))
        }
    }

    override fun method_25393() {
        super.method_25393()
        // While the feedback is exactly this uppercase text and a code is present, redeemEnabled
        // is left as resgatar set it (false). Any other feedback, or an empty field, makes it
        // follow whether codeText has non-blank content.
        if (feedbackText != "VERIFICANDO CÓDIGO..." || codeText.isBlank()) {
            redeemEnabled = codeText.isNotBlank()
        }
    }

    // Todo o desenho entra no transform.
    override fun method_25420(ctx: class_332, mouseX: Int, mouseY: Int, delta: Float) {}

    override fun method_25394(ctx: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        // Recomputed every frame so a resize takes effect before mouse positions are converted for
        // hover.
        tf.compute(field_22789, field_22790)
        val mx = tf.localX(mouseX.toDouble()).toInt()
        val my = tf.localY(mouseY.toDouble()).toInt()

        super.method_25394(ctx, mouseX, mouseY, delta)

        tf.begin(ctx)

        // 1. Moldura.
        CodesUi.drawMoldura(ctx, guiLeft, guiTop, guiW, guiH)

        // 2. Deco nos cantos e placa do título.
        ctx.method_25290(CodesUi.DECO_TOGEPI, guiLeft + 56, guiTop - 28 + 8, 0f, 0f, 24, 28, 24, 28)
        ctx.method_25290(CodesUi.DECO_PICHU, guiLeft + guiW - 56 - 26, guiTop - 37 + 8, 0f, 0f, 26, 37, 26, 37)
        CodesUi.drawPlaca(ctx, field_22793, "CÓDIGOS", guiLeft + guiW / 2, guiTop - 7)

        // 3. Cabeçalho do terminal.
        CodesUi.drawTexto(ctx, field_22793, "TERMINAL DE RESGATE", guiLeft + PAD, guiTop + 20, CodesUi.TXT_DIM)
        // Chip dourado alinhado com a linha.
        val chipW = 96
        val chipX = guiLeft + guiW - PAD - chipW
        CodesUi.drawCard(ctx, chipX, guiTop + 16, chipW, 16, false, CodesUi.DOURADO)
        CodesUi.drawTextoCentrado(ctx, field_22793, "PRESENTES!", chipX + chipW / 2, guiTop + 21, CodesUi.DOURADO)

        // 4. Palco: card com fundo preenchido e recorte.
        CodesUi.drawCard(ctx, guiLeft + PAD, palcoY, guiW - PAD * 2, palcoH, false, CodesUi.ESMERALDA)
        ctx.method_25294(guiLeft + PAD + 4, palcoY + 5, guiLeft + guiW - PAD - 4, palcoY + palcoH - 4, CodesUi.PALCO)
        // Content from here to the invite line is clipped to the palco's inner rectangle, the same
        // one filled just above.
        tf.scissor(ctx, guiLeft + PAD + 4, palcoY + 5, guiLeft + guiW - PAD - 4, palcoY + palcoH - 4)

        val cx = guiLeft + guiW / 2

        // Título do palco.
        val titulo = "COBBLEMON CENTRAL"
        // titY = 78 + 3360/100 = 111.
        val titY = palcoY + (palcoH * 12 / 100)
        CodesUi.drawTextoCentrado(ctx, field_22793, titulo, cx, titY, CodesUi.BRANCO, CodesUi.VINHO)
        val tw = CodesUi.larguraTexto(field_22793, titulo)
        // Sparkles sit just outside half the measured title width, so they follow the text however
        // wide the font draws it.
        CodesUi.drawSparkle(ctx, cx - tw / 2 - 12, titY + 3)
        CodesUi.drawSparkle(ctx, cx - tw / 2 - 6, titY + 8, size = 1)
        CodesUi.drawSparkle(ctx, cx + tw / 2 + 13, titY + 2, size = 1)
        CodesUi.drawSparkle(ctx, cx + tw / 2 + 7, titY + 7)

        CodesUi.drawTextoCentrado(ctx, field_22793, "RESGATE SEU CÓDIGO E GANHE RECOMPENSAS!", cx, palcoY + (palcoH * 23 / 100), CodesUi.TXT_DIM)

        // Label "SEU CÓDIGO:".
        CodesUi.drawTexto(ctx, field_22793, "SEU CÓDIGO:", fieldX + 2, fieldY - 12, CodesUi.DOURADO)

        // Campo de código: card esquadrejado, destacado enquanto em foco.
        CodesUi.drawCard(ctx, fieldX, fieldY, fieldW, FIELD_H, fieldFocused)
        // Ícone prompt ">" + texto.
        CodesUi.drawTexto(ctx, field_22793, ">", fieldX + 10, fieldY + 9, CodesUi.ESMERALDA)
        // The placeholder shows only when the field is empty and unfocused; a focused empty field
        // takes the other branch and shows just the cursor.
        if (codeText.isEmpty() && !fieldFocused) {
            CodesUi.drawTexto(ctx, field_22793, "INSIRA O CÓDIGO...", fieldX + 22, fieldY + 9, CodesUi.TXT_DIM)
        } else {
            // Mostra a "cauda" do texto se maior que a caixa.
            val maxW = fieldW - 44
            var shown = codeText
            var w = CodesUi.larguraTexto(field_22793, shown)
            // Drops leading characters until the rest fits in maxW = 266, so the end being typed
            // stays visible. The loop re-measures each time and runs at most 32 times.
            while (w > maxW && shown.isNotEmpty()) {
                shown = shown.substring(1)
                w = CodesUi.larguraTexto(field_22793, shown)
            }
            CodesUi.drawTexto(ctx, field_22793, shown, fieldX + 22, fieldY + 9, CodesUi.BRANCO)
            // Cursor piscando.
            if (fieldFocused && System.currentTimeMillis() % 1000 < 500) {
                // Placed right after the shown text, capped at fieldX + fieldW - 8 = 439 so it
                // stays inside the box.
                val cursorX = (fieldX + 23 + CodesUi.larguraTexto(field_22793, shown))
                    .coerceAtMost(fieldX + fieldW - 8)
                ctx.method_25294(cursorX, fieldY + 8, cursorX + 2, fieldY + 18, CodesUi.BRANCO)
            }
        }

        // Feedback (status).
        if (feedbackText.isNotBlank()) {
            // Drawn at 78 + 20160/100 = 279, between the field and the invite line.
            CodesUi.drawTextoCentrado(ctx, field_22793, feedbackText, cx, palcoY + (palcoH * 72 / 100), feedbackColor)
        }

        // Convite ao Discord, no rodapé do palco.
        val invite = "ENTRE NO NOSSO DISCORD PARA MAIS CÓDIGOS!"
        val inviteY = palcoY + palcoH - 22
        CodesUi.drawTextoCentrado(ctx, field_22793, invite, cx, inviteY, CodesUi.TXT_DIM)
        val iw = CodesUi.larguraTexto(field_22793, invite)
        CodesUi.drawSparkle(ctx, cx - iw / 2 - 12, inviteY + 3, CodesUi.ROSA, 1)
        CodesUi.drawSparkle(ctx, cx + iw / 2 + 11, inviteY + 3, CodesUi.ROSA, 1)

        ctx.method_44380()

        // 5. Botões como cards esquadrejados.
        val rects = botaoRects()
        val labels = arrayOf("RESGATAR", "DISCORD", "FECHAR")
        // RESGATAR is greyed while disabled; the click still reaches resgatar, which returns
        // without sending.
        val cores = intArrayOf(
            if (redeemEnabled) CodesUi.ESMERALDA else CodesUi.TXT_DIM,
            CodesUi.BLURPLE,
            CodesUi.TXT_DIM
        )
        for (i in 0..2) {
            val r = rects[i]
            // Ranges are half-open, matching the click test, so a pixel at x + w is outside.
            val hover = mx in r[0] until (r[0] + r[2]) && my in r[1] until (r[1] + r[3])
            CodesUi.drawCard(ctx, r[0], r[1], r[2], r[3], hover, cores[i])
            CodesUi.drawTextoCentrado(ctx, field_22793, labels[i], r[0] + r[2] / 2, r[1] + 7, cores[i])
        }

        tf.end(ctx)
    }

    override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
        // Only the left button is handled here; other buttons go to the superclass.
        if (button != 0) return super.method_25402(mouseX, mouseY, button)
        val mx = tf.localX(mouseX).toInt()
        val my = tf.localY(mouseY).toInt()

        val rects = botaoRects()
        // Uses a fixed 20 for the height, which matches the height in botaoRects; change both
        // together.
        if (my in rects[0][1] until (rects[0][1] + 20)) {
            if (mx in rects[0][0] until (rects[0][0] + rects[0][2])) { resgatar(); return true }
            if (mx in rects[1][0] until (rects[1][0] + rects[1][2])) { abrirDiscord(); return true }
            if (mx in rects[2][0] until (rects[2][0] + rects[2][2])) {
                CodesUi.playClick(); method_25419(); return true
            }
        }

        // Foco no campo de código.
        fieldFocused = mx in fieldX until (fieldX + fieldW) && my in fieldY until (fieldY + FIELD_H)
        return true
    }

    override fun method_25404(keyCode: Int, scanCode: Int, modifiers: Int): Boolean {
        // Closes with the same call the FECHAR button uses, whether or not the field is focused.
        if (keyCode == GLFW.GLFW_KEY_ESCAPE) { method_25419(); return true }
        if (fieldFocused) {
            // Returns true even when resgatar returns early because redeemEnabled is false.
            if ((keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER)
                && codeText.isNotBlank()
            ) { resgatar(); return true }
            if (keyCode == GLFW.GLFW_KEY_BACKSPACE) {
                // Backspace on an empty field falls through to the superclass.
                if (codeText.isNotEmpty()) { codeText = codeText.dropLast(1); return true }
            }
        }
        return super.method_25404(keyCode, scanCode, modifiers)
    }

    override fun method_25400(chr: Char, modifiers: Int): Boolean {
        // Codes below 32 are control characters and are ignored. Once 32 characters are reached,
        // further input goes to the superclass.
        if (fieldFocused && chr.code >= 32 && codeText.length < MAX_CODE) {
            codeText += chr
            return true
        }
        return super.method_25400(chr, modifiers)
    }

    override fun method_25421(): Boolean = false

    /** Define a mensagem de status exibida, sem códigos de formatação e em maiúsculas. */
    fun setFeedback(message: String, color: Int) {
        // Each § together with the character after it is removed before uppercasing, e.g. "§aok"
        // becomes "OK".
        feedbackText = CodesUi.maiusculo(message.replace(Regex("§."), ""))
        // Keeps the low 24 color bits and forces the top byte to 0xFF, e.g. 0xFFA500 becomes
        // 0xFFFFA500.
        feedbackColor = 0xFF000000.toInt() or (color and 0x00FFFFFF)
    }
}
