/*
 * Renders the connected-vehicle layout of a medium Glance app widget from a
 * MediumWidgetUiViewState. ConnectedVehicleMediumWidgetContent stacks two layers in one Box. The
 * first is a row holding a text column and the cropped vehicle picture. The second is a
 * bottom-aligned strip of remote-control tiles. The text column shows the last-update line, the
 * headline and, when remote services are available, the ranges drawn by RangeStatus through
 * RangeRow. Each nullable field of the state hides its part of the layout instead of showing
 * placeholder text. RemoteControlsRow maps each control to an icon with getRemoteControlIcon and
 * to a click target through clickableAppOpener.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.medium.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentSize
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider

import com.ixtatia.mycar.app.widget.R
import com.ixtatia.ris.enterprise.shared.appwidget.api.WidgetControl
import com.ixtatia.ris.enterprise.shared.appwidget.deeplink.RemoteControlDeepLink
import com.ixtatia.ris.enterprise.shared.appwidget.graphics.cropBitmapTransparency
import com.ixtatia.ris.enterprise.shared.appwidget.medium.model.MediumWidgetUiViewState
import com.ixtatia.ris.enterprise.shared.appwidget.service.clickableAppOpener
import com.ixtatia.ris.enterprise.shared.appwidget.small.ui.getMediumBackgroundModifier
import com.ixtatia.ris.enterprise.shared.appwidget.headlineStyle
import com.ixtatia.ris.enterprise.shared.appwidget.common14dp
import com.ixtatia.ris.enterprise.shared.appwidget.common1dp
import com.ixtatia.ris.enterprise.shared.appwidget.common2dp
import com.ixtatia.ris.enterprise.shared.appwidget.common3dp
import com.ixtatia.ris.enterprise.shared.appwidget.common6dp
import com.ixtatia.ris.enterprise.shared.appwidget.iconSize
import com.ixtatia.ris.enterprise.shared.appwidget.marginDefault
import com.ixtatia.ris.enterprise.shared.appwidget.marginSmall
import com.ixtatia.ris.enterprise.shared.appwidget.marginTiny
import com.ixtatia.ris.enterprise.shared.appwidget.primaryTextDistanceUnitStyle
import com.ixtatia.ris.enterprise.shared.appwidget.primaryTextSmallStyle
import com.ixtatia.ris.enterprise.shared.appwidget.primaryTextStyle
import com.ixtatia.ris.enterprise.shared.appwidget.remoteControlsIconHeight
import com.ixtatia.ris.enterprise.shared.appwidget.remoteControlsSize
import com.ixtatia.ris.enterprise.shared.appwidget.risSurfaceColor
import com.ixtatia.ris.enterprise.shared.appwidget.vehicleMediumWidth

/**
 * Top-level content for the medium widget; reads every field it shows straight from widgetData and
 * keeps no state of its own.
 */
