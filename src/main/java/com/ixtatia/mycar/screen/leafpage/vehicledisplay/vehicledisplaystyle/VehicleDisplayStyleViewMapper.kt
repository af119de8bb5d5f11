/*
 * Chooses the preview image for a display style and loads it through AppCompatResources with the
 * context held by BaseRcpViewMapper. A null result from resource loading is passed on unchanged.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.vehicledisplaystyle

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpViewMapper
import com.ixtatia.ris.enterprise.rcp.logic.model.DisplayStyleSettingType
import com.ixtatia.ris.enterprise.shared.utils.FormatTimeUtils
import com.ixtatia.ris.enterprise.shared.utils.UnitProvider

class VehicleDisplayStyleViewMapper(
    context: Context,
    formatTimeUtils: FormatTimeUtils,
    unitProvider: UnitProvider
) : BaseRcpViewMapper(context, formatTimeUtils, unitProvider) {

    /**
     * Returns [Drawable] based on given [DisplayStyleSettingType]
     * - this [Drawable] will be shown in the [VehicleDisplayStyleDialog] as a visual preview
     *   of the selected style
     */
    fun getDrawableForSelectedStyle(
        selectedStyle: DisplayStyleSettingType,
        isRhd: Boolean
    ): Drawable? =
        AppCompatResources.getDrawable(
            context,
            when (selectedStyle) {
                // The when is exhaustive with no else, so a new style value must be mapped here.
                // RESPONSIBLE has no image of its own and shows the same progressive drawable.
                DisplayStyleSettingType.CLASSIC -> R.drawable.display_style_classic_lh
                DisplayStyleSettingType.PROGRESSIVE ->
                    R.drawable.display_style_progressive_lh
                DisplayStyleSettingType.SPORT -> R.drawable.display_style_sport_lh
                DisplayStyleSettingType.SUPER_SPORT ->
                    R.drawable.display_style_super_sport_lh
                DisplayStyleSettingType.RESPONSIBLE ->
                    R.drawable.display_style_progressive_lh
            }
        )
}
