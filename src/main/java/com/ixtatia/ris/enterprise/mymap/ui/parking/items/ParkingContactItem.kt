/*
 * Holds a contact section's title and styled body text as non-null LiveData for the
 * item_parking_contact row, both fixed at construction.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.items

import android.text.SpannableString

import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ParkingContactItem(body: SpannableString, title: String) : MultipleRecyclerItem() {
    val title = NonNullableLiveData(title)
    /**
     * The SpannableString is kept as is, so its spans reach the bound view.
     */
    val body = NonNullableLiveData(body)
    override val layoutRes: Int get() = R.layout.item_parking_contact
    override val modelId: Int get() = BR.item
}
