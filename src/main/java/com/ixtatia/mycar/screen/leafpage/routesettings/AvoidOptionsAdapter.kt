/*
 * Builds the rows of a route-avoidance toggle list on top of the generic switch adapter. For each
 * row, the base class binds first; then this class shows the divider and a tinted icon, and
 * replaces the label with a localized string. The icon and label are both chosen from the row
 * item's NaviAvoidOption type. The list is kept as a property so binding can read each item's
 * type, and the switch callback is only handed on to the base class.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import android.content.Context
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.SwitchAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviAvoidOption
import com.ixtatia.ris.enterprise.shared.utils.UiBindings

class AvoidOptionsAdapter(
    val list: List<BaseSwitchItem<NaviAvoidOption>>,
    switchCallback: (BaseSwitchItem<NaviAvoidOption>) -> Unit
) : SwitchAdapter<NaviAvoidOption>(list, switchCallback) {

    override fun onBindViewHolder(holder: SwitchViewHolder, position: Int) {
        // The base binding runs first, so the divider visibility, icon and text set below are the
        // values the row ends up with.
        super.onBindViewHolder(holder, position)
        holder.viewBinding.divider1.visibility = View.VISIBLE

        // The item is read by the holder's adapter position from the same list instance that was
        // passed to the base class.
        holder.viewBinding.ivSwitchIcon.setImageResource(mapIconToOption(list[holder.adapterPosition].type))
        // setImageTint is an extension provided by UiBindings, which is why the call sits inside
        // with(UiBindings).
        with(UiBindings) { holder.viewBinding.ivSwitchIcon.setImageTint(holder.itemView.context.getColor(R.color.contrast_color)) }
        holder.viewBinding.ivSwitchIcon.visibility = View.VISIBLE

        holder.viewBinding.switchListItem.text = mapTextToOption(
            holder.itemView.context, list[holder.adapterPosition].type
        )
    }

    /**
     * As a when expression over the enum with no else branch, this must cover every
     * NaviAvoidOption constant, so adding a constant fails compilation until it is mapped here and
     * in mapTextToOption.
     */
    private fun mapIconToOption(option: NaviAvoidOption): Int = when (option) {
        NaviAvoidOption.AVOID_AUTO_TRAINS -> R.drawable.ic_nav_avoid_auto_trains
        NaviAvoidOption.AVOID_FERRIES -> R.drawable.ic_nav_avoid_ferries
        NaviAvoidOption.AVOID_TUNNELS -> R.drawable.ic_nav_avoid_tunnels
        NaviAvoidOption.AVOID_HIGHWAYS -> R.drawable.ic_nav_avoid_highways
        NaviAvoidOption.AVOID_UNPAVED_ROADS -> R.drawable.ic_nav_avoid_unpaved_roads
        NaviAvoidOption.AVOID_TOLL_ROADS -> R.drawable.ic_nav_avoid_toll_roads
        NaviAvoidOption.AVOID_RESTRICTED_AREAS -> R.drawable.ic_nav_avoid_restricted_areas
    }

    /**
     * The label is resolved through the row's context, so it follows that context's resources. For
     * example, AVOID_RESTRICTED_AREAS is shown with the low-emission-zones label and
     * AVOID_AUTO_TRAINS with the motorail label.
     */
    private fun mapTextToOption(context: Context, option: NaviAvoidOption): String = context.getString(
        when (option) {
            NaviAvoidOption.AVOID_AUTO_TRAINS -> R.string.mystar_leafpage_route_settings_avoid_options_motorail_label
            NaviAvoidOption.AVOID_FERRIES -> R.string.mystar_leafpage_route_settings_avoid_options_ferries_label
            NaviAvoidOption.AVOID_TUNNELS -> R.string.mystar_leafpage_route_settings_avoid_options_tunnel_label
            NaviAvoidOption.AVOID_HIGHWAYS -> R.string.mystar_leafpage_route_settings_avoid_options_motorways_label
            NaviAvoidOption.AVOID_UNPAVED_ROADS -> R.string.mystar_leafpage_route_settings_avoid_options_unpaved_roads_label
            NaviAvoidOption.AVOID_TOLL_ROADS -> R.string.mystar_leafpage_route_settings_toll_roads_avoid_label
            NaviAvoidOption.AVOID_RESTRICTED_AREAS -> R.string.mystar_leafpage_route_settings_low_emission_zones_avoid_label
        }
    )
}
