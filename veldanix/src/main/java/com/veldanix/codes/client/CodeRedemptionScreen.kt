/*
 * Shows a centred panel where the player types a code; the redeem button sends it to the server as
 * a RedeemCodePayload and shows a waiting message, which setFeedback later replaces with the
 * server's reply. Setup places the text field and two texture buttons at fixed offsets from a
 * 256x186 panel centred in the window, and the render and click overrides recompute that same
 * origin, so layout changes must be made in all three. The tick override re-enables the redeem
 * button from the field's content unless the waiting message is showing, which keeps the button
 * locked after sending until a reply changes the text.
 */
package com.veldanix.codes.client

import com.veldanix.codes.client.widget.TextureButtonWidget
import com.veldanix.codes.common.CodesInfo
import com.veldanix.codes.common.payloads.RedeemCodePayload
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking
import net.minecraft.class_124
import net.minecraft.class_156
import net.minecraft.class_1802
import net.minecraft.class_2561
import net.minecraft.class_2583
import net.minecraft.class_332
import net.minecraft.class_342
import net.minecraft.class_407
import net.minecraft.class_437

// Tela de Resgate (Interface do Usuário)
@Environment(EnvType.CLIENT)
class CodeRedemptionScreen : class_437(class_2561.method_43470("Terminal de Resgate")) {

    @Environment(EnvType.CLIENT)
    companion object {
        private val BACKGROUND_TEXTURE = CodesInfo.id("textures/gui/fundo.png")
        // Texturas do botão nos estados ativo e inativo.
        private val BUTTON_ACTIVE_TEXTURE = CodesInfo.id("textures/gui/botao-1.png")
        private val BUTTON_INACTIVE_TEXTURE = CodesInfo.id("textures/gui/botao.png")
    }

    private lateinit var codeField: class_342
    private lateinit var redeemButton: TextureButtonWidget
    /**
     * Starts empty; besides being drawn, its plain string acts as state: the tick lock and the
     * render colour both test it.
     */
    private var feedbackText: class_2561 = class_2561.method_43473()
    /**
     * Drawn at y + 170 in the render override, and its width also sizes the clickable area tested
     * in the click override.
     */
    private val discordLink = "https://discord.gg/exampleinvite"
    private val discordText = class_2561.method_43470("Servidor do Discord")
        .method_27692(class_124.field_1075)
        .method_27694 { it.method_30938(true) }
    /**
     * The draw call passes these same sizes as the texture dimensions, so the background image is
     * expected to be exactly 256x186.
     */
    private val guiWidth = 256
    private val guiHeight = 186

    override fun method_25426() {
        super.method_25426()

        // Centres the panel: with a window value of 400 by 300, x = (400 - 256) / 2 = 72 and y =
        // (300 - 186) / 2 = 57.
        val x = (this.field_22789 - guiWidth) / 2
        val y = (this.field_22790 - guiHeight) / 2

        // Campo de Texto
        codeField = class_342(this.field_22793, x + 43, y + 86, 170, 20, class_2561.method_43470("Insira o código..."))
        codeField.method_47404(class_2561.method_43470("Insira o código...").method_27692(class_124.field_1063))

        // Layout para botões lado a lado
        val buttonWidth = 70
        val buttonHeight = 20
        val buttonGap = 8 // Espaço entre os botões
        val totalButtonsWidth = (buttonWidth * 2) + buttonGap
        // Two 70-wide buttons plus an 8 gap give 148, so the pair starts at x + (256 - 148) / 2 =
        // x + 54 and the close button at x + 132.
        val buttonsStartX = x + (guiWidth - totalButtonsWidth) / 2

        // Botão de Resgatar
        redeemButton = TextureButtonWidget(
            buttonsStartX, y + 112, buttonWidth, buttonHeight,
            class_2561.method_43470("RESGATAR"), this.field_22793, BUTTON_ACTIVE_TEXTURE, BUTTON_INACTIVE_TEXTURE,
        ) {
            val code = codeField.method_1882()
            // Guards clicks that arrive before the next tick has disabled the button for a blank
            // field.
            if (code.isBlank()) return@TextureButtonWidget

            ClientPlayNetworking.send(RedeemCodePayload(code))
            // This exact text is what the tick override compares against, so both strings must
            // change together.
            setFeedback("Verificando código...", 0xFFA500) // Cor Laranja

            // Stays disabled until setFeedback replaces the waiting text; if no reply comes, the
            // button remains locked while the screen is open.
            redeemButton.field_22763 = false
        }
        this.method_37063(redeemButton)
        // Botão de Fechar
        val closeButton = TextureButtonWidget(
            buttonsStartX + buttonWidth + buttonGap, y + 112, buttonWidth, buttonHeight,
            class_2561.method_43470("FECHAR"), this.field_22793, BUTTON_ACTIVE_TEXTURE, BUTTON_INACTIVE_TEXTURE
        ) {
            // Closes the screen without sending anything.
            this.method_25419()
        }
        this.method_37063(closeButton)

        this.method_25429(codeField)
        this.method_48265(codeField)
    }

