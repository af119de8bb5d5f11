/*
 * A SwitchAdapter for heating panels that labels rows by seat position. The front panels are
 * labelled driver or passenger depending on which side the driver sits. The rear panels use fixed
 * labels. The divider is hidden on the last row. toggleAll sets every item, reports each one
 * through the callback and then redraws all rows. Two helpers let the dialog decide the state and
 * visibility of the all-panels switch.
 */
package com.ixtatia.mycar.screen.leafpage.vehiclesettings.panelheating

import android.content.Context
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.SwitchAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.PanelHeatingType
import com.ixtatia.ris.enterprise.rcp.logic.model.PanelHeatingType.FRONT_LEFT
import com.ixtatia.ris.enterprise.rcp.logic.model.PanelHeatingType.FRONT_RIGHT
import com.ixtatia.ris.enterprise.rcp.logic.model.PanelHeatingType.REAR_LEFT
import com.ixtatia.ris.enterprise.rcp.logic.model.PanelHeatingType.REAR_RIGHT

internal class PanelHeatingSwitchAdapter(
    val list: List<BaseSwitchItem<PanelHeatingType>>,
    private val isDriverSeatOnLeftSide: Boolean,
    private val switchCallback: ((switchItem: BaseSwitchItem<PanelHeatingType>) -> Unit)
) : SwitchAdapter<PanelHeatingType>(list, switchCallback) {

    override fun onBindViewHolder(holder: SwitchViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        with(holder.viewBinding) {
            switchListItem.text = mapTypeToText(
                context = holder.itemView.context,
                type = list[holder.adapterPosition].type
            )
            // For example, with four rows, position 3 hides its divider and positions 0 to 2 show
            // theirs.
            divider2.visibility = if (position == list.size - 1) View.GONE else View.VISIBLE
        }
    }

    private fun mapTypeToText(context: Context, type: PanelHeatingType) =
        context.getString(
            when (type) {
                // In a left-hand-drive car FRONT_LEFT is the driver and FRONT_RIGHT the passenger.
                // A right-hand-drive car swaps the two.
                FRONT_LEFT -> {
                    if (isDriverSeatOnLeftSide)
                        R.string.leafpage_panel_heating_panel_driver
                    else
                        R.string.leafpage_panel_heating_panel_passenger
                }
                FRONT_RIGHT -> {
                    if (isDriverSeatOnLeftSide)
                        R.string.leafpage_panel_heating_panel_passenger
                    else
                        R.string.leafpage_panel_heating_panel_driver
                }
                REAR_LEFT -> R.string.leafpage_panel_heating_panel_rear_left_switch_label
                REAR_RIGHT -> R.string.leafpage_panel_heating_panel_rear_right_switch_label
            }
        )

    fun toggleAll(toggleTo: Boolean) {
        // Each item is reported through the callback one at a time, so listeners see one change
        // per panel rather than a bulk event.
        list.forEach {
            it.enabled = toggleTo
            switchCallback(it)
        }
        notifyDataSetChanged()
    }

    /**
     * An empty list counts as all switched on, because 0 equals 0.
     */
    fun areAllSwitchedOn() = list.count { it.enabled } == list.size

    /**
     * True only for two or more rows.
     */
    fun shouldShowAllSurfaceSwitch() = list.size > 1
}
