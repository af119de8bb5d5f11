package com.ixtatia.mycar.screen.leafpage.appconfigurator.data

import com.google.gson.annotations.SerializedName

/**
 * A picture of an app product's gallery.
 */
data class AppProductMedia(@SerializedName("url") val url: String?)
