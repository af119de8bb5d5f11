/*
 * Provides a reset row whose click disables the row and then runs the onReset callback. isEnabled
 * starts false, and nothing in this class sets it true.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ResetItem(
    private val onReset: () -> Unit,
) : MultipleRecyclerItem() {

    val isEnabled = NonNullableLiveData(false)

    /**
     * isEnabled is cleared before onReset runs, so any change onReset makes to isEnabled is kept
     * rather than overwritten.
     */
    fun onResetClicked() {
        isEnabled.value = false
        onReset.invoke()
    }

    override val layoutRes: Int get() = R.layout.item_filter_reset

    override val modelId: Int get() = BR.item
}
