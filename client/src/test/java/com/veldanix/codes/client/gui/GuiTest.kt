/*
 * Checks CanvasTransform against the matrix stack of the test DrawContext for a wide and a tall
 * window, and a kit button's label colour through the text lines that context records.
 */
package com.veldanix.codes.client.gui

import com.veldanix.codes.client.widget.KitButtonWidget
import net.minecraft.class_2561
import net.minecraft.class_327
import net.minecraft.class_332
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class GuiTest {
    @Test
    fun `the canvas is fitted and centred, and points map back through localX and localY`() {
        val tf = CanvasTransform(584, 424)
        for ((w, h) in listOf(427 to 240, 300 to 400)) {
            tf.compute(w, h)
            val ctx = class_332()
            tf.begin(ctx)
            val (x0, y0) = ctx.method_51448().apply(0f, 0f)
            val (x1, y1) = ctx.method_51448().apply(584f, 424f)
            val (x, y) = ctx.method_51448().apply(100f, 50f)
            tf.end(ctx)
            // Centring puts x0 at offsetX and x1 at w minus offsetX, so the corner coordinates sum
            // to w + h; for 427x240 the scale is 240/424, about 0.566, and x0 is about 48.2.
            assertEquals((w + h).toFloat(), x0 + x1 + y0 + y1, 1e-3f)
            assertEquals(minOf(w / 584f, h / 424f), (x1 - x0) / 584f, 1e-4f)
            // localX and localY undo the translate-then-scale, so the mapped point comes back to
            // 100,50.
            assertEquals(100.0, tf.localX(x.toDouble()), 1e-3)
            assertEquals(50.0, tf.localY(y.toDouble()), 1e-3)
        }
    }

    @Test
    fun `a kit button's label takes its accent when active and is dimmed when not`() {
        val button = KitButtonWidget(0, 0, 80, 20, class_2561.method_43470("KIT"), class_327(), CodesUi.ROSA) {}
        fun label() = class_332().also { button.method_25394(it, -1, -1, 0f) }.texts.single()
        assertEquals("\"KIT\" at 40,12 #FF8FC8", label())
        button.field_22763 = false
        assertEquals("\"KIT\" at 40,12 #606470", label())
    }
}