@Composable
fun ConnectedVehicleMediumWidgetContent(
    widgetData: MediumWidgetUiViewState
) {
    // Dual range needs both strings present; RangeStatus uses it only to add spacing before the
    // electric icon when a primary range precedes it.
    val isDualRange = widgetData.primaryRange != null && widgetData.secondaryRange != null
    // A Glance Box layers its children, so the remote-controls row added last is drawn over this
    // same area rather than below it.
    Box(
        modifier = getMediumBackgroundModifier(),
        contentAlignment = Alignment.Center
    ) {
        Row(GlanceModifier.fillMaxSize(), horizontalAlignment = Alignment.End) {
            // The start padding equals the width given to the vehicle picture, so the text column
            // is inset by the picture's width.
            Column(
                modifier = GlanceModifier.fillMaxWidth().padding(start = vehicleMediumWidth)
            ) {
                Row(GlanceModifier.wrapContentSize(), horizontalAlignment = Alignment.End) {
                    // With no lastUpdatedText, neither the refresh icon nor the timestamp is
                    // emitted, leaving this row empty.
                    widgetData.lastUpdatedText?.let {
                        Image(
                            provider = ImageProvider(R.drawable.ic_widget_refresh),
                            contentDescription = "Refresh",
                            modifier = GlanceModifier.height(iconSize).wrapContentWidth().padding(end = common3dp),
                            contentScale = ContentScale.Fit
                        )
                        Text(
                            modifier = GlanceModifier.wrapContentSize(),
                            text = it,
                            style = primaryTextSmallStyle,
                            maxLines = 1
                        )
                    }
                }
                widgetData.headLine?.let { //small padding
                    Text(
                        modifier = GlanceModifier.wrapContentSize().padding(top = common1dp, end = marginSmall, bottom = common2dp),
                        text = it,
                        style = headlineStyle,
                        maxLines = 1
                    )
                }
                // Ranges appear only when remote services are available; otherwise the row holds
                // just LockStatus.
                Row(modifier = GlanceModifier.wrapContentSize(), horizontalAlignment = Alignment.Start) {
                    LockStatus(widgetData)

                    if (widgetData.isRemoteServicesAvailable) {
                        RangeStatus(widgetData, isDualRange)
                    }
                }
            }
            // cropBitmapTransparency may yield null, in which case no vehicle image is emitted at
            // all.
            var image = cropBitmapTransparency(widgetData.image)
            image?.let {
                // Height is a 16:9 box derived from the width using its float value, e.g. a width
                // of 160dp gives 160 * 9 / 16 = 90dp.
                Image(
                    provider = ImageProvider(it),
                    contentDescription = "Vehicle Image",
                    modifier = GlanceModifier.width(vehicleMediumWidth).height((vehicleMediumWidth.value * 9 / 16).dp).padding(bottom = common6dp),
                    contentScale = ContentScale.Fit
                )
            }
        }

        // Its own Row fills the Box and aligns to the bottom, placing the tiles along the lower
        // edge over the content above.
        RemoteControlsRow(widgetData)
    }
}

/**
 * Shows the primary range with a combustion icon and the secondary range with a battery icon, each
 * only if its string is non-null. Both use the same widgetData.unit as their suffix.
 */
