package com.veldanix.codes.client.gui

import com.veldanix.codes.common.CodesInfo
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_1109
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_3417

/**
 * Cores, texturas e peças de desenho da tela de códigos: só preenchimentos e texto, nas coordenadas
 * de quem chama.
 */
@Environment(EnvType.CLIENT)
object CodesUi {
    /** Cor ARGB opaca. */
    fun c(r: Int, g: Int, b: Int): Int = (0xFF shl 24) or (r shl 16) or (g shl 8) or b

    val TXT_DIM = c(0x8A, 0x90, 0xA0)
    val DOURADO = c(0xF2, 0xC1, 0x4E)
    val ESMERALDA = c(0x3C, 0xD0, 0x7A)
    val PALCO = c(0x16, 0x19, 0x24)
    val BRANCO = c(0xFF, 0xFF, 0xFF)
    val VINHO = c(0x6B, 0x1E, 0x3A)
    val ROSA = c(0xFF, 0x8F, 0xC8)
    val BLURPLE = c(0x58, 0x65, 0xF2)

    val DECO_TOGEPI = CodesInfo.id("textures/gui/deco_togepi.png")
    val DECO_PICHU = CodesInfo.id("textures/gui/deco_pichu.png")

    fun playClick() {
        class_310.method_1551().method_1483().method_4873(class_1109.method_47978(class_3417.field_15015, 1.0f))
    }

    /** A moldura do painel: fundo escuro com borda dourada. */
    fun drawMoldura(ctx: class_332, x: Int, y: Int, w: Int, h: Int) {
        ctx.method_25294(x, y, x + w, y + h, DOURADO)
        // Inset by 2 on every side, leaving a 2-px gold border.
        ctx.method_25294(x + 2, y + 2, x + w - 2, y + h - 2, c(0x0E, 0x10, 0x18))
    }

    /** A placa do título, centrada em cx. */
    fun drawPlaca(ctx: class_332, tr: class_327, texto: String, cx: Int, y: Int) {
        // Adds 12 px of padding on each side of the text.
        val w = larguraTexto(tr, texto) + 24
        // The opaque fill comes first because drawCard's background has only 0x28 alpha, and the
        // frame border would show through it.
        ctx.method_25294(cx - w / 2, y, cx + w / 2, y + 16, PALCO)
        drawCard(ctx, cx - w / 2, y, w, 16, false, DOURADO)
        drawTextoCentrado(ctx, tr, texto, cx, y + 4, DOURADO, VINHO)
    }

    /** Card esquadrejado: fundo e borda na cor de acento, mais vivos quando em destaque. */
    fun drawCard(ctx: class_332, x: Int, y: Int, w: Int, h: Int, destaque: Boolean, acento: Int = ESMERALDA) {
        // The accent's own alpha is replaced: 0x60 when highlighted, 0x28 otherwise.
        ctx.method_25294(x, y, x + w, y + h, ((if (destaque) 0x60 else 0x28) shl 24) or (acento and 0xFFFFFF))
        val borda = if (destaque) acento else ((0xA0 shl 24) or (acento and 0xFFFFFF))
        ctx.method_25294(x, y, x + w, y + 1, borda)
        ctx.method_25294(x, y + h - 1, x + w, y + h, borda)
        // The side edges skip the top and bottom rows, so the translucent border is not blended
        // twice at the corners.
        ctx.method_25294(x, y + 1, x + 1, y + h - 1, borda)
        ctx.method_25294(x + w - 1, y + 1, x + w, y + h - 1, borda)
    }

    fun drawTexto(ctx: class_332, tr: class_327, texto: String, x: Int, y: Int, cor: Int) {
        ctx.method_51439(tr, class_2561.method_30163(texto), x, y, cor, false)
    }

    /** Texto centrado em cx; com [sombra], uma cópia nessa cor fica 1 px abaixo e à direita. */
    fun drawTextoCentrado(ctx: class_332, tr: class_327, texto: String, cx: Int, y: Int, cor: Int, sombra: Int? = null) {
        // Integer halving: an odd width of 7 starts at cx - 3, leaving the text half a pixel right
        // of centre.
        val x = cx - larguraTexto(tr, texto) / 2
        if (sombra != null) drawTexto(ctx, tr, texto, x + 1, y + 1, sombra)
        drawTexto(ctx, tr, texto, x, y, cor)
    }

    fun larguraTexto(tr: class_327, texto: String): Int = tr.method_1727(texto)

    /** Brilho em forma de cruz com braços de [size] px. */
    fun drawSparkle(ctx: class_332, x: Int, y: Int, cor: Int = DOURADO, size: Int = 2) {
        // Each arm reaches size px from (x, y), so size 2 gives a 5-px cross.
        ctx.method_25294(x - size, y, x + size + 1, y + 1, cor)
        ctx.method_25294(x, y - size, x + 1, y + size + 1, cor)
    }

    /**
     * Kotlin's uppercase() ignores the locale, so ó becomes Ó the same way on every system.
     */
    fun maiusculo(texto: String): String = texto.uppercase()
}
