/*
 * Loads a param's url into its ImageView through the simple builder, logging and skipping the load
 * if building fails, then calls clearOnDetach on the returned target when the flag is set.
 */
package com.ixtatia.ris.enterprise.shared.utils.image

import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class SimpleImageLoader : BaseImageLoader() {

    override fun load(param: ImageLoader.Param) {
        val requestBuilder = try {
            createSimpleRequestBuilder(param = param)
        } catch (e: Exception) {
            MyStarLogger.e("Failed to load image: ${e.message}")
            null
        }?.into(param.imageView)
        if (param.clearOnDetach) {
            requestBuilder?.clearOnDetach()
        }
    }

}
