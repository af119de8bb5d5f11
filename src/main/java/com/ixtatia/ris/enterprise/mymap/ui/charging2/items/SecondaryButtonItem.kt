package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/** A charging page row with one secondary button: its title, and what a tap does. */
class SecondaryButtonItem(title: String, private val clicked: () -> Unit) : MultipleRecyclerItem() {
    override val layoutRes: Int get() = R.layout.item_charging_secondary_button
    override val modelId: Int get() = BR.item

    val title = MutableLiveData(title)

    fun onClicked() = clicked.invoke()
}
