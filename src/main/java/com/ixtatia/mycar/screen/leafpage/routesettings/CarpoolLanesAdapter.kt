/*
 * Shows carpool lane choices as a single-choice radio list. The items, the initially selected
 * index and the selection callback all go to the base RadioAdapter. This subclass only labels each
 * radio button with a localized string for the row's NaviLaneOption.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.radioadapter.RadioAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviLaneOption

class CarpoolLanesAdapter(
    val items: List<NaviLaneOption>, selectedPos: Int,
    selectedCallback: (NaviLaneOption) -> Unit
) : RadioAdapter<NaviLaneOption>(
    items, selectedPos, selectedCallback
) {

    override fun onBindViewHolder(
        holder: RadioViewHolder, position: Int
    ) {
        // The base binding runs before the label is set, so the text assigned here is the one the
        // row keeps.
        super.onBindViewHolder(holder, position)
        with(holder.viewBinding) {
            rbOption.text = mapTextToOption(
                holder.itemView.context,
                items[holder.adapterPosition]
            )
        }
    }

    private fun mapTextToOption(context: Context, option: NaviLaneOption): String {
        // This when expression has no else branch, so it must cover all six NaviLaneOption
        // constants. A new constant breaks compilation until it is mapped. For example, ON_REQUEST
        // gets the after-asking label.
        return when (option) {
            NaviLaneOption.OFF -> context.getString(R.string.mystar_leafpage_route_settings_carpool_lanes_off_label)
            NaviLaneOption.AVOID -> context.getString(R.string.mystar_leafpage_route_settings_carpool_lanes_avoid_label)
            NaviLaneOption.ONE_OCCUPANT -> context.getString(R.string.mystar_leafpage_route_settings_carpool_lanes_one_passenger_label)
            NaviLaneOption.TWO_OCCUPANTS -> context.getString(R.string.mystar_leafpage_route_settings_carpool_lanes_two_passengers_label)
            NaviLaneOption.THREE_OR_MORE -> context.getString(R.string.mystar_leafpage_route_settings_carpool_lanes_three_or_more_passengers_label)
            NaviLaneOption.ON_REQUEST -> context.getString(R.string.mystar_leafpage_route_settings_carpool_lanes_after_asking_label)
        }
    }
}
