package com.ixtatia.ris.enterprise.mymap.domain.location.urlextractors

import android.location.Location

import java.net.URLDecoder

import okhttp3.HttpUrl

interface UrlLocationExtractor {
    fun fromUrl(url: HttpUrl): Location
    /**
     * Percent escapes in the whole URL are decoded as UTF-8, and "+" also turns into a space.
     */
    fun HttpUrl.toDecodedString(): String = URLDecoder.decode(toString(), "UTF-8")
}
