/*
 * Gives each row of the shared switch list of driving projection types a visible divider and a
 * localized label. The base adapter binds the row first; this override then sets the divider and
 * replaces the row text with the string resource chosen for the row item's type.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.digitallights

import android.content.Context
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.SwitchAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.DrivingProjectionType

class DrivingProjectionAdapter(
    val list: List<BaseSwitchItem<DrivingProjectionType>>,
    switchCallback: (BaseSwitchItem<DrivingProjectionType>) -> Unit,
) : SwitchAdapter<DrivingProjectionType>(list, switchCallback) {

    override fun onBindViewHolder(holder: SwitchAdapter<DrivingProjectionType>.SwitchViewHolder, position: Int) {
        // The base binding runs first, and the divider and label below are then set on the same
        // binding.
        super.onBindViewHolder(holder, position)
        with(holder.viewBinding) {
            // The divider is made visible on every row, the last one included.
            divider1.visibility = View.VISIBLE
            // Uses the bound position argument to pick the item.
            switchListItem.text =
                mapTypeToText(holder.itemView.context, list[position].type)
        }
    }

    /**
     * The `when` has no else branch, so adding a value to DrivingProjectionType stops compilation
     * until that value gets a string here.
     */
    private fun mapTypeToText(ctx: Context, type: DrivingProjectionType): String {
        val textRes = when (type) {
            DrivingProjectionType.WARNINGS ->
                R.string.mystar_leafpage_digital_lights_light_projection_while_driving_warnings
            DrivingProjectionType.INDICATIONS ->
                R.string.mystar_leafpage_digital_lights_light_projection_while_driving_indications
            DrivingProjectionType.SUPPORTING_PROJECTIONS ->
                R.string.mystar_leafpage_digital_lights_light_projection_while_driving_supporting_projections
            DrivingProjectionType.SPOT_LIGHT ->
                R.string.mystar_leafpage_digital_lights_light_projection_while_driving_spotlight
        }
        // The string is resolved through the row view's context, so it follows that context's
        // resources and locale.
        return ctx.getString(textRes)
    }
}
