/*
 * Keeps a toolbar's logo in step with the dynamic theme. Each theme emitted while the lifecycle is
 * resumed is decoded into a bitmap and set on the toolbar. A bundled drawable is used instead when
 * there is no theme, no logo path, or the file fails to decode. All decoding goes through the
 * injected BitmapDecoder.
 */
package com.ixtatia.mycar.dynamicbackground.toolbar

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.ixtatia.mbuikit.menu.toolbar.AppFamilyToolbar
import com.ixtatia.mycar.R
import com.ixtatia.mycar.dynamicbackground.DynamicThemeManager
import kotlinx.coroutines.launch

/**
 * Implementation for toolbar image service
 */
class ToolbarImageServiceImpl(
    private val dynamicThemeManager: DynamicThemeManager,
    private val context: Context,
    private val bitmapDecoder: BitmapDecoder
) : ToolbarImageService {

    /**
     * Collection stops when the lifecycle drops below RESUMED and starts again each time it
     * returns, while the outer launch lasts until the lifecycle's scope ends; calling this twice
     * for one toolbar starts two collectors.
     */
    override fun collectToolbarImage(lifecycle: Lifecycle, toolbar: AppFamilyToolbar) {
        lifecycle.coroutineScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                dynamicThemeManager.dynamicThemeFlow.collect {
                    if (it != null) {
                        it.toolbarLogoPath?.let { path ->
                            bitmapDecoder.decodeFile(path)?.let { bitmap ->
                                toolbar.setCustomToolbarLogoBitmap(bitmap)
                            } ?: defaultToolbarImage(toolbar)
                        } ?: defaultToolbarImage(toolbar)
                    } else {
                        defaultToolbarImage(toolbar)
                    }
                }
            }
        }
    }

    /**
     * If the bundled resource also fails to decode, the toolbar keeps whatever logo it already
     * had.
     */
    private fun defaultToolbarImage(appFamilyToolbar: AppFamilyToolbar) {
        bitmapDecoder.decodeResource(context, R.drawable.mb_logo)
            ?.let { appFamilyToolbar.setCustomToolbarLogoBitmap(it) }
    }

    /**
     * Generates a Bitmap from other sources like resource id, file path, etc.
     */
    interface BitmapDecoder {

        /**
         * Generates a bitmap from given [path]
         */
        fun decodeFile(path: String): Bitmap?

        /**
         * Generates a bitmap from given [drawableIdRes]
         */
        fun decodeResource(context: Context, drawableIdRes: Int): Bitmap?
    }
}
