package com.ixtatia.mycar.wallbox.network

/**
 * The wallbox backends; [BaseUrlMapper] builds each one's base URL.
 */
enum class BackendApi {
    CSCS,
    USCS,
    MBCX,
}
