package com.ixtatia.ris.enterprise.shared.appwidget.small.model

import android.graphics.Bitmap
import com.ixtatia.ris.enterprise.shared.appwidget.model.State
import com.ixtatia.ris.enterprise.shared.features.charging.SocBatteryState

/**
 * What the small home screen widget shows: the head line (vehicle name or prompt), the vehicle
 * image, the ranges with their fill levels (0..1) and unit, the lock state and the update time.
 */
data class SmallWidgetUiViewState(
    val state: State,
    val headLine: String? = null,
    val image: Bitmap? = null,
    val primaryRange: String? = null,
    val primaryRangeLevel: Float? = null,
    val secondaryRange: String? = null,
    val secondaryRangeLevel: Float? = null,
    val isLocked: Boolean? = null,
    val unit: String? = null,
    val lastUpdatedText: String? = null,
    val isRemoteServicesAvailable: Boolean = false,
    val socBatteryState: SocBatteryState? = null,
)
