/*
 * Lets the user pick a profile photo from the camera or the gallery, shrinks and rotates it, saves
 * it as a new file and uploads it. getPhotoIntent makes a target file, stores its path and
 * FileProvider Uri, and starts the camera. getGalleryImageIntent clears the path and starts the
 * picker. onActivityResult routes the result by request code to processImage and passes the saved
 * file's Uri to the callback. The fields set before launch must survive until the result arrives,
 * since processImage reads them. userPhotoChange then sends a chosen Uri to the user data model.
 */
package com.solvonia.app.presentation.scene.profile.info

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.solvonia.app.model.domain.UserDataModel
import com.solvonia.app.presentation.helper.ErrorConsumer
import com.solvonia.app.presentation.scene.BaseViewModel
import com.solvonia.app.presentation.utlis.Log
import com.solvonia.app.presentation.utlis.extensions.getImageRotation
import com.solvonia.app.presentation.utlis.extensions.getRealPathFromURI
import com.solvonia.app.presentation.utlis.extensions.observableViewModelState
import com.solvonia.app.presentation.utlis.extensions.rotateImageIfRequired
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

class ProfileChangePhotoViewModel @Inject constructor(
    private val userDataModel: UserDataModel,
    private val errorConsumer: ErrorConsumer
) : BaseViewModel {

    /**
     * Set for camera shots and null for gallery picks; on API 28 and below, processImage reads
     * rotation from this path when set and otherwise from a path resolved from the Uri.
     */
    private var imagePath: String? = null

    fun getPhotoIntent(fragment: Fragment) {
        // With no context, or with no external pictures directory (createImageFile returns null),
        // nothing is launched.
        fragment.context?.let { context ->
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val photoFile = createImageFile(context)

            photoFile?.let {
                imagePath = photoFile.absolutePath
                // The authority is the package name plus ".FileProvider" and has to match a
                // provider the app declares.
                imageUri = FileProvider.getUriForFile(context, context.packageName + ".FileProvider", photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                fragment.startActivityForResult(takePictureIntent, REQUEST_CODE_PHOTO)
            }
        }
    }

    /**
     * A camera result force-unwraps this, so getPhotoIntent must have set it before
     * REQUEST_CODE_PHOTO returns.
     */
    var imageUri: Uri? = null

    fun getGalleryImageIntent(fragment: Fragment) {
        imagePath = null
        fragment.startActivityForResult(
            Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            ), REQUEST_CODE_GALLERY_IMAGE
        )
    }

    fun onActivityResult(
        context: Context, requestCode: Int, resultCode: Int, data: Intent?,
        getImageSuccessAction: (Uri) -> Unit
    ) {
        // Only OK results are processed, cancels are only logged and other codes are ignored; the
        // callback runs only when processImage returns a Uri.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    REQUEST_CODE_PHOTO -> {
                        processImage(imageUri!!, context)?.let(getImageSuccessAction)
                    }
                    REQUEST_CODE_GALLERY_IMAGE -> {
                        data?.let {
                            it.dataString?.let {
                                val fileUri = Uri.parse(it)
                                fileUri?.let {
                                    processImage(fileUri, context)?.let(getImageSuccessAction)
                                }
                            }
                        }
                    }
                }
            }
            RESULT_CANCELED -> Log.d("Canceled")
        }
    }

    /**
     * The content stream is reopened for each decode pass because each decode consumes it. The
     * first pass, with inJustDecodeBounds, reads only the dimensions.
     */
    private fun processImage(fileUri: Uri, context: Context): Uri? {
        var fis: InputStream? = null
        var os: FileOutputStream? = null
        return try {
            fis = context.contentResolver.openInputStream(fileUri)

            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeStream(fis, null, options)
            fis?.close()

            var imageHeight = options.outHeight
            var imageWidth = options.outWidth
            var scale = 1
            // Scale doubles until both half-sides divided by it drop below 480. For example, a
            // 2000x1500 image gives half (1000, 750) and scale goes 1 to 2 to 4 (250, 187), so it
            // decodes at about 500x375. Images with neither side above 480 keep scale 1.
            if (imageHeight > DEFAULT_SIZE || imageWidth > DEFAULT_SIZE) {
                val half = Pair(imageHeight / 2, imageWidth / 2)
                while (half.first / scale >= DEFAULT_SIZE || half.second / scale >= DEFAULT_SIZE) {
                    scale *= 2
                }
            }

            fis = context.contentResolver.openInputStream(fileUri)

            options.apply {
                inJustDecodeBounds = false
                inSampleSize = scale
            }

            // A stream that cannot be decoded throws here, and the catch turns that into a null
            // result.
            val bmp = BitmapFactory.decodeStream(fis, null, options)!!

            val rotatedBitmap = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                fis?.close()
                fis = context.contentResolver.openInputStream(fileUri)
                rotateImageIfRequired(bmp, fis!!)
            } else {
                if (imagePath.isNullOrBlank()) {
                    val realPath = fileUri.getRealPathFromURI(context)
                    bmp.rotateImageIfRequired(
                        getImageRotation(realPath)
                    )
                } else
                    bmp.rotateImageIfRequired(
                        getImageRotation(imagePath!!)
                    )
            }

            // If createImageFile returns null, fromFile throws and the result is null. Output is
            // PNG, for which the quality argument 80 has no effect.
            val uri = Uri.fromFile(createImageFile(context))
            os = FileOutputStream(uri.path!!)
            rotatedBitmap.compress(Bitmap.CompressFormat.PNG, 80, os)

            uri

        } catch (ex: Exception) {
            // Any failure is logged and yields null, so the success callback is skipped.
            ex.printStackTrace()
            null
        } finally {
            // Closes only the last opened input stream and the output; earlier inputs were closed
            // before reopening.
            try {
                fis?.close()
                os?.close()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    private fun createImageFile(context: Context): File? {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // The timestamp is accurate to the second, so two calls within the same second produce the
        // same file name.
        val imageFileName = "JPEG_$timeStamp.jpg"

        val dirPath: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return if(dirPath != null)
            File("${dirPath.path}${File.separator}$imageFileName")
        else
            null
    }

    /**
     * The empty onError stops RxJava from reporting an unhandled error when the upload fails.
     */
    fun userPhotoChange(uri: Uri): Disposable = userDataModel.setUserPhoto(uri)
        .observableViewModelState(errorConsumer, true)
        .subscribeBy(
            onError = {}
        )

    companion object {
        const val REQUEST_CODE_PHOTO = 111
        const val REQUEST_CODE_GALLERY_IMAGE = 112
        // These values equal the platform Activity result codes.
        const val RESULT_CANCELED: Int = 0
        const val RESULT_OK: Int = -1
        // Size bound in pixels that drives the power-of-two downsampling in processImage.
        const val DEFAULT_SIZE = 480
    }
}
