/*
 * Renders one vehicle card in the garage, choosing between a list layout and an owner or sub-user
 * detail layout. The selection is driven entirely by the isDetailScreen flag and the content's
 * isOwner field, and the card itself holds no state. Clicks are only enabled when a handler is
 * given, and each click first sends a tracking event before handing control to the caller. The
 * four previews build sample card data from a bundled drawable to show each layout combination.
 */
package mercedesbenz.feature.garage.presentation.ui.maincontent.garage

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleUserManual
import com.branovex.mbuidesignkit.components.cards.MBBasicCard
import com.branovex.mbuidesignkit.components.cards.styles.mbBasicCardStyle
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x0_5
import java.io.ByteArrayOutputStream
import mercedesbenz.feature.common.garage.GarageTrackingEvent
import mercedesbenz.feature.common.utils.ThemePreviews
import mercedesbenz.feature.garage.R
import mercedesbenz.feature.garage.presentation.data.CardItemContentData
import mercedesbenz.feature.garage.presentation.data.FleetVehicleAuthorization
import mercedesbenz.feature.garage.presentation.data.LicensePlateState
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage.variant.OwnerDetailsStage
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage.variant.SubUserDetailsStage
import mercedesbenz.feature.garage.presentation.ui.maincontent.garage.stage.variant.VehicleListStage

/**
 * Callbacks are passed straight down to the chosen stage: onStartReturningProcess reaches only the
 * list layout, while onTextChanged, onIMEActionClick and modifier reach only the owner detail
 * layout.
 */
@Composable
fun GarageStage(
    modifier: Modifier = Modifier,
    content: CardItemContentData,
    isDetailScreen: Boolean = true,
    onTextChanged: (String, String) -> Unit = { _, _ -> },
    onIMEActionClick: (String.() -> Unit)? = null,
    onStartReturningProcess: (FleetVehicleAuthorization.() -> Unit)? = null,
    onClick: (() -> Unit)?,
) {
    // The card always fills the width with square corners and a small elevation; the caller's
    // modifier is not applied here.
    MBBasicCard(modifier = Modifier.fillMaxWidth(),
        style = mbBasicCardStyle().copy(
            shape = RoundedCornerShape(MBUnit_x0),
            elevation = CardDefaults.cardElevation(defaultElevation = MBUnit_x0_5)
        ),

        onClick = onClick?.let { _ ->
            {
                // When onClick is non-null it is wrapped so tracking happens first; when it is
                // null the card receives null and gets no click handler. The user type is B2B
                // whenever content.fleet is set, otherwise B2C, so a card with fleet data is
                // always tracked as B2B even for an owner.
                MBCarKit.sdkInternalTrackingService().trackEvent(
                    event = GarageTrackingEvent(
                        option = GarageTrackingEvent.Option.CLICK_SELECTED_VEHICLE,
                        userType = if (content.fleet != null) GarageTrackingEvent.UserType.B2B else GarageTrackingEvent.UserType.B2C
                    )
                )
                // The caller's handler runs only after the tracking call returns, so an exception
                // thrown by trackEvent would stop it from running.
                onClick()
            }
        }) {
        // The list layout is used for every user when not on a detail screen; isOwner is only
        // checked for the detail layout.
        if (!isDetailScreen) {
            VehicleListStage(
                content = content, onStartReturningProcess = onStartReturningProcess
            )
        } else {
            // For example, isDetailScreen = true with isOwner = false falls through to the
            // read-only sub-user stage, which gets no edit callbacks.
            if (content.isOwner) {
                OwnerDetailsStage(
                    modifier = modifier,
                    content = content,
                    onTextChanged = onTextChanged,
                    onIMEActionClick = onIMEActionClick
                )
            } else {
                SubUserDetailsStage(content = content)
            }
        }
    }
}

/**
 * Each preview repeats the same image setup and differs only in the isDetailScreen value passed to
 * GarageStage.
 */
