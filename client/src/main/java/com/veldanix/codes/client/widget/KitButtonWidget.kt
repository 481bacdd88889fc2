/*
 * Draws a kit button as a CodesUi card in the kit's accent colour, with its label centred on it;
 * when field_22763 is false, the card and label switch to dimmed colours.
 */
package com.veldanix.codes.client.widget

import com.veldanix.codes.client.gui.CodesUi
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.minecraft.class_2561
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_4185

/**
 * Botón de kit: tarjeta dibujada con el color de acento del kit.
 */
@Environment(EnvType.CLIENT)
class KitButtonWidget(
    x: Int, y: Int, width: Int, height: Int,
    text: class_2561,
    private val textRenderer: class_327,
    private val accent: Int,
    onPress: class_4185.class_4241
) : class_4185(x, y, width, height, text, onPress, class_4185.field_40754) {

    override fun method_48579(context: class_332, mouseX: Int, mouseY: Int, delta: Float) {
        val acento = if (field_22763) accent else CodesUi.TXT_DIM
        // The card is highlighted only when method_49606() and field_22763 are both true.
        CodesUi.drawCard(context, method_46426(), method_46427(), field_22758, field_22759, method_49606() && field_22763, acento)
        // The label sits (field_22759 - 8) / 2 + 1 below the top, so a height of 20 places it 7
        // pixels down.
        CodesUi.drawTextoCentrado(
            context, textRenderer, method_25369().string,
            method_46426() + field_22758 / 2, method_46427() + (field_22759 - 8) / 2 + 1,
            if (field_22763) acento else CodesUi.c(0x60, 0x64, 0x70)
        )
    }
}
