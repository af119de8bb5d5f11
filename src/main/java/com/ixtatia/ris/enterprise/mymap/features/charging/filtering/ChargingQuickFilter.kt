/*
 * Defines the fixed set of charging-station quick filters as singletons, each pairing a display
 * string resource (passed up to QuickFilter) with a constant tracking label. getTrackingEvent
 * turns that label and the current isSelected state into a ChargingStationFilterEvent.QuickFilter.
 * A filter without a label produces no event.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging.filtering

import android.content.Context
import androidx.annotation.StringRes
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.filtering.QuickFilter
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent
import com.ixtatia.ris.enterprise.shared.tracking.mapToString
import com.ixtatia.ris.enterprise.shared.tracking.charging.ChargingStationFilterEvent

/**
 * trackingName defaults to null, which turns tracking off, but every object below supplies a label
 * from the companion constants.
 */
sealed class ChargingQuickFilter(
    @StringRes nameStringRes: Int,
    val trackingName: String? = null
) : QuickFilter(nameStringRes) {

  data object Availability : ChargingQuickFilter(
      R.string.mystar_emsp_quick_filter_availability,
      AVAILABLE
  )

  data object Rating4Stars : ChargingQuickFilter(
      R.string.mystar_emsp_quick_filter_mercedes_rating_4,
      STARS_4
  )

  data object MercedesRecommendation : ChargingQuickFilter(
      R.string.mystar_emsp_quick_filter_mb_recommendation,
      MB_RECOMMENDED
  )

  data object MercedesBranded : ChargingQuickFilter(
      R.string.mystar_emsp_quick_filter_mb_branded,
      MB_BRANDED
  )

  data object MercedesMeAppMbux : ChargingQuickFilter(
      R.string.mystar_emsp_quick_filter_mercedes_me_app_and_mbux,
      MB_ME_MBUX
  )

  data object MaxKw : ChargingQuickFilter(R.string.mystar_emsp_quick_filter_max_kw, KW150)

  override fun getTrackingEvent(context: Context): MyStarEvent? {
    /**
     * Both null and empty labels return null, so no event is sent; after this check Kotlin
     * smart-casts trackingName to a non-null String.
     */
    if (trackingName.isNullOrEmpty()) {
      return null
    }
    /**
     * status is taken from isSelected at the moment of the call, converted through mapToString.
     */
    return ChargingStationFilterEvent.QuickFilter(
        filterName = trackingName,
        status = isSelected.mapToString()
    )
  }

  /**
   * The labels are private, so callers can reach them only through each object's trackingName.
   */
  companion object {
    private const val AVAILABLE = "available"
    private const val STARS_4 = ">=4 stars"
    private const val MB_RECOMMENDED = "MB_recommended"
    private const val MB_BRANDED = "MB_branded"
    private const val MB_ME_MBUX = "mercedes_me_app_and_mbux"
    private const val KW150 = ">150kW"
  }
}
