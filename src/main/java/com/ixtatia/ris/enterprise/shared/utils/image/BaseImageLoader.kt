/*
 * Builds Glide requests for the shared image loaders. Each protected builder starts a request from
 * either the target view or a given fragment, loads one field of an ImageLoader.Param, and then
 * applies icons and a transform chosen by the Param subtype. The four builders repeat the same
 * when over the sealed Param hierarchy, so a new subtype or option has to be added to each of
 * them. Subclasses take the returned builder, add their own steps such as a transition or a bitmap
 * callback, and start the load themselves; no builder here calls into.
 */
package com.ixtatia.ris.enterprise.shared.utils.image

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.ixtatia.ris.enterprise.shared.ui.CenterCropRoundCornerTransform

/**
 * Holds no state; subclasses implement load and pick the builder that matches what they load and
 * which lifecycle the request should follow.
 */
abstract class BaseImageLoader : ImageLoader {

    /**
     * Loads only param.url as a Drawable; byteArray and drawableResourceId are ignored by this
     * builder.
     */
    protected fun createSimpleRequestBuilder(
        param: ImageLoader.Param
    ): RequestBuilder<Drawable> {
        // Any exception thrown while building the request propagates to the calling loader, which
        // catches and logs it.
        return Glide.with(param.imageView)
            .load(param.url)
            .apply {
                // The option calls below discard their return values and rely on Glide applying
                // them to this same builder, which is why callers suppress CheckResult; the
                // branches cover every Param subtype.
                when (param) {

                    is ImageLoader.Param.WithBothIcon -> {
                        error(param.errorIcon)
                        placeholder(param.placeHolderIcon)
                    }

                    is ImageLoader.Param.WithErrorIcon -> {
                        error(param.errorIcon)
                    }

                    is ImageLoader.Param.WithPlaceHolderIcon -> {
                        placeholder(param.placeHolderIcon)
                    }

                    is ImageLoader.Param.WithRoundedCorners -> {
                        placeholder(param.placeHolderIcon)
                        // This is the builder's apply(options) member, not Kotlin's scope apply,
                        // so the corner transform is merged into the request alongside the
                        // placeholder.
                        apply(
                            RequestOptions().transform(
                                when (param.centerCrop) {
                                    // Example: cornerRadius 12 with centerCrop false uses
                                    // RoundedCorners(12) on the image as loaded; centerCrop true
                                    // uses CenterCropRoundCornerTransform(12) instead.
                                    false -> RoundedCorners(param.cornerRadius)
                                    true -> CenterCropRoundCornerTransform(param.cornerRadius)
                                }
                            )
                        )
                    }

                    is ImageLoader.Param.Simple -> {
                        // NO-OP
                    }

                }
            }
    }

    /**
     * Same options as the simple builder, but the request lifecycle follows the given fragment
     * rather than the target view; only url is loaded.
     */
    protected fun createCrossFadeRequestBuilder(
        fragment: Fragment,
        param: ImageLoader.Param
    ): RequestBuilder<Drawable> {
        return Glide.with(fragment)
            .load(param.url)
            .apply {
                when (param) {

                    is ImageLoader.Param.WithBothIcon -> {
                        error(param.errorIcon)
                        placeholder(param.placeHolderIcon)
                    }

                    is ImageLoader.Param.WithErrorIcon -> {
                        error(param.errorIcon)
                    }

                    is ImageLoader.Param.WithPlaceHolderIcon -> {
                        placeholder(param.placeHolderIcon)
                    }

                    is ImageLoader.Param.WithRoundedCorners -> {
                        // Here the transform is chained on the placeholder call's result, which
                        // relies on placeholder returning this same builder.
                        placeholder(param.placeHolderIcon)
                            .apply(
                                RequestOptions().transform(
                                    when (param.centerCrop) {
                                        false -> RoundedCorners(param.cornerRadius)
                                        true -> CenterCropRoundCornerTransform(param.cornerRadius)
                                    }
                                )
                            )
                    }

                    is ImageLoader.Param.Simple -> {
                        // NO-OP
                    }

                }
            }
    }

    /**
     * Produces a Bitmap request so the caller receives a raw bitmap instead of a drawable;
     * drawableResourceId is ignored.
     */
    protected fun createBitmapRequestBuilder(param: ImageLoader.Param): RequestBuilder<Bitmap> {
        // url takes priority: byteArray is loaded only when url is null, so a Param with both set
        // loads the url.
        return Glide.with(param.imageView)
            .asBitmap()
            .load(if (param.url != null) param.url else param.byteArray)
            .apply {
                when (param) {

                    is ImageLoader.Param.WithBothIcon -> {
                        error(param.errorIcon)
                        placeholder(param.placeHolderIcon)
                    }

                    is ImageLoader.Param.WithErrorIcon -> {
                        error(param.errorIcon)
                    }

                    is ImageLoader.Param.WithPlaceHolderIcon -> {
                        placeholder(param.placeHolderIcon)
                    }

                    is ImageLoader.Param.WithRoundedCorners -> {
                        placeholder(param.placeHolderIcon)
                            .apply(
                                RequestOptions().transform(
                                    when (param.centerCrop) {
                                        false -> RoundedCorners(param.cornerRadius)
                                        true -> CenterCropRoundCornerTransform(param.cornerRadius)
                                    }
                                )
                            )
                    }

                    is ImageLoader.Param.Simple -> {
                        // NO-OP
                    }

                }
            }
    }

    /**
     * Loads drawableResourceId as a Drawable; url and byteArray are ignored by this builder.
     */
    protected fun createDrawableRequestBuilder(param: ImageLoader.Param): RequestBuilder<Drawable> {
        return Glide.with(param.imageView)
            .asDrawable()
            .load(param.drawableResourceId)
            .apply {
                when (param) {

                    is ImageLoader.Param.WithBothIcon -> {
                        error(param.errorIcon)
                        placeholder(param.placeHolderIcon)
                    }

                    is ImageLoader.Param.WithErrorIcon -> {
                        error(param.errorIcon)
                    }

                    is ImageLoader.Param.WithPlaceHolderIcon -> {
                        placeholder(param.placeHolderIcon)
                    }

                    is ImageLoader.Param.WithRoundedCorners -> {
                        placeholder(param.placeHolderIcon)
                            .apply(
                                RequestOptions().transform(
                                    when (param.centerCrop) {
                                        false -> RoundedCorners(param.cornerRadius)
                                        true -> CenterCropRoundCornerTransform(param.cornerRadius)
                                    }
                                )
                            )
                    }

                    is ImageLoader.Param.Simple -> {
                        // NO-OP
                    }

                }
            }
    }

}
