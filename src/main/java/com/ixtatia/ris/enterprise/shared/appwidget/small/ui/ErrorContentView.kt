/*
 * Draws the small widget's error-style layout: a headline at the top and a vehicle image below it,
 * both on the shared background. Each part is drawn only when its field in the view state is
 * non-null, so either one may be absent.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.small.ui

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.Text
import com.ixtatia.ris.enterprise.shared.appwidget.common42dp
import com.ixtatia.ris.enterprise.shared.appwidget.headlineStyle
import com.ixtatia.ris.enterprise.shared.appwidget.small.model.SmallWidgetUiViewState

@Composable
fun ErrorContent(
    widgetData: SmallWidgetUiViewState
) {
    Box(
        modifier = getBackgroundModifier(),
        contentAlignment = Alignment.TopCenter,
    ) {
        widgetData.headLine?.let {
            Text(
                text = it,
                modifier = GlanceModifier.fillMaxWidth(),
                style = headlineStyle,
            )
        }

        widgetData.image?.let {
            Image(
                provider = ImageProvider(it),
                contentDescription = "Vehicle Image",
                modifier = GlanceModifier
                    .width(getAppWidgetHeight())
                    .height((getAppWidgetHeight() * ERROR_IMAGE_SIZE_HEIGHT))
                    .padding(
                        top = common42dp
                    ),
                contentScale = ContentScale.Crop
            )
        }
    }
}

private const val ERROR_IMAGE_SIZE_HEIGHT = 0.9F
