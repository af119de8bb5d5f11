package com.ixtatia.mmparkinglib

import android.content.Context
import okhttp3.Interceptor

/**
 * What ParkingLib.init needs: the app context, whether the library logs its HTTP traffic itself, and
 * the app's own interceptors.
 */
data class ParkingConfig(
    val context: Context,
    val isLoggingEnabled: Boolean,
    val interceptors: List<Interceptor>
)