    /**
     * Runs every tick, so after any reply the button follows the field again: enabled for
     * non-blank text, disabled for blank.
     */
    override fun method_25393() {
        super.method_25393()
        // Ativa/desativa o botão com base no conteúdo do campo de texto, salvo enquanto espera a resposta
        if (feedbackText.string != "Verificando código...") redeemButton.field_22763 = codeField.method_1882().isNotBlank()
    }

    override fun method_25394(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        // Only the background call of the parent is made, not its render, so the field and buttons
        // are drawn explicitly below.
        super.method_25420(context, mouseX, mouseY, delta)
        val x = (this.field_22789 - guiWidth) / 2
        val y = (this.field_22790 - guiHeight) / 2

        // Desenha a imagem de fundo
        context.method_25290(BACKGROUND_TEXTURE, x, y, 0f, 0f, guiWidth, guiHeight, guiWidth, guiHeight)

        // Textos e Ícones (usando cores hexadecimais)...
        val title = class_2561.method_43470("Cobblemon Central - Codigos").method_27695(class_124.field_1075, class_124.field_1067)
        // Centred by measured width: a title 120 pixels wide starts at x + 68.
        context.method_51439(this.field_22793, title, x + (guiWidth - this.field_22793.method_27525(title)) / 2, y + 12, 0x87CEEB, true)
        // Offsets by 8 so the 16-pixel item icon is centred on x + 130.
        context.method_51427(class_1802.field_8466.method_7854(), x + 130 - 8, y + 48)
        val feedbackWidth = this.field_22793.method_27525(feedbackText)
        // Colour is picked by substring, not from the colour passed to setFeedback: "Verificando
        // código..." contains neither word and is drawn grey.
        val feedbackColor = when {
            feedbackText.string.contains("sucesso") -> 0x55FF55 // Verde
            feedbackText.string.contains("inválido") -> 0xFF5555 // Vermelho
            else -> 0xAAAAAA // Cinza
        }
        context.method_51439(this.field_22793, feedbackText, x + (guiWidth - feedbackWidth) / 2, y + 140, feedbackColor, true)
        val infoText = class_2561.method_43470("Entre no nosso Discord para mais códigos!")
        context.method_51439(this.field_22793, infoText, x + (guiWidth - this.field_22793.method_27525(infoText)) / 2, y + 158, 0xAAAAAA, true)
        context.method_51439(this.field_22793, discordText, x + (guiWidth - this.field_22793.method_27525(discordText)) / 2, y + 170, 0xFFFFFF, true)
        codeField.method_25394(context, mouseX, mouseY, delta)

        // Renderiza os botões por cima de tudo, incluindo o texto
        this.method_25396().forEach { if(it is TextureButtonWidget) it.method_25394(context, mouseX, mouseY, delta) }
    }

    /**
     * Recomputes the same origin as the render override so the hit box matches where the link text
     * was drawn.
     */
    override fun method_25402(mouseX: Double, mouseY: Double, button: Int): Boolean {
        val x = (this.field_22789 - guiWidth) / 2
        val y = (this.field_22790 - guiHeight) / 2
        val linkWidth = this.field_22793.method_27525(discordText)
        val linkX = x + (guiWidth - linkWidth) / 2
        val linkY = y + 170

        // The hit box is the link's measured width by the font's field_2000 height, with both
        // edges inclusive.
        if (mouseX >= linkX && mouseX <= linkX + linkWidth && mouseY >= linkY && mouseY <= linkY + this.field_22793.field_2000) {
            // The confirmation callback opens the link only if the player accepts, then reopens
            // this same screen in both cases, keeping the typed code and feedback.
            this.field_22787?.method_1507(class_407({ confirmed: Boolean ->
                if (confirmed) class_156.method_668().method_670(discordLink)
                this.field_22787?.method_1507(this)
            }, discordLink, true))
            return true // Indica que o clique foi tratado
        }

        // Outside the link, the text field gets the click first; the parent handles it only if the
        // field does not.
        return codeField.method_25402(mouseX, mouseY, button) || super.method_25402(mouseX, mouseY, button)
    }
    override fun method_25404(keyCode: Int, scanCode: Int, modifiers: Int): Boolean {
        // Primeiro, tenta tratar a tecla via 'super' (ex: Esc).
        if (super.method_25404(keyCode, scanCode, modifiers)) {
            return true
        }

        // Depois, passa a tecla pressionada para a caixa de texto.
        return codeField.method_25404(keyCode, scanCode, modifiers)
    }

    /**
     * Characters skip the parent entirely, so only the text field ever receives typed input.
     */
    override fun method_25400(chr: Char, modifiers: Int): Boolean {
        // Delega a entrada de caracteres diretamente para a caixa de texto.
        return codeField.method_25400(chr, modifiers)
    }

    override fun method_25421(): Boolean = false

    /**
     * Called by the redeem button and by the client network receiver when a reply arrives;
     * building a new text also ends the tick lock.
     */
    fun setFeedback(message: String, color: Int) {
        feedbackText = class_2561.method_43470(message).method_27696(class_2583.field_24360.method_36139(color))
    }
}
