/*
 * Page model for the driving-mode pager dialog that passes its texts, icon and position to
 * MBViewpagerDialogPageModel and supplies its own page layout and a fixed model id. Negative
 * button text and icon text default to null.
 */
package com.ixtatia.mycar.screen.leafpage.drivingmode

import androidx.annotation.DrawableRes

import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogPageModel

class DrivingModeDialogViewPagerModel(
        position: Int,
        title: String,
        content: String,
        negativeButtonText: String? = null,
        positiveButtonText: String,
        @DrawableRes icon: Int,
        iconText: String? = null
) : MBViewpagerDialogPageModel(position, title, content, negativeButtonText, positiveButtonText, icon, iconText) {
    override fun getLayoutRes(): Int = R.layout.viewholder_viewpager_dialog_driving_mode
    /**
     * The same id for every instance of this page type.
     */
    override val modelId = 9
}
