/*
 * Describes a recycler row for the my-areas title, whose text is held in LiveData so the layout
 * can observe it; a click records a tracking event and then runs the caller's callback.
 */
package com.ixtatia.ris.enterprise.mymap.ui.items

import androidx.lifecycle.MutableLiveData
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.tracking.map.MapControlEvent
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

class TitleMyAreas(title: String?, private val callback: () -> Unit) : MultipleRecyclerItem() {
    override val layoutRes: Int get() = R.layout.item_title_my_areas
    override val modelId: Int get() = BR.item

    val title: MutableLiveData<String> = MutableLiveData(title)

    fun onClick() {
        MapControlEvent.MapNavigationClicked("my_areas").trackEvent()
        callback()
    }
}
