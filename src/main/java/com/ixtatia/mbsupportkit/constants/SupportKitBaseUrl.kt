/*
 * Region base URLs of the first endpoint set; AP and AMAP share one host.
 */
package com.ixtatia.mbsupportkit.constants

object SupportKitBaseUrl {
    const val AP_URL = "https://service-na.example/"
    const val ECE_URL = "https://service-eu.example/"
    const val AMAP_URL = "https://service-na.example/"
}
