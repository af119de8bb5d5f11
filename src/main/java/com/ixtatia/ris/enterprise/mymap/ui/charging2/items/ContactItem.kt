/*
 * Holds a title and a styled body for a contact row and exposes both as non-null LiveData for
 * binding to item_contact.
 */
package com.ixtatia.ris.enterprise.mymap.ui.charging2.items

import android.text.SpannableString
import com.ixtatia.ris.enterprise.mymap.BR
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class ContactItem(body: SpannableString, title: String) : MultipleRecyclerItem() {
    override val modelId: Int get() = BR.item
    override val layoutRes: Int get() = R.layout.item_contact

    val title: NonNullableLiveData<String> = NonNullableLiveData(title)
    /**
     * Keeping the SpannableString keeps any spans the caller set on the text.
     */
    val body: NonNullableLiveData<SpannableString> = NonNullableLiveData(body)
}
