package com.ixtatia.mycar.screen.shared.recyclerview

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogPageModel

/**
 * Data Model for a view pager dialog page with a top image header
 *
 * @param position the position of the page
 * @param title the dialog title
 * @param content the dialog description
 * @param positiveButtonText the text content of the positive button
 * @param negativeButtonText the text content of the negative button
 * @param icon icon of the details view
 * @param iconText icon text of the details view
 */
class TopImageHeaderDialogViewPagerModel(
    position: Int,
    title: String,
    content: String,
    negativeButtonText: String? = null,
    positiveButtonText: String,
    @DrawableRes icon: Int,
    iconText: String? = null
) : MBViewpagerDialogPageModel(
    position,
    title,
    content,
    negativeButtonText,
    positiveButtonText,
    icon,
    iconText
) {

    /**
     * Fixed for every instance, whatever its position or texts. Since negativeButtonText,
     * defaulting to null, comes before the required positiveButtonText, leaving it out needs named
     * arguments.
     */
    override fun getModelId(): Int = 9

    /**
     * Every page of this type uses the top-image view holder layout.
     */
    override fun getLayoutRes(): Int = R.layout.viewholder_viewpager_dialog_top_image
}
