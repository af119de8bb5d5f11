/*
 * Shows the content provider's name as a recycler row in the provided-by layout, with the name
 * held in LiveData and bound under the item variable.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ProvidedByItem(contentProvider: String) : MultipleRecyclerItem() {
    override val layoutRes: Int get() = R.layout.item_provided_by
    override val modelId: Int get() = BR.item

    val contentProvider = MutableLiveData(contentProvider)
}
