package com.ixtatia.ris.enterprise.shared.ui.popup.viewpager

import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.ixtatia.ris.enterprise.shared.tracking.MyStarEvent

/**
 * One page of an [MBViewpagerDialogFragment]: its texts and icon, the dialog's button texts while
 * it shows, and the event tracked when it is selected. Subclasses name the layout and bind it.
 */
abstract class MBViewpagerDialogPageModel(
    val position: Int,
    val title: String?,
    val content: CharSequence?,
    val negativeButtonText: String?,
    val positiveButtonText: String?,
    val icon: Int,
    val iconText: String?,
    val enableDoNotShowAgainOption: Boolean = false,
    val neutralButtonsText: List<String> = emptyList(),
    val trackingEvent: MyStarEvent? = null,
) : MBBaseRecyclerItem() {

    open fun onBind(itemView: MBViewpagerDialogAdapter.MBViewpagerDialogViewHolder) {
    }
}