@ThemePreviews
@Composable
private fun GarageStageListOwnerPreview() {
    val context = LocalContext.current
    // The cast throws ClassCastException if the resource resolves to a drawable that is not a
    // BitmapDrawable, such as a vector.
    val bitmap =
        ResourcesCompat.getDrawable(
            context.resources, R.drawable.vehicle_image_g_class, context.theme
        ) as BitmapDrawable
    val baos = ByteArrayOutputStream()
    // The drawable is re-encoded to PNG bytes because CardItemContentData takes the image as a
    // byte array; PNG is lossless, so the quality value of 100 is ignored.
    bitmap.bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
    MBUiDesignTheme {
        val data = CardItemContentData(
            finOrVin = "SOMEFINORVIN",
            model = "Mercedes-Benz EQ",
            licensePlate = LicensePlateState(text = "BB-XY 1926"),
            image = baos.toByteArray(),
            isOwner = true,
            userManual = VehicleUserManual("somePdfUrl", "someOomUrl"),
            isSelected = false
        )
        // Passing a non-null onClick enables the tracked click path in the preview.
        GarageStage(content = data, isDetailScreen = false, onClick = { })
    }
}

@ThemePreviews
@Composable
private fun GarageStageDetailOwnerPreview() {
    val context = LocalContext.current
    val bitmap =
        ResourcesCompat.getDrawable(
            context.resources, R.drawable.vehicle_image_g_class, context.theme
        ) as BitmapDrawable
    val baos = ByteArrayOutputStream()
    bitmap.bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
    MBUiDesignTheme {
        val data = CardItemContentData(
            finOrVin = "SOMEFINORVIN",
            model = "Mercedes-Benz EQ",
            licensePlate = LicensePlateState(text = "BB-XY 1926"),
            image = baos.toByteArray(),
            isOwner = true,
            userManual = VehicleUserManual("somePdfUrl", "someOomUrl"),
            isSelected = false
        )
        // With isDetailScreen = true and isOwner = true, this preview renders the owner detail
        // stage.
        GarageStage(content = data, isDetailScreen = true, onClick = { })
    }
}

/**
 * The data here matches the list owner preview, so this renders the same list layout.
 */
@ThemePreviews
@Composable
private fun GarageStageListSubUserPreview() {
    val context = LocalContext.current
    val bitmap =
        ResourcesCompat.getDrawable(
            context.resources, R.drawable.vehicle_image_g_class, context.theme
        ) as BitmapDrawable
    val baos = ByteArrayOutputStream()
    bitmap.bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
    MBUiDesignTheme {
        val data = CardItemContentData(
            finOrVin = "SOMEFINORVIN",
            model = "Mercedes-Benz EQ",
            licensePlate = LicensePlateState(text = "BB-XY 1926"),
            image = baos.toByteArray(),
            isOwner = true,
            userManual = VehicleUserManual("somePdfUrl", "someOomUrl"),
            isSelected = false
        )
        GarageStage(content = data, isDetailScreen = false, onClick = { })
    }
}

/**
 * With isOwner set to true and isDetailScreen = true, this preview takes the owner branch rather
 * than the sub-user branch.
 */
@ThemePreviews
@Composable
private fun GarageStageDetailSubUserPreview() {
    val context = LocalContext.current
    val bitmap =
        ResourcesCompat.getDrawable(
            context.resources, R.drawable.vehicle_image_g_class, context.theme
        ) as BitmapDrawable
    val baos = ByteArrayOutputStream()
    bitmap.bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
    MBUiDesignTheme {
        val data = CardItemContentData(
            finOrVin = "SOMEFINORVIN",
            model = "Mercedes-Benz EQ",
            licensePlate = LicensePlateState(text = "BB-XY 1926"),
            image = baos.toByteArray(),
            isOwner = true,
            userManual = VehicleUserManual("somePdfUrl", "someOomUrl"),
            isSelected = false
        )
        GarageStage(content = data, isDetailScreen = true, onClick = { })
    }
}
