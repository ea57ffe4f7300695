/*
 * Shows a blurred snapshot of the activity's container_root view as a full-screen image, and
 * tapping it navigates back. onCreate captures the snapshot through the drawing cache before this
 * fragment's own view exists. onCreateView then blurs the snapshot, tints it with
 * colorTextDisabled and places it on a white background.
 */
package com.solvonia.app.presentation.base.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.solvonia.app.R
import com.solvonia.app.dagger.Injector
import com.solvonia.app.presentation.navigation.NavigationManager
import com.solvonia.app.presentation.utlis.Log
import javax.inject.Inject

class BlurFragment : Fragment(){

    private lateinit var viewCont : View
    private var bmp : Bitmap? = null
    @Inject
    lateinit var navigationManager: NavigationManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before the click listener can use navigationManager.
        Injector.presentationComponent().inject(this)
        // A failed capture is only logged and leaves bmp null, and the fragment then shows a plain
        // white view.
        try {
            activity?.apply {
                viewCont = window.decorView.findViewById(R.id.container_root)
                viewCont.buildDrawingCache()
                // The cache is copied into a mutable ARGB_8888 bitmap because destroyDrawingCache
                // releases the cache, and BlurBuilder writes into the bitmap it receives.
                bmp = viewCont.drawingCache.copy(Bitmap.Config.ARGB_8888, true)
                viewCont.destroyDrawingCache()
            }
        }catch (e:Exception){
            Log.e(e)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ImageView(context).apply {
            // Inside this block, this is the fragment's Context, which both BlurBuilder and
            // ContextCompat use.
            this@BlurFragment.context?.apply {
                bmp?.let {
                    setImageBitmap(BlurBuilder.blur(this, it, com.solvonia.app.R.color.colorTextDisabled))
                }
                setBackgroundColor(ContextCompat.getColor(this, com.solvonia.app.R.color.colorWhite))
            }
            setOnClickListener {
                navigationManager.back()
            }
        }
    }


}
