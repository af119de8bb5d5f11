package com.ixtatia.mycar.aftersales.data.network.interceptors

/**
 * The values of the x-region header of aftersales requests.
 */
enum class AftersalesRegion {
    EMEA,
    AMAP
}
