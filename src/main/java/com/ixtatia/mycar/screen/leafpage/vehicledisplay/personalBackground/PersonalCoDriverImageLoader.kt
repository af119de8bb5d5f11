/*
 * Loads a remote background image into an ImageView with Glide. The request carries User-Agent and
 * Authorization headers. loadImage first suspends in getGlideUrlForLink to fetch a refreshed token
 * and build the headers, and only then starts the Glide request. The eTag is used as the cache
 * signature, so a changed eTag makes Glide treat the same url as new content.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.signature.ObjectKey
import com.ixtatia.ris.enterprise.rcp.RemoteConfiguration
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper.getBearerToken

class PersonalCoDriverImageLoader(private val appInfo: RemoteConfiguration.AppInfo) {

    /**
     * This must be called from a coroutine, because building the headers suspends on the token
     * refresh.
     */
    suspend fun loadImage(
        requireContext: Context,
        url: String,
        eTag: String,
        ivImage: ImageView,
        requestListener: RequestListener<Drawable>
    ) {
        // ObjectKey(eTag) is part of Glide's cache key. For example, the same url with eTag "a"
        // and then "b" is fetched twice, not served from cache.
        Glide.with(requireContext)
            .load(getGlideUrlForLink(url))
            .listener(requestListener)
            .signature(ObjectKey(eTag))
            .into(ivImage)
    }
    /**
     * A token is requested on every call. If getBearerToken yields null, orEmpty sends an empty
     * Authorization value.
     */
    private suspend fun getGlideUrlForLink(url: String): GlideUrl {
        // The User-Agent value is the string form of appInfo.
        val headers = LazyHeaders.Builder()
            .addHeader(USER_AGENT, appInfo.toString())
            .addHeader(
                AUTHORIZATION,
                IngressRepository.getRefreshedToken().getBearerToken().orEmpty()
            )
            .build()
        return GlideUrl(url, headers)
    }


    /**
     * These are the standard HTTP header names used in getGlideUrlForLink.
     */
    companion object {
        const val AUTHORIZATION = "Authorization"
        const val USER_AGENT = "User-Agent"
    }
}
