/*
 * Holds the fallback booking context name as a compile-time string constant.
 */
package com.ixtatia.mycar.aftersales.data.network.models

const val DEFAULT_BOOKING_CONTEXT: String = "default"
