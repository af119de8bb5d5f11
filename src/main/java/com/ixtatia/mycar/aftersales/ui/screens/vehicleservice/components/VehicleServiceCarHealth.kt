/*
 * Renders a car health card whose entries are embedded Android views, shown only when the list is
 * non-null and non-empty. VehicleServiceCarHealth wraps a title, small margin and divider around
 * CarHealthElements, then adds a default margin below the card. CarHealthElements builds one
 * AdditionalControlView per config, with dividers between entries. It passes the caller the layout
 * coordinates of the entry whose tag matches the last warning config.
 */
package com.ixtatia.mycar.aftersales.ui.screens.vehicleservice.components

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import com.ixtatia.mycar.aftersales.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlConfig
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.AdditionalControlView
import com.ixtatia.mycar.screen.utils.MyStarPreview
import com.branovex.mbuidesignkit.interoperability.utils.extensions.dpToPx

@Composable
fun VehicleServiceCarHealth(
    additionalControlConfigs: List<AdditionalControlConfig>?,
    onWarningIndicatorRequired: (LayoutCoordinates) -> Unit
) {
    // A null or empty list emits nothing at all, not even the trailing margin.
    additionalControlConfigs?.let {
        if (it.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .shadow(
                        elevation = AppTheme.dimensions.elevation2
                    )
                    .wrapContentHeight()
                    .background(color = AppTheme.colors.surface1),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                VehicleServiceCardTitle(
                    title = stringResource(R.string.mystar_leafpage_aftersales_legal_vehicle_services_car_health)
                )
                VehicleServiceSmallMargin()
                VehicleServiceDivider()
                CarHealthElements(it, onWarningIndicatorRequired)
            }
            // Placed outside the Column, so the spacing sits below the shadowed card rather than
            // inside it.
            VehicleServiceDefaultMargin()
        }
    }
}

@Composable
fun CarHealthElements(
    additionalControlConfigs: List<AdditionalControlConfig>,
    onWarningIndicatorRequired: (LayoutCoordinates) -> Unit
) {
    // Only the last entry flagged as warning reports its position
    val lastWarning = additionalControlConfigs.lastOrNull { additionalControlConfig ->
        additionalControlConfig.isWarning
    }

    Column(
        modifier = Modifier.background(color = AppTheme.colors.surface1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        additionalControlConfigs.forEachIndexed { index, additionalControlConfig ->
            val isLast = index == additionalControlConfigs.lastIndex
            // Both values are read here during composition, because the update lambda is not
            // composable and cannot read CompositionLocals.
            val padding = AppTheme.dimensions.paddingDefault
            val isLayoutRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
            // onGloballyPositioned fires whenever the view's position or size changes, so the
            // warning callback can run many times for the same entry.
            AndroidView(
                factory = { context ->
                    AdditionalControlView(context)
                },
                modifier = Modifier.onGloballyPositioned { layoutCoordinates ->
                    if (lastWarning?.tag == additionalControlConfig.tag) {
                        // Matching is by tag, so any entry sharing the last warning's tag also
                        // reports its coordinates.
                        onWarningIndicatorRequired(layoutCoordinates)
                    }
                },
                update = { view ->
                    view.setup(additionalControlConfig)
                    with(view.binding.btnHint) {
                        // The hint button's width is reset to wrap content on every update, after
                        // setup has applied the config.
                        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        isLayoutRtl.let {
                            if (it) {
                                // setPadding takes physical left, top, right, bottom. In RTL the
                                // gap goes on the right, otherwise on the left. The dp value is
                                // truncated before conversion, so 16.5.dp becomes 16.
                                setPadding(0, 0, dpToPx(padding.value.toInt()), 0)
                            } else {
                                setPadding(dpToPx(padding.value.toInt()), 0, 0, 0)
                            }
                        }
                    }
                }
            )
            // The title's divider already sits above the first entry, so only gaps between entries
            // get one.
            if (!isLast) {
                VehicleServiceDivider()
            }
        }
    }
}

@MyStarPreview
@Composable
fun VehicleServiceCarHealthPreview() {
    AppTheme {
        // A null list makes the preview show nothing.
        VehicleServiceCarHealth(null) { }
    }
}
