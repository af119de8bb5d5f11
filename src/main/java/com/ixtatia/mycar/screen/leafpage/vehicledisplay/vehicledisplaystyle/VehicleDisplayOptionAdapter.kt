/*
 * Labels each row of a radio list of display styles. The list, the starting index and the
 * selection callback go straight to RadioAdapter, which handles binding and selection. This class
 * only replaces each row's radio button text with a localized label for that row's
 * DisplayStyleSettingType.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle

import android.content.Context
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.customview.radioadapter.RadioAdapter
import com.ixtatia.ris.enterprise.rcp.logic.model.DisplayStyleSettingType

/**
 * This class is an override of [RadioAdapter] and as implied it's being used to show a radio
 * button listing for the different vehicle display style options [DisplayStyleSettingType]
 */
class VehicleDisplayOptionAdapter(
    val list: List<DisplayStyleSettingType>,
    selectedPos: Int,
    selectedCallback: (DisplayStyleSettingType) -> Unit
) : RadioAdapter<DisplayStyleSettingType>(list, selectedPos, selectedCallback) {

    override fun onBindViewHolder(holder: RadioViewHolder, position: Int) {
        // The base binding runs first, and the label is set after it.
        super.onBindViewHolder(holder, position)

        // bindingAdapterPosition gives the holder's position within this adapter, which indexes
        // the same list that was passed to RadioAdapter.
        holder.viewBinding.rbOption.text =
            mapOptionText(holder.itemView.context, list[holder.bindingAdapterPosition])
    }

    private fun mapOptionText(
        context: Context,
        option: DisplayStyleSettingType
    ): String {
        // The when has no else branch, so adding a DisplayStyleSettingType value stops compilation
        // until it gets a label here.
        return when (option) {
            DisplayStyleSettingType.CLASSIC ->
                context.getString(R.string.mystar_leafpage_styles_and_display_option_classic_label)
            DisplayStyleSettingType.SPORT ->
                context.getString(R.string.mystar_leafpage_styles_and_display_option_sport_label)
            DisplayStyleSettingType.PROGRESSIVE ->
                context.getString(R.string.mystar_leafpage_styles_and_display_option_progressive_label)
            DisplayStyleSettingType.SUPER_SPORT ->
                context.getString(R.string.mystar_leafpage_styles_and_display_option_super_sport_label)
            DisplayStyleSettingType.RESPONSIBLE ->
                context.getString(R.string.mystar_leafpage_styles_and_display_option_responsible_label)
        }
    }
}
