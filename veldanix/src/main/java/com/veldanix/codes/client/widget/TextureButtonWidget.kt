/*
 * A client-only button that draws its own face. field_22763 chooses between activeTexture and
 * inactiveTexture, and also between the style-derived text color and colorTextInactive. The
 * constructor passes position, size, message and onPress straight to class_4185, along with
 * class_4185.field_40754. The renderer and both textures are kept only for drawing. method_48579
 * reads the inherited position and size on every call, so a moved or resized button is drawn
 * correctly on the next frame.
 */
package com.veldanix.codes.client.widget

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_2960
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_4185

@Environment(EnvType.CLIENT)
class TextureButtonWidget(
    x: Int,
    y: Int,
    width: Int,
    height: Int,
    message: class_2561,
    private val textRenderer: class_327,
    private val activeTexture: class_2960,
    private val inactiveTexture: class_2960,
    onPress: class_4185.class_4241
) : class_4185(x, y, width, height, message, onPress, class_4185.field_40754) {

    private val colorText = -1 // white
    /**
     * Used for the label whenever field_22763 is false, overriding any color set on the message's
     * style.
     */
    private val colorTextInactive = -6250336

    override fun method_48579(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        val texture = if (field_22763) activeTexture else inactiveTexture
        // When field_22763 is true, a color on the message's style wins; if method_10973 returns
        // null, colorText is used instead.
        val textColor = if (field_22763) {
            (method_25369().method_10866().method_10973()?.method_27716() ?: colorText)
        } else {
            colorTextInactive
        }

        // Draw the texture
        context.method_25290(
            texture,
            method_46426(),
            method_46427(),
            0f,
            0f,
            field_22758,
            field_22759,
            field_22758,
            field_22759
        )

        // Hover effect - slight tint on hover
        if (method_49606() && field_22763) {
            // The overlay covers exactly the button bounds and only appears while field_22763 is
            // true. It is drawn after the texture and before the label, so the label is painted
            // over it.
            context.method_25294(
                method_46426(),
                method_46427(),
                method_46426() + field_22758,
                method_46427() + field_22759,
                0x22FFFFFF
            )
        }

        // Draw centered text. Its top is placed at (height - 8) / 2, treating glyphs as 8 pixels
        // tall; a 20-high button puts it 6 pixels down.
        context.method_27534(
            textRenderer,
            method_25369(),
            method_46426() + field_22758 / 2,
            method_46427() + (field_22759 - 8) / 2,
            textColor
        )
    }
}