@Composable
internal fun RangeStatus(widgetData: MediumWidgetUiViewState, isDualRange: Boolean) {
    widgetData.primaryRange?.let { range ->
        RangeRow {
            Image(
                provider = ImageProvider(R.drawable.ic_range_combustion),
                contentDescription = "Range icon",
                modifier = GlanceModifier.wrapContentSize().padding(end = marginTiny),
                contentScale = ContentScale.Fit
            )
            Row {
                Text(
                    text = range,
                    style = primaryTextStyle,
                    maxLines = 1,
                )
                Text(
                    modifier = GlanceModifier.wrapContentSize().padding(start = common1dp),
                    style = primaryTextDistanceUnitStyle,
                    text = widgetData.unit.toString(),
                    maxLines = 1,
                )
            }
        }
    }
    widgetData.secondaryRange?.let { range ->
        RangeRow {
            // The battery icon depends on socBatteryState; when that is null the secondary range
            // text is shown without an icon.
            widgetData.socBatteryState?.let {
                // The extra start margin applies only in dual mode to separate this range from the
                // primary one; a lone electric range starts flush.
                Image(
                    provider = ImageProvider(it.batteryIconRes),
                    contentDescription = "Electric Range icon",
                    modifier = GlanceModifier.wrapContentSize().padding(start = if (isDualRange) marginSmall else 0.dp, end = marginTiny, bottom = common1dp),
                    contentScale = ContentScale.Fit
                )
            }
            Row {
                Text(
                    text = range,
                    style = primaryTextStyle,
                    maxLines = 1,
                )
                Text(
                    modifier = GlanceModifier.wrapContentSize().padding(start = common1dp),
                    style = primaryTextDistanceUnitStyle,
                    text = widgetData.unit.toString(),
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Toggles the vehicle lock status view; currently disabled.
 */
private const val SHOW_VEHICLE_LOCK_STATUS = false

/**
 * With SHOW_VEHICLE_LOCK_STATUS false the early return means this composable emits nothing, so the
 * row in the caller starts with the ranges.
 */
@Composable
internal fun LockStatus(state: MediumWidgetUiViewState) {
    if (!SHOW_VEHICLE_LOCK_STATUS) return
}

/**
 * Three cases come from widgetControls. When it is null, nothing is drawn. When it is empty, one
 * full-width "Control Services" tile opens the app. Otherwise there is one tile per control, each
 * linking to that control's deep link.
 */
@Composable
private fun RemoteControlsRow(
    widgetData: MediumWidgetUiViewState
) {
    Row(GlanceModifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally, verticalAlignment = Alignment.Bottom) {
        widgetData.widgetControls?.let { controls ->

            if (controls.isEmpty()) {
                // defaultWeight plus fillMaxWidth makes this single fallback tile take the whole
                // row width.
                Box(
                    modifier = GlanceModifier
                        .defaultWeight()
                        .fillMaxWidth()
                        .height(remoteControlsSize)
                        .padding(marginDefault)
                        .background(risSurfaceColor)
                        .cornerRadius(marginSmall)
                        .clickableAppOpener(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = GlanceModifier.wrapContentSize().padding(all = marginDefault),
                        text = "Control Services",
                        style = primaryTextStyle,
                        maxLines = 1
                    )
                }
            } else {
                // Every tile has defaultWeight, so the tiles split the row equally. A spacer goes
                // between neighbours but not after the last, e.g. 3 controls get 2 spacers.
                controls.forEachIndexed { index, control ->
                    Box(
                        modifier = GlanceModifier
                            .defaultWeight()
                            .clickableAppOpener(RemoteControlDeepLink.from(control), control)
                            .height(remoteControlsSize)
                            .background(ImageProvider(R.drawable.bg_app_widget_remote_control))
                            .cornerRadius(marginSmall),
                        contentAlignment = Alignment.Center
                    ) {
                        // The tint forces the icon to white whatever colours the drawable has, to
                        // sit on the remote-control background drawable.
                        Image(
                            modifier = GlanceModifier
                                .height(remoteControlsIconHeight).wrapContentWidth().padding(horizontal = marginDefault),
                            provider = ImageProvider(getRemoteControlIcon(control)),
                            contentDescription = "Control",

                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(ColorProvider(Color.White))
                        )
                    }
                    if (index != controls.size - 1) {
                        Spacer(modifier = GlanceModifier.width(common14dp))
                    }
                }
            }
        }
    }
}

/**
 * The when has no else branch, so as an expression it must cover every WidgetControl case; adding
 * a case will not compile until it is given an icon here.
 */
fun getRemoteControlIcon(control: WidgetControl): Int {
    return when (control) {
        WidgetControl.DOOR_LOCK -> R.drawable.ic_widget_remote_control_lock
        WidgetControl.WINDOWS -> R.drawable.ic_widget_remote_control_windows
        WidgetControl.SUNROOF -> R.drawable.ic_widget_remote_control_sunroof
        WidgetControl.PRECOND -> R.drawable.ic_widget_remote_control_precondition
        WidgetControl.AUXHEAT -> R.drawable.ic_widget_remote_control_auxheat
        WidgetControl.ENGINE -> R.drawable.ic_widget_remote_control_engine_off
        WidgetControl.HORN -> R.drawable.ic_widget_remote_control_horn
        WidgetControl.FLASH -> R.drawable.ic_widget_remote_control_flash
    }
}

/**
 * Chooses alignment by position. Index 0 is start and centred vertically, an index equal to size
 * is end, and every other index is centred. For size 3, index 0 gives start, 1 and 2 give centre,
 * and 3 gives end.
 */
fun getAlignment(index: Int, size: Int): Alignment {
    val alignment = when (index) {
        0 -> Alignment(horizontal = Alignment.Horizontal.Start, vertical = Alignment.CenterVertically)
        size -> Alignment(horizontal = Alignment.Horizontal.End, vertical = Alignment.CenterVertically)
        else -> Alignment.Center
    }
    return alignment
}

/**
 * Shared wrapper for each range entry. It wraps its width, adds tiny start and bottom padding, and
 * centres the icon vertically against the range text.
 */
@Composable
private fun RangeRow(content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = GlanceModifier.wrapContentWidth().padding(start = marginTiny, bottom = marginTiny),
        horizontalAlignment = Alignment.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}
