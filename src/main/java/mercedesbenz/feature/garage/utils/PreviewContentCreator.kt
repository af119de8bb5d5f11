/*
 * Produces preview card data: createImageByteArray renders a drawable resource as PNG bytes that
 * can feed the image parameter of createCardItemContentData, which fills every other card field
 * with fixed literals except model, ownership and fleet.
 */
package mercedesbenz.feature.garage.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable

import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleUserManual

import java.io.ByteArrayOutputStream

import mercedesbenz.feature.garage.presentation.data.CardItemContentData
import mercedesbenz.feature.garage.presentation.data.LicensePlateState

class PreviewContentCreator(private val context: Context) {

    /**
     * The resource must resolve to a BitmapDrawable, because the cast throws for a vector or any
     * other drawable type.
     */
    fun createImageByteArray(@DrawableRes drawableRes: Int): ByteArray {
        val drawable = ResourcesCompat.getDrawable(context.resources, drawableRes, context.theme) as BitmapDrawable
        val stream = ByteArrayOutputStream()
        val bitmap = drawable.bitmap
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        return stream.toByteArray()
    }

    fun createCardItemContentData(
        image: ByteArray,
        isOwner: Boolean,
        model: String = "Mercedes-Benz EQS",
        fleet: Fleet? = null
    ): CardItemContentData {
        // The plate, image, isOwner and true arguments are positional, so they bind by order to
        // the constructor's parameters and must keep that order.
        return CardItemContentData(
            finOrVin = "SOMEFINORVIN",
            model = model,
            LicensePlateState(
                "BB-XY 1926"
            ),
            image,
            isOwner,
            true,
            userManual = VehicleUserManual(
                pdfUrl = "somePdfUrl",
                oomUrl = "someOomUrl",
            ),
            fleet = fleet
        )
    }
}
