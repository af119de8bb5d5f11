/*
 * Builds a VehicleImageInteractorImpl that encodes bitmaps with PngBitmapConverter and uses the
 * placeholder_bbd drawable as its fallback image.
 */
package mercedesbenz.feature.common.menu.interactor

import android.content.Context
import android.graphics.BitmapFactory
import mercedesbenz.feature.common.R
import mercedesbenz.feature.common.utils.PngBitmapConverter

fun provideBddVehicleImageInteractor(
    context: Context
): VehicleImageInteractorImpl {
    return VehicleImageInteractorImpl(
        bitmapConverter = PngBitmapConverter(),
        fallbackImageFactory = {
            BitmapFactory.decodeResource(
                context.applicationContext.resources,
                R.drawable.placeholder_bbd
            )
        }
    )
}
