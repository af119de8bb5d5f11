/*
 * Renders the connected-vehicle layout of a small Glance app widget from one
 * SmallWidgetUiViewState. ConnectedVehicleWidgetContent stacks layers in a centered Box: a top
 * column with the optional refresh timestamp and headline, the optional vehicle image, and, when
 * remote services are available, the range row built by RangeStatus. RangeStatus shows one or two
 * range columns, each made of a RangeRow (icon, value, unit) above a progress bar. Sizes are tied
 * to the widget height through getAppWidgetHeight, used directly for the image width and through
 * getTimeStampMaxWidth for the timestamp area.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.small.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.appwidget.LinearProgressIndicator
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.layout.wrapContentHeight
import androidx.glance.layout.wrapContentSize
import androidx.glance.layout.wrapContentWidth
import androidx.glance.text.Text
import androidx.glance.unit.ColorProvider
import com.ixtatia.mycar.app.widget.R
import com.ixtatia.ris.enterprise.shared.appwidget.common1dp
import com.ixtatia.ris.enterprise.shared.appwidget.common3dp
import com.ixtatia.ris.enterprise.shared.appwidget.common6dp
import com.ixtatia.ris.enterprise.shared.appwidget.headlineStyle
import com.ixtatia.ris.enterprise.shared.appwidget.iconSize
import com.ixtatia.ris.enterprise.shared.appwidget.marginDefault
import com.ixtatia.ris.enterprise.shared.appwidget.marginSmall
import com.ixtatia.ris.enterprise.shared.appwidget.marginTiny
import com.ixtatia.ris.enterprise.shared.appwidget.primaryTextDistanceUnitStyle
import com.ixtatia.ris.enterprise.shared.appwidget.primaryTextSmallStyle
import com.ixtatia.ris.enterprise.shared.appwidget.primaryTextStyle
import com.ixtatia.ris.enterprise.shared.appwidget.progressBackgroundColor
import com.ixtatia.ris.enterprise.shared.appwidget.progressForegroundElectricColor
import com.ixtatia.ris.enterprise.shared.appwidget.progressForegroundGasolineColor
import com.ixtatia.ris.enterprise.shared.appwidget.rangeLevelProgressHeight
import com.ixtatia.ris.enterprise.shared.appwidget.small.model.SmallWidgetUiViewState

private const val SHOW_VEHICLE_LOCK_STATUS = false

@Composable
fun ConnectedVehicleWidgetContent(widgetData: SmallWidgetUiViewState) {
    // Box children overlap in order, so the image and range row are drawn over the text column;
    // children that do not fill the box are centered by contentAlignment.
    Box(
        modifier = getBackgroundModifier(),
        contentAlignment = Alignment.Center
    ) {
        Column(modifier = GlanceModifier.fillMaxSize()) {
            // A null lastUpdatedText drops the whole timestamp row, refresh icon included, and the
            // headline then moves up to the top.
            widgetData.lastUpdatedText?.let {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // This inner row gets a fixed width from getTimeStampMaxWidth, so a long
                    // timestamp is cut to one line inside that width instead of pushing into the
                    // neighbouring row.
                    Row(
                        modifier = GlanceModifier.width(getTimeStampMaxWidth()),
                        horizontalAlignment = Alignment.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The icon height is fixed at iconSize and its width wraps, so
                        // ContentScale.Fit keeps the drawable's aspect ratio.
                        Image(
                            provider = ImageProvider(resId = R.drawable.ic_widget_refresh),
                            contentDescription = "Refresh",
                            modifier = GlanceModifier.height(iconSize).wrapContentWidth()
                                .padding(end = common3dp),
                            contentScale = ContentScale.Fit,
                        )
                        Text(
                            text = it,
                            modifier = GlanceModifier.wrapContentSize(),
                            style = primaryTextSmallStyle,
                            maxLines = 1,
                        )
                    }
                    // fillMaxWidth here can only take the space left after the fixed-width
                    // timestamp row.
                    Row(
                        modifier = GlanceModifier.fillMaxWidth(),
                        horizontalAlignment = Alignment.End,
                    ) {
                        // Right-aligned area, currently left empty.
                    }
                }
            }
            // Shown below the timestamp row when both are present, with one line at most.
            widgetData.headLine?.let {
                Text(
                    text = it,
                    modifier = GlanceModifier.wrapContentSize(),
                    style = headlineStyle,
                    maxLines = 1,
                )
            }
        }
        // The image width is set to the widget height value, and Crop fills those bounds by
        // cutting off overflow instead of letting the image shrink.
        widgetData.image?.let {
            Image(
                provider = ImageProvider(it),
                contentDescription = "Vehicle Image",
                modifier = GlanceModifier.width(getAppWidgetHeight()).wrapContentHeight()
                    .padding(bottom = marginSmall, top = marginDefault),
                contentScale = ContentScale.Crop,
            )
        }
        // Placed last in the Box so the range row is drawn on top of the vehicle image.
        if (widgetData.isRemoteServicesAvailable) {
            RangeStatus(widgetData)
        }
    }
}

@Composable
private fun RangeStatus(widgetData: SmallWidgetUiViewState) {
    // Both range strings must be non-null for dual mode; with only one range, the margin stays
    // 0.dp and its bar spans the full column.
    val isDualRange = widgetData.primaryRange != null && widgetData.secondaryRange != null
    val marginRangeLevels = if (isDualRange) common6dp else 0.dp
    // fillMaxSize with Bottom alignment pins the range columns to the lower edge of the widget.
    Row(
        modifier = GlanceModifier.fillMaxSize(),
        verticalAlignment = Alignment.Bottom
    ) {
        widgetData.primaryRange?.let {
            // defaultWeight gives each present column an equal share, so two ranges split the
            // width in half and a single range takes all of it.
            Column(modifier = GlanceModifier.defaultWeight()) {
                RangeRow {
                    Image(
                        provider = ImageProvider(resId = R.drawable.ic_range_combustion),
                        contentDescription = "Range icon",
                        modifier = GlanceModifier.wrapContentSize().padding(end = marginTiny),
                        contentScale = ContentScale.Fit,
                    )
                    Row {
                        Text(
                            text = it,
                            style = primaryTextStyle,
                            maxLines = 1,
                        )
                        Text(
                            text = widgetData.unit.toString(),
                            modifier = GlanceModifier.padding(start = common1dp),
                            style = primaryTextDistanceUnitStyle,
                            maxLines = 1,
                        )
                    }
                }
                // A null level shows an empty bar; the end padding here and the start padding on
                // the secondary bar together leave a gap of twice common6dp between the bars in
                // dual mode.
                LinearProgressIndicator(
                    progress = widgetData.primaryRangeLevel ?: 0f,
                    modifier = GlanceModifier.fillMaxWidth()
                        .height(rangeLevelProgressHeight)
                        .padding(end = marginRangeLevels),
                    color = ColorProvider(progressForegroundGasolineColor),
                    backgroundColor = ColorProvider(progressBackgroundColor),
                )
            }
        }
        // The secondary column uses the electric colors and has the same structure as the primary
        // one, except for its icon.
        widgetData.secondaryRange?.let {
            Column(modifier = GlanceModifier.defaultWeight()) {
                RangeRow {
                    // The icon resource comes from the battery state, so a null socBatteryState
                    // shows the value without an icon; the start padding separates it from the
                    // primary column only in dual mode.
                    widgetData.socBatteryState?.let { socBatteryState ->
                        Image(
                            provider = ImageProvider(resId = socBatteryState.batteryIconRes),
                            contentDescription = "Electric Range icon",
                            modifier = GlanceModifier.wrapContentSize().padding(
                                end = marginTiny,
                                start = if (isDualRange) marginSmall else 0.dp,
                                bottom = common1dp
                            ),
                            contentScale = ContentScale.Fit,
                        )
                    }
                    Row {
                        Text(
                            text = it,
                            style = primaryTextStyle,
                            maxLines = 1,
                        )
                        Text(
                            text = widgetData.unit.toString(),
                            modifier = GlanceModifier.padding(start = common1dp),
                            style = primaryTextDistanceUnitStyle,
                            maxLines = 1,
                        )
                    }
                }
                // As with the primary bar, a null secondaryRangeLevel falls back to 0f and draws
                // an empty bar.
                LinearProgressIndicator(
                    progress = widgetData.secondaryRangeLevel ?: 0f,
                    modifier = GlanceModifier.fillMaxWidth()
                        .height(rangeLevelProgressHeight)
                        .padding(start = marginRangeLevels),
                    color = ColorProvider(progressForegroundElectricColor),
                    backgroundColor = ColorProvider(progressBackgroundColor),
                )
            }
        }
    }
}

/**
 * Shared row for an icon and its value: it fills the width, aligns content left and vertically
 * centered, and indents by marginTiny at the start and bottom.
 */
@Composable
internal fun RangeRow(content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = GlanceModifier.fillMaxWidth().padding(bottom = marginTiny, start = marginTiny),
        horizontalAlignment = Alignment.Start,
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )

}

/**
 * Returns 55% of the widget height as a width, for example 88dp for a 160dp-tall widget; the
 * timestamp row uses it as its fixed width.
 */
@Composable
fun getTimeStampMaxWidth(): Dp {
    val timeStampMaxWidth = getAppWidgetHeight() * 0.55f
    return timeStampMaxWidth
}
