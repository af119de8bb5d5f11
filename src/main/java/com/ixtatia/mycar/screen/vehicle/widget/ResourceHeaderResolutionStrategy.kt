package com.ixtatia.mycar.screen.vehicle.widget

import android.content.Context

/** A fixed header, the string resource [headerStringValue]. */
class ResourceHeaderResolutionStrategy(
    private val context: Context,
    private val headerStringValue: Int
) : HeaderResolutionStrategy {
    override fun resolveHeader(): String = context.getString(headerStringValue)
}
