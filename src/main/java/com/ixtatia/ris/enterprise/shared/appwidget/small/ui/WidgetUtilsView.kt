/*
 * Builds the Glance modifiers that style the root of the small and medium app widgets. Each one
 * opens the app on tap, draws a cropped drawable background inset by marginDefault, rounds the
 * corners and marks the box as the widget background. Both take their height from
 * getAppWidgetHeight.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.small.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.ImageProvider
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.cornerRadius
import androidx.glance.background
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width

import com.ixtatia.mycar.app.widget.R
import com.ixtatia.ris.enterprise.shared.appwidget.common6dp
import com.ixtatia.ris.enterprise.shared.appwidget.cornerRadiusBackground
import com.ixtatia.ris.enterprise.shared.appwidget.marginDefault
import com.ixtatia.ris.enterprise.shared.appwidget.service.clickableAppOpener

@Composable
fun getBackgroundModifier(): GlanceModifier {
    // The width is the full 180dp height, but the drawn height is 180dp minus common6dp, so the
    // small box is slightly wider than it is tall.
    val appWidgetHeight = getAppWidgetHeight()
    return GlanceModifier
        .fillMaxSize()
        .clickableAppOpener()
        .width(appWidgetHeight)
        .height(appWidgetHeight - common6dp)
        .background(
            imageProvider = ImageProvider(R.drawable.bg_app_widget_small),
            contentScale = ContentScale.Crop
        )
        .padding(marginDefault)
        .cornerRadius(cornerRadiusBackground)
        .appWidgetBackground()
}

/**
 * Unlike the small variant, this sets no width, so the width comes from fillMaxSize and only the
 * height is trimmed by common6dp.
 */
@Composable
fun getMediumBackgroundModifier(): GlanceModifier =
        GlanceModifier
            .fillMaxSize()
            .clickableAppOpener()
            .height(getAppWidgetHeight() - common6dp)
            .background(
                imageProvider = ImageProvider(R.drawable.bg_app_widget_medium),
                contentScale = ContentScale.Crop
            )
            .padding(marginDefault)
            .cornerRadius(cornerRadiusBackground)
            .appWidgetBackground()

/**
 * This is a fixed value and is not measured from the host. Changing it resizes both backgrounds,
 * and also the width of the small one.
 */
@Composable
fun getAppWidgetHeight(): Dp = 180.dp
