/*
 * Loads a param's drawableResourceId into its ImageView, logging and skipping the load if building
 * fails; this loader does not read clearOnDetach.
 */
package com.ixtatia.ris.enterprise.shared.utils.image

import android.annotation.SuppressLint
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class DrawableImageLoader : BaseImageLoader() {

    @SuppressLint("CheckResult")
    override fun load(param: ImageLoader.Param) {
        try {
            createDrawableRequestBuilder(param = param)
        } catch (e: Exception) {
            MyStarLogger.e("Failed to load image: ${e.message}")
            null
        }?.into(param.imageView)
    }

}
