package com.ixtatia.companion.api

import android.content.Context

/**
 * Hands the companion library the application's context.
 */
interface ApplicationContextProvider {
    val context: Context
}
