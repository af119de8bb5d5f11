package com.ixtatia.ris.enterprise.mymap.settings.ui.oversizednavigation

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.ixtatia.ris.enterprise.core.R

/**
 * Texts and illustrations of the trailer parameters page: the trailer by its axle count, and the
 * length and height rulers, highlighted while their field is focused.
 */
class OvnTrailerParametersViewMapper(context: Context) : OvnParametersBaseViewMapper(context) {

    fun mapToTrailerImage(axleCount: Int): Drawable? = drawable(
        if (axleCount > 1) R.drawable.ic_oversized_trailer_illustration_two_axles
        else R.drawable.ic_oversized_trailer_illustration_one_axle
    )

    fun mapToLeftRuler(axleCount: Int, isActive: Boolean = false): Drawable? = drawable(
        if (isActive) R.drawable.ic_oversized_vehicle_illustration_left_ruller_active
        else R.drawable.ic_oversized_vehicle_illustration_left_ruller_inactive
    )

    fun mapToBottomRuler(axleCount: Int, isActive: Boolean = false): Drawable? = drawable(
        if (isActive) R.drawable.ic_oversized_vehicle_illustration_bottom_ruller_active
        else R.drawable.ic_oversized_vehicle_illustration_bottom_ruller_inactive
    )

    private fun drawable(res: Int): Drawable? = AppCompatResources.getDrawable(context, res)
}
