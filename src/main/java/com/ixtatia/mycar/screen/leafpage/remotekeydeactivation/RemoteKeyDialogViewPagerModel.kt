/*
 * Describes one page of the remote key view pager dialog by passing its texts, buttons and icon
 * unchanged to MBViewpagerDialogPageModel and supplying its own layout.
 */
package com.ixtatia.mycar.screen.leafpage.remotekeydeactivation

import androidx.annotation.DrawableRes
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogPageModel

class RemoteKeyDialogViewPagerModel(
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
    override fun getLayoutRes(): Int = R.layout.viewholder_viewpager_dialog_remote_key

    /**
     * Every instance returns the same id, 8, whatever its position.
     */
    override fun getModelId(): Int = 8
}
