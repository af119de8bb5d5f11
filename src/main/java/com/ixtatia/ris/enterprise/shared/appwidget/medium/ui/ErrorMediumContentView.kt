/*
 * Renders the medium widget's error state: a headline along the top of the shared medium
 * background and, anchored to the bottom, the vehicle image with its transparent margins cropped
 * away. Both parts are optional, and each is drawn only when its value is non-null.
 */
package com.ixtatia.ris.enterprise.shared.appwidget.medium.ui

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.ContentScale
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.Text
import com.ixtatia.ris.enterprise.shared.appwidget.common12dp
import com.ixtatia.ris.enterprise.shared.appwidget.headlineStyle
import com.ixtatia.ris.enterprise.shared.appwidget.marginTiny
import com.ixtatia.ris.enterprise.shared.appwidget.vehicleMediumIncreasedWidth
import com.ixtatia.ris.enterprise.shared.appwidget.graphics.cropBitmapTransparency
import com.ixtatia.ris.enterprise.shared.appwidget.medium.model.MediumWidgetUiViewState
import com.ixtatia.ris.enterprise.shared.appwidget.small.ui.getMediumBackgroundModifier

@Composable
fun ErrorMediumContent(widgetData: MediumWidgetUiViewState){
    Box(modifier = getMediumBackgroundModifier(), contentAlignment = Alignment.TopCenter) {
        // Multi-line headlines are flattened to one line by joining on spaces, so
        // "Connection\nlost" shows as "Connection lost".
        widgetData.headLine?.let {
            Text(
                text = it.lines().joinToString(" "),
                modifier = GlanceModifier.fillMaxWidth(),
                style = headlineStyle
            )
        }

        // Filling the height with bottom alignment pins the image to the widget's base, below the
        // headline; the common12dp top padding keeps it clear of the top edge.
        Column(
            modifier = GlanceModifier.fillMaxHeight()
                .padding(top = common12dp),
            verticalAlignment = Alignment.Bottom,
        ){
            // When cropping yields null, no image is drawn. The image box is 16:9 (height is width
            // * 9/16), and ContentScale.Fit scales the whole image to fit inside it.
            cropBitmapTransparency(widgetData.image)?.let{
                Image(
                    provider = ImageProvider(it), contentDescription = "Vehicle Image",
                    modifier = GlanceModifier.width(vehicleMediumIncreasedWidth)
                        .height(vehicleMediumIncreasedWidth * 9/16)
                        .padding(start = marginTiny, end = marginTiny),
                    contentScale = ContentScale.Fit
                )
            }
        }
    }
}
