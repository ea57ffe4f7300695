/*
 * Holds helpers for image URIs. A URI is resolved to a file path through the MediaStore DATA
 * column, falling back to the URI's own path when the query gives no cursor. That path is decoded
 * to a bitmap, PNG-compressed and Base64-encoded. MIME types come from the content resolver for
 * content URIs, or otherwise from the file extension, with "image/jpeg" as the default.
 */
package com.solvonia.app.presentation.utlis.extensions

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.webkit.MimeTypeMap

import java.io.ByteArrayOutputStream
import java.util.Locale

fun Uri.getRealPathFromURI(context: Context): String {
    val cursor = context.contentResolver.query(this, null, null, null, null)
    return if (cursor == null) path!! else {
        // Only the first row of the query result is read.
        cursor.moveToFirst()
        val idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA)
        cursor.getString(idx).also { cursor.close() }
    }
}

fun Uri.convertToBase64(context: Context): String {
    val file = getRealPathFromURI(context)
    val bitmap = BitmapFactory.decodeFile(file)
    val baos = ByteArrayOutputStream()
    // PNG is lossless, so the quality value 80 is ignored by the compressor.
    bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos)
    val byteArray = baos.toByteArray()
    return Base64.encodeToString(byteArray, Base64.DEFAULT)
}

fun Context.getMimeType(uri: Uri): String {
    val mimeType: String? = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        applicationContext.contentResolver.getType(uri)
    } else {
        // The extension is lowercased before lookup, so "PHOTO.JPG" is matched as "jpg".
        val fileExtension: String = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.getDefault()))
    }
    return mimeType ?: "image/jpeg"
}
