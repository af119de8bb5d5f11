package com.ixtatia.mycar.aftersales.data.network

/**
 * The accept header that picks a version of the aftersales vehicle API.
 */
enum class AftersalesApiVersion(val versionName: String) {
    VERSION_1("application/vnd.aftersales.v1+json"),
    VERSION_2("application/vnd.aftersales.v2+json")
}
