/*
 * Rotates bitmaps upright from EXIF orientation data. The orientation can come from a tag value
 * the caller passes in, from a file path, or from a stream read for rotation degrees. Every
 * rotating path goes through rotateImage. rotateImage builds a rotated copy and recycles the
 * input, so after a rotation the caller must use only the returned bitmap.
 */
package com.solvonia.app.presentation.utlis.extensions

import android.graphics.Bitmap
import android.graphics.Matrix

import androidx.exifinterface.media.ExifInterface

import com.solvonia.app.presentation.utlis.Log

import java.io.InputStream

fun Bitmap.rotateImageIfRequired(orientation: Int): Bitmap {
    return when (orientation) {
        ExifInterface.ORIENTATION_ROTATE_90 -> {
            rotateImage(this, 90f)
        }
        ExifInterface.ORIENTATION_ROTATE_180 -> {
            rotateImage(this, 180f)
        }
        ExifInterface.ORIENTATION_ROTATE_270 -> {
            rotateImage(this, 270f)
        }
        else -> {
            // Any other orientation value, including the mirrored ones, returns the same bitmap
            // untouched and unrecycled.
            return this
        }
    }
}

fun getImageRotation(selectedImagePath: String): Int {
    // The ExifInterface constructor throws IOException if the file cannot be read.
    val exifInterface = androidx.exifinterface.media.ExifInterface(selectedImagePath)
    // A missing tag gives ORIENTATION_NORMAL, which the extension above leaves unrotated.
    return exifInterface.getAttributeInt(
        androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION,
        androidx.exifinterface.media.ExifInterface.ORIENTATION_NORMAL
    )
}

fun rotateImageIfRequired(
    bitmap: Bitmap,
    inputStream: InputStream,
): Bitmap {
    val exifInterface = ExifInterface(inputStream)
    val rotationDegrees = exifInterface.rotationDegrees
    var result = bitmap
    // A rotation of 0 keeps the original bitmap, so nothing is copied or recycled.
    if (rotationDegrees != 0) {
        Log.d("rotateImageIfRequired degree: $rotationDegrees")
        result = rotateImage(result, rotationDegrees.toFloat())
    }
    return result
}

private fun rotateImage(img: Bitmap, degree: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(degree)
    // Filtering is on, so the rotated pixels are smoothed.
    val rotatedImg = Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
    // The source is recycled here, so any other reference to it becomes unusable.
    img.recycle()
    return rotatedImg
}
