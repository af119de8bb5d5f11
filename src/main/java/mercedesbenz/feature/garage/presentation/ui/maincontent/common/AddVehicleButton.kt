/*
 * Draws a full-width, square-cornered card pinned to the bottom of its parent Box, holding one
 * secondary button for adding a vehicle. On click the button first sends a garage tracking event
 * and then asks the garage navigator to open vehicle assignment. The caller's screen is passed in
 * as a flag and picks which tracking option is sent. A preview renders the button inside the
 * design theme and a full-size Box.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.common

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.core.content.res.ResourcesCompat
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cards.styles.mbBasicCardStyle
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x19
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x3
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.utils.MBIconDefaults
import com.branovex.mbuidesignkit.widgets.buttons.MBSecondaryButton
import java.io.ByteArrayOutputStream
import mercedesbenz.feature.common.garage.GarageTrackingEvent
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.presentation.navigation.LocalNavigation

/**
 * The BoxScope receiver is what makes align(Alignment.BottomCenter) usable below, so this
 * composable can only be called inside a Box; the default of false stands for the list screen.
 */
@Composable
internal fun BoxScope.AddVehicleButton(isFromDetailScreen: Boolean = false) {
    val context = LocalContext.current
    // The navigator comes from the nearest LocalNavigation provider at composition time and is
    // captured by the click lambda further down.
    val navigator = LocalNavigation.current.garageNavigator

    MBBasicCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(MBUnit_x19)
            .align(Alignment.BottomCenter),
        style = mbBasicCardStyle().copy(shape = RoundedCornerShape(MBUnit_x0))
    ) {
        Row(
            modifier = Modifier
                .background(colorResource(R.color.layer_1))
                .padding(
                    horizontal = MBUnit_x4,
                    vertical = MBUnit_x3
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The same string resource serves as both the visible label and the icon's content
            // description.
            MBSecondaryButton(
                modifier = Modifier
                    .fillMaxWidth(),
                text = stringResource(R.string.selector_new_vehicle_title),
                icon = MBIconDefaults.iconResource(
                    R.drawable.ic_vehicle_front,
                    stringResource(R.string.selector_new_vehicle_title)
                ),
                onClick = {
                    MBCarKit.sdkInternalTrackingService().trackEvent(
                        GarageTrackingEvent(
                            if (isFromDetailScreen)
                                GarageTrackingEvent.Option.ADD_VEHICLE_DETAILS
                            else
                                GarageTrackingEvent.Option.ADD_VEHICLE_LIST
                        )
                    )
                    navigator.openVehicleAssignment()
                }
            )
        }
    }
}

@Composable
@ThemePreviews
private fun AddVehicleButtonPreview() {
    val context = LocalContext.current
    (
        ResourcesCompat.getDrawable(
            context.resources,
            R.drawable.vehicle_image_g_class,
            context.theme
        ) as BitmapDrawable
        ).run {
        val jpegStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, jpegStream)
    }
    MBUiDesignTheme {
        // A full-size Box provides the BoxScope receiver that AddVehicleButton needs and gives the
        // card room to sit at the bottom of the preview.
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            AddVehicleButton()
        }
    }
}
