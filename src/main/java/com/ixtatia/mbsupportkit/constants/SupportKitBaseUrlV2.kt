/*
 * Region and stage hosts of the second endpoint set, without a trailing slash because the paths
 * appended to them begin with "/".
 */
package com.ixtatia.mbsupportkit.constants

object SupportKitBaseUrlV2 {
    const val ECE_MIC_PROD_URL = "https://query-eu.example"
    const val ECE_MIC_NON_PROD_URL = "https://query-eu-nonprod.example"
    const val ECE_MIC_DEV_URL = "https://query-eu-dev.example"
    const val AMAP_MIC_PROD_URL = "https://query-na.example"
    const val AMAP_MIC_NON_PROD_URL = "https://query-na-nonprod.example"
}
