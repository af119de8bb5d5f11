/*
 * Supplies resources for the wall box settings screen on top of ChinaWallBoxViewMapper: a
 * green-tinted check mark icon and two header strings. Each property loads its resource again on
 * every read through the inherited context.
 */
package com.ixtatia.mycar.screen.leafpage.wallbox.china.settings

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.wallbox.china.ChinaWallBoxViewMapper

class ChinaWallBoxSettingsViewMapper(context: Context) : ChinaWallBoxViewMapper(context) {

    /**
     * The loaded drawable is wrapped and then tinted green. If loading yields null, the tint step
     * is skipped and null is returned.
     */
    val checkMarkIconDrawable: Drawable?
        get() {
            val resId: Int = R.drawable.ic_checkmark_filled_black_24dp
            return ContextCompat.getDrawable(context, resId)?.let { drawable ->
                DrawableCompat.wrap(drawable)
            }?.also {
                DrawableCompat.setTint(
                    it,
                    ContextCompat.getColor(
                        context,
                        R.color.ris_green_brightbackground
                    )
                )
            }
        }

    /**
     * Header text for when no wall box is present; multiWallBoxHeader below is the text for
     * several wall boxes.
     */
    val noneWallBoxHeader: String
        get() {
            return context.getString(R.string.mystar_leafpage_china_wallbox_settings_header_none_wallbox)
        }

    val multiWallBoxHeader: String
        get() {
            return context.getString(R.string.mystar_leafpage_china_wallbox_settings_header_multi_wallbox)
        }
}
