package com.ixtatia.ris.enterprise.shared.utils.image

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * A Glide request listener that only reports the outcome: [loadedOk] after a load, [loadedFail]
 * after a failure. Glide then handles the result as usual (both return false).
 */
class SimpleRequestListener<R : Any>(
    private val loadedOk: () -> Unit,
    private val loadedFail: () -> Unit,
) : RequestListener<R> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<R>,
        isFirstResource: Boolean,
    ): Boolean {
        loadedFail()
        return false
    }

    override fun onResourceReady(
        resource: R,
        model: Any,
        target: Target<R>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        loadedOk()
        return false
    }
}
