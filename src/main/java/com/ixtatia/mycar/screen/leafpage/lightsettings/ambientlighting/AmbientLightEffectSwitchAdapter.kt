/*
 * Lists ambient light effects as switch rows. It builds on SwitchAdapter's binding and callback
 * and adds only a localized label per effect type and an always-visible divider. Labels come from
 * a `when` over AmbientLightEffectsType with no else branch, so every effect type must have a
 * string.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting

import android.content.Context
import android.view.View
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.BaseSwitchItem
import com.ixtatia.mycar.screen.leafpage.shared.customview.switchadapter.SwitchAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.AmbientLightEffectsType

class AmbientLightEffectSwitchAdapter(
    items: List<BaseSwitchItem<AmbientLightEffectsType>>,
    switchCallback: (BaseSwitchItem<AmbientLightEffectsType>) -> Unit
) : SwitchAdapter<AmbientLightEffectsType>(items, switchCallback) {

    /**
     * The base binding runs first, so the label and divider set afterwards are the values these
     * two views keep.
     */
    override fun onBindViewHolder(
        holder: SwitchViewHolder,
        position: Int
    ) {
        super.onBindViewHolder(holder, position)

        // The row's effect type is looked up in the items held by the base adapter and turned into
        // its label.
        holder.viewBinding.switchListItem.text =
            mapEffectTypeToText(holder.itemView.context, items[holder.bindingAdapterPosition].type)

        // The divider is forced visible on every row, the last row included, whatever the base
        // binding set.
        holder.viewBinding.divider2.visibility = View.VISIBLE
    }

    /**
     * Picks the string resource first, then resolves it once through ctx. Some resource keys
     * differ from the enum names (VOICE_INPUT, DRIVE_MODE, TRAFFIC_SIGN_ASSIST), so the mapping
     * here, not the naming, decides the text shown.
     */
    private fun mapEffectTypeToText(ctx: Context, type: AmbientLightEffectsType): String {
        return ctx.getString(
            when (type) {
                AmbientLightEffectsType.WELCOME -> R.string.mystar_leafpage_ambient_lighting_effect_welcome_label
                AmbientLightEffectsType.CLIMATE -> R.string.mystar_leafpage_ambient_lighting_effect_climate_label
                AmbientLightEffectsType.VOICE_INPUT -> R.string.mystar_leafpage_ambient_lighting_effect_linguatronic_label
                AmbientLightEffectsType.CHARGING -> R.string.mystar_leafpage_ambient_lighting_effect_charging_label
                AmbientLightEffectsType.GET_OF_WARNING -> R.string.mystar_leafpage_ambient_lighting_effect_warning_when_exiting_label
                AmbientLightEffectsType.BLIND_SPOT_ASSIST -> R.string.mystar_leafpage_ambient_lighting_effect_active_blind_spot_assist_label
                AmbientLightEffectsType.LAN_KEEPING_ASSIST -> R.string.mystar_leafpage_ambient_lighting_effect_active_lane_keeping_assist_label
                AmbientLightEffectsType.BRAKE_ASSIST -> R.string.mystar_leafpage_ambient_lighting_effect_active_brake_assist_label
                AmbientLightEffectsType.HAF_TAKE_OVER -> R.string.mystar_leafpage_ambient_lighting_effect_take_control_of_vehicle_label
                AmbientLightEffectsType.DRIVE_MODE -> R.string.mystar_leafpage_ambient_lighting_effect_parking_label
                AmbientLightEffectsType.TRAFFIC_SIGN_ASSIST -> R.string.mystar_leafpage_ambient_lighting_effect_speed_warning_label
            }
        )
    }
}
