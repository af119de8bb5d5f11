/*
 * Pairs a required image URL with an optional thumbnail URL, and is Java-serializable.
 */
package com.ixtatia.ris.enterprise.mymap.features

import java.io.Serializable

data class PoiDetailImageUrl(val thumbnailUrlString: String?, val urlString: String) :
    Serializable
