/*
 * Loads a param's url, or its byteArray when url is null, as a Bitmap, either into the param's
 * ImageView or into a caller-supplied CustomTarget.
 */
package com.ixtatia.ris.enterprise.shared.utils.image

import android.annotation.SuppressLint
import android.graphics.Bitmap
import com.bumptech.glide.request.target.CustomTarget
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class BitmapImageLoader : BaseImageLoader() {

    @SuppressLint("CheckResult")
    override fun load(param: ImageLoader.Param) {
        // Only builder creation is inside the try; on failure the error is logged, requestBuilder
        // stays null and the later steps are skipped. clearOnDetach is applied to whatever
        // onResourceReady returns.
        val requestBuilder = try {
            createBitmapRequestBuilder(param = param)
        } catch (e: Exception) {
            MyStarLogger.e("Failed to load image: ${e.message}")
            null
        }?.onResourceReady(imageView = param.imageView, onResourceReadyAction = { imageView, bitmap -> imageView.setImageBitmap(bitmap) })
        if (param.clearOnDetach) {
            requestBuilder?.clearOnDetach()
        }
    }

    /**
     * Delivers the bitmap to target instead of the view; clearOnDetach is not applied on this
     * path.
     */
    @SuppressLint("CheckResult")
    fun loadIntoCustomTarget(param: ImageLoader.Param, target: CustomTarget<Bitmap>) {
        try {
            createBitmapRequestBuilder(param = param)
        } catch (e: Exception) {
            MyStarLogger.e("Failed to load image: ${e.message}")
            null
        }?.into(target)
    }

}
