/*
 * Shows ambient-lighting effect types as a list of rows, each labelled with a localized string,
 * and reports the tapped row's type through onClick. onCreateViewHolder inflates a row binding,
 * and the holder sets its click listener once when it is created. onBindViewHolder only sets the
 * label text. Both look up the item by the holder's adapter position in the same list.
 */
package com.ixtatia.mycar.screen.leafpage.lightsettings.ambientlighting.effects

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.ItemRcpSubleafpageSettingBinding

/**
 * The list adapter of the effects type options.
 */
class EffectsTypeListAdapter(
        val list: List<EffectType>,
        val onClick: (EffectType) -> Unit,
) : RecyclerView.Adapter<EffectsTypeListAdapter.VehicleSettingsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleSettingsViewHolder {
        val binding = ItemRcpSubleafpageSettingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleSettingsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: VehicleSettingsViewHolder, position: Int) {
        // The label is looked up from the holder's current adapter position in the list, not from
        // the position argument.
        holder.viewBinding.tvSubleafpageSettingName.text = mapSettingTypeToText(
                context = holder.itemView.context, type = list[holder.adapterPosition])
    }

    override fun getItemCount() = list.count()

    /**
     * View holder to bind the effects type name.
     */
    inner class VehicleSettingsViewHolder(val viewBinding: ItemRcpSubleafpageSettingBinding)
            : RecyclerView.ViewHolder(viewBinding.root) {
        init {
            viewBinding.itemVehicleSetting.setOnClickListener {
                // The position is read when the row is clicked, not when it is bound, so the
                // single listener set in init always reports the row the holder shows at that
                // moment.
                onClick(list[adapterPosition])
            }
        }
    }

    /**
     * Maps ambient lighting effect types to localized strings.
     */
    private fun mapSettingTypeToText(context: Context, type: EffectType) = when (type) {
        // The when is an expression with no else branch, so it must cover every EffectType value,
        // and adding a new type without a label here does not compile.
        EffectType.EFFECT_TYPE_INTERACTION_FEEDBACK -> context.getString(
                R.string.mystar_leafpage_ambient_lighting_effect_type_interaction_feedback_label)
        EffectType.EFFECT_TYPE_EXTENDED_ASSISTANCE -> context.getString(
                R.string.mystar_leafpage_ambient_lighting_effect_type_extended_assistance_warning_label)
    }
}
