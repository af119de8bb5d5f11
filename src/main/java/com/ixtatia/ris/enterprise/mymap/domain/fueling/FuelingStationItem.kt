/*
 * Adapts a FuelingStation into a recycler list row, bound to item_fueling_spot through the BR.item
 * variable. Availability text and colour are computed once at construction from openingState, so
 * they stay fixed while the item lives. Distance display goes to a CategorySearchDistanceService
 * built from the three coordinates. Price lookup uses the chosen fueling type, and clicks are
 * passed to the supplied callback.
 */
package com.ixtatia.ris.enterprise.mymap.domain.fueling

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.ixtatia.mycar.mapproviderapi.abstraction.GeoCoordinate
import com.ixtatia.ris.enterprise.mymap.features.categorysearch.items.CategorySearchDistanceService
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import org.koin.core.component.KoinComponent

class FuelingStationItem(
    context: Context,
    val station: FuelingStation,
    val coordinate: GeoCoordinate?,
    val carCoordinate: GeoCoordinate?,
    mapCenterCoordinate: GeoCoordinate,
    val fuelingType: FuelingType?,
    val clicked: () -> Unit,
    val showCountryFlag: Boolean
) : MultipleRecyclerItem(), KoinComponent {

    val distanceService =
        CategorySearchDistanceService(context, coordinate, carCoordinate, mapCenterCoordinate)

    /**
     * ClosedUntil and Closed both fall to the closed text; Unknown shows empty text.
     */
    val availabilityText: String = when (station.openingState()) {
        FuelingStationOpeningHoursState.Open -> context.getString(R.string.mystar_fuelstationview_fuel_and_pay_availability_open_now)
        FuelingStationOpeningHoursState.Open247 -> context.getString(R.string.mystar_fuelstationview_fuel_and_pay_availability_open_24)
        FuelingStationOpeningHoursState.Unknown -> ""
        else -> context.getString(R.string.mystar_fuelstationview_fuel_and_pay_availability_closed)
    }
    @ColorRes
    val availabilityColor = when (station.openingState()) {
        FuelingStationOpeningHoursState.Open, FuelingStationOpeningHoursState.Open247 -> R.color.green
        else -> R.color.mb_text_color_primary
    }

    /**
     * Fuel&Pay combinations are checked first, with favourite plus discount ranked highest. A
     * discount without Fuel&Pay is ignored, so a favourite non-Fuel&Pay station with campaigns
     * gets ic_fuelling_favorite. The default icon only appears when the bubble is hidden by
     * fuelingInfoBubbleVisibility.
     */
    @DrawableRes
    fun getInfoBubbleIcon(): Int {
        return when {
            isFuelAndPayStation() && isFavorite() && getHasDiscount() -> R.drawable.ic_fuelling_fp_favorite_discount_combined
            isFuelAndPayStation() && isFavorite() -> R.drawable.ic_fuelling_fp_favorite_combined
            isFuelAndPayStation() && getHasDiscount() -> R.drawable.ic_fuelling_fp_discount_combined
            isFavorite() -> R.drawable.ic_fuelling_favorite
            else -> R.drawable.ic_digital_fuel_and_pay
        }
    }

    private fun isFuelAndPayStation(): Boolean{
        return station.supportsFuelAndPay
    }

    private fun isFavorite(): Boolean{
        return station.isFavorite
    }

    /**
     * A null campaign list and an empty one both count as no discount.
     */
    private fun getHasDiscount(): Boolean{
        return !station.discountCampaigns.isNullOrEmpty()
    }

    fun name(): String {
        return station.name
    }

    fun address(): String {
        return station.address.getFormatted(false)
    }

    /**
     * Null when no fueling type is selected or the station has no price for it; priceVisibility
     * relies on this.
     */
    fun price(): FuelingPrice? {
        return fuelingType?.let(station::getPrice)
    }

    fun onClicked() {
        clicked()
    }

    fun priceVisibility() = price() != null

    fun fuelingInfoBubbleVisibility() = isFuelAndPayStation() || isFavorite()

    @get:LayoutRes
    override val layoutRes: Int get() = R.layout.item_fueling_spot

    override val modelId: Int get() = BR.item

    fun stationIconVisibility(): Boolean {
        return false
    }
}
