package com.ixtatia.ris.enterprise.shared.appwidget.medium.model

import android.graphics.Bitmap
import com.ixtatia.ris.enterprise.shared.appwidget.api.WidgetControl
import com.ixtatia.ris.enterprise.shared.appwidget.model.State
import com.ixtatia.ris.enterprise.shared.features.charging.SocBatteryState

/**
 * What the medium home screen widget shows: as the small one, plus its remote control buttons.
 */
data class MediumWidgetUiViewState(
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
    val widgetControls: List<WidgetControl>? = null,
)
