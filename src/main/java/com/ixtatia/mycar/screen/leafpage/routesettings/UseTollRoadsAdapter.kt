/*
 * Binds the toll-road payment switch rows on top of SwitchAdapter, shows each row's divider and
 * labels each row from its NaviTollRoadOptionGrouped value. toggleExclusive switches off every row
 * whose type differs from the given option. It changes the shared list in place and returns that
 * same list, so the caller and this adapter keep seeing the same items.
 */
package com.ixtatia.mycar.screen.leafpage.routesettings

import android.content.Context
import androidx.core.view.isVisible
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.SwitchAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.NaviTollRoadOptionGrouped

class UseTollRoadsAdapter(
    val list: List<BaseSwitchItem<NaviTollRoadOptionGrouped>>,
    switchCallback: (BaseSwitchItem<NaviTollRoadOptionGrouped>) -> Unit
) : SwitchAdapter<NaviTollRoadOptionGrouped>(list, switchCallback) {

    override fun onBindViewHolder(holder: SwitchViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.viewBinding.divider1.isVisible = true
        holder.viewBinding.switchListItem.text =
            mapTextToOption(holder.itemView.context, list[holder.adapterPosition].type)
    }

    /**
     * The when is used as an expression, so it has to cover every enum value. A new
     * NaviTollRoadOptionGrouped value will not compile until it gets a label here.
     */
    private fun mapTextToOption(context: Context, option: NaviTollRoadOptionGrouped): String = context.getString(when(option) {
        NaviTollRoadOptionGrouped.USE_CASH -> R.string.mystar_leafpage_route_settings_toll_roads_payment_cash_label
        NaviTollRoadOptionGrouped.USE_CASH_OR_CARD -> R.string.mystar_leafpage_route_settings_toll_roads_payment_cash_card_label
        NaviTollRoadOptionGrouped.USE_ELECTRONIC_BILLING -> R.string.mystar_leafpage_route_settings_toll_roads_electronic_billing_label
    })

    fun toggleExclusive(exclusive: NaviTollRoadOptionGrouped): List<BaseSwitchItem<NaviTollRoadOptionGrouped>> {
        list.forEachIndexed { index, state ->
            if (state.type != exclusive) state.enabled = false
            // Every row is refreshed, including the exclusive one. That row's enabled flag is left
            // as it was, so this never turns it on.
            notifyItemChanged(index)
        }
        return list
    }
}
