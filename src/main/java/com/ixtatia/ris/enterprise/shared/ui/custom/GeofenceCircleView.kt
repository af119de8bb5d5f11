/*
 * Shows a distance bubble whose icon and label appear only when a distance is given. setDistance
 * controls visibility and calls getFormattedDistance, which picks a miles, metres or kilometres
 * string resource and a number format from UnitProvider.distanceUnit and the size of the value.
 */
package com.ixtatia.ris.enterprise.shared.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.unit.DistanceUnit
import com.ixtatia.ris.enterprise.shared.R
import com.ixtatia.ris.enterprise.shared.databinding.LayoutGeofenceCircleBinding
import com.ixtatia.ris.enterprise.shared.extension.toLocalizedString
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class GeofenceCircleView @JvmOverloads constructor(context : Context, attrs: AttributeSet? = null, defStyleAttr : Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutGeofenceCircleBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Passing null hides both the icon and the label and leaves the old text in place; any
     * non-null value, including zero or a negative, shows them.
     */
    fun setDistance(distanceInMeters: Int?) {
        binding.ivDistanceBubble.isVisible = distanceInMeters != null
        binding.txtDistanceBubble.isVisible = distanceInMeters != null
        distanceInMeters?.let { binding.txtDistanceBubble.text = getFormattedDistance(it) }
    }

    private fun getFormattedDistance(distanceInMeters: Int): String {
        // Only MILES takes the imperial path; every other unit falls through to metric.
        return when (UnitProvider.distanceUnit) {
            DistanceUnit.MILES -> {
                // 1609.34 metres per mile
                val distanceInMiles = distanceInMeters / 1609.34
                // Below 100 miles one decimal is shown, e.g. 5000 m is about 3.107 mi and prints
                // as 3.1; from 100 up the value is truncated, e.g. 200000 m gives 124.
                if (distanceInMiles < 100.0) {
                    context.getString(
                        R.string.mycar_common_value_unit_distance_mi,
                        String.format("%.1f", distanceInMiles)
                    )
                } else {
                    context.getString(
                        R.string.mycar_common_value_unit_distance_mi,
                        distanceInMiles.toInt().toLocalizedString()
                    )
                }
            }
            else -> {
                // Under 1000 m the whole metre count is shown; below 100 km one decimal, e.g. 1500
                // m prints 1.5; beyond that kilometres are truncated, e.g. 250900 m gives 250.
                if (distanceInMeters < 1000) {
                    context.getString(
                        R.string.mycar_common_value_unit_distance_m,
                        distanceInMeters.toLocalizedString()
                    )
                } else if (distanceInMeters < 100 * 1000) {
                    context.getString(
                        R.string.mycar_common_value_unit_distance_km, String.format(
                            "%.1f", distanceInMeters / 1000.toDouble()
                        )
                    )
                } else {
                    context.getString(
                        R.string.mycar_common_value_unit_distance_km,
                        (distanceInMeters / 1000.toDouble()).toInt().toLocalizedString()
                    )
                }
            }
        }
    }
}
