/*
 * Blurs a bitmap with RenderScript's intrinsic blur and can then tint it with a colour resource.
 * The blurred pixels are copied back into the input bitmap, and that same object is returned, so
 * callers see their bitmap changed in place.
 */
package com.solvonia.app.presentation.base.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import androidx.core.content.ContextCompat

object BlurBuilder {

    fun blur(context: Context, image: Bitmap, overlayColor: Int? = null, radius: Float = 25f): Bitmap {
        val outputBitmap = Bitmap.createBitmap(image)
        val renderScript = RenderScript.create(context)
        val theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript))
        val tmpIn = Allocation.createFromBitmap(renderScript, image)
        val tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap)
        // ScriptIntrinsicBlur accepts radii up to 25, so the default is the strongest blur.
        theIntrinsic.setRadius(radius)
        theIntrinsic.setInput(tmpIn)
        theIntrinsic.forEach(tmpOut)
        // This write needs the input bitmap to be mutable.
        tmpOut.copyTo(image)
        // overlayColor is a colour resource id, resolved through ContextCompat, not a colour
        // value.
        if (overlayColor != null) {
            val colorCanvas = Canvas(image)
            // drawColor blends over the blur, so a translucent colour tints the image instead of
            // hiding it.
            colorCanvas.drawColor(ContextCompat.getColor(context, overlayColor))
        }
        return image
    }

}
