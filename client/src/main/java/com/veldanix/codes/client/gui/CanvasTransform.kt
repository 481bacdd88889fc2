package com.veldanix.codes.client.gui

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_332

/**
 * Encaixa uma tela virtual de canvasW x canvasH na janela: escala igual nos dois eixos, centralizada.
 * Desenhos entre [begin] e [end] usam coordenadas da tela virtual; [localX]/[localY] levam um ponto
 * da janela (o mouse) de volta a ela.
 */
@Environment(EnvType.CLIENT)
class CanvasTransform(private val canvasW: Int, private val canvasH: Int) {
    private var scale = 1f
    private var offsetX = 0f
    private var offsetY = 0f

    fun compute(screenW: Int, screenH: Int) {
        // A 427x240 window gives scale min(0.731, 0.566) = 0.566 and offsetX = (427 - 330.6) / 2 ≈
        // 48, with offsetY 0, so the bars fall left and right.
        scale = minOf(screenW.toFloat() / canvasW, screenH.toFloat() / canvasH)
        offsetX = (screenW - canvasW * scale) / 2
        offsetY = (screenH - canvasH * scale) / 2
    }

    fun localX(x: Double): Double = (x - offsetX) / scale

    fun localY(y: Double): Double = (y - offsetY) / scale

    /**
     * Pushes the matrix stack. Each begin needs exactly one end to pop it.
     */
    fun begin(ctx: class_332) {
        val matrices = ctx.method_51448()
        matrices.method_22903()
        matrices.method_46416(offsetX, offsetY, 0f)
        matrices.method_22905(scale, scale, 1f)
    }

    fun end(ctx: class_332) {
        ctx.method_51448().method_22909()
    }

    /** Recorta o desenho ao retângulo (x1, y1)-(x2, y2) da tela virtual. */
    fun scissor(ctx: class_332, x1: Int, y1: Int, x2: Int, y2: Int) {
        ctx.method_44379(
            (offsetX + x1 * scale).toInt(), (offsetY + y1 * scale).toInt(),
            (offsetX + x2 * scale).toInt(), (offsetY + y2 * scale).toInt()
        )
    }
}
