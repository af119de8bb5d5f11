/*
 * Loads a param's url into its ImageView with a cross-fade transition, with the request tied to
 * the fragment passed in.
 */
package com.ixtatia.ris.enterprise.shared.utils.image

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class CrossFadeImageLoader(private val fragment: Fragment) : BaseImageLoader() {

    @SuppressLint("CheckResult")
    override fun load(param: ImageLoader.Param) {
        // If building fails, the error is logged and the transition, into and clearOnDetach steps
        // are all skipped through the safe calls.
        val requestBuilder = try {
            createCrossFadeRequestBuilder(fragment = fragment, param = param)
        } catch (e: Exception) {
            MyStarLogger.e("Failed to load image: ${e.message}")
            null
        }?.transition(DrawableTransitionOptions.withCrossFade())
            ?.into(param.imageView)
        if (param.clearOnDetach) {
            requestBuilder?.clearOnDetach()
        }
    }

}
