package com.ixtatia.mycar.screen.leafpage.zev.vehiclebattery

/**
 * The outcome the charging adapter page reports: no error, a network error, or another error.
 */
enum class ErrorType {
    NO_ERROR,
    NETWORK_ERROR,
    GENERAL_ERROR,
}
