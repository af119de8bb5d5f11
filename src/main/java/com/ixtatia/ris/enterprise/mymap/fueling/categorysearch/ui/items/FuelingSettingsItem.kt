/*
 * Recycler row model for a fueling settings entry that binds title, subtitle and icon to
 * item_fueling_setttings and throttles clicks through shouldPreventMultipleClick.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.items

import com.ixtatia.ris.enterprise.mymap.fueling.BR
import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.gestures.shouldPreventMultipleClick

class FuelingSettingsItem(
    val title: Int,
    val subtitle: Int,
    val icon: Int,
    val clicked: () -> Unit,
) : MultipleRecyclerItem() {

    private var lastClickedTime = 0L

    override val layoutRes: Int get() = R.layout.item_fueling_setttings

    override val modelId: Int get() = BR.item

    fun onClick() {
        // clicked runs only when the check on the last accepted click time passes, and that time
        // is updated before the callback runs.
        if (shouldPreventMultipleClick(lastClickedTime)) {
            lastClickedTime = System.currentTimeMillis()
            clicked.invoke()
        }
    }
}
