/*
 * Wraps one auto-suggestion as a recycler list row. The layout and binding id tell the list how to
 * render it, title and address expose the suggestion's name and extra info to that layout, and
 * taps on the row or on the autofill control go to the callbacks the creator passed in.
 */
package com.ixtatia.ris.enterprise.mymap.ui.routesearch.items

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionResult
import com.ixtatia.ris.enterprise.mymap.route.BR
import com.ixtatia.ris.enterprise.mymap.route.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

class RouteSearchResultItem(
    private val searchAutoSuggestion: AutoSuggestionResult,
    private val clicked: ((AutoSuggestionResult) -> Unit)? = null,
    private val autoFillTextClicked: () -> Unit
) : MultipleRecyclerItem() {

    override val layoutRes: Int get() = R.layout.item_route_search_result
    override val modelId: Int
        get() = BR.item

    /**
     * Computed once from the name alone, so the additional info plays no part in the row's
     * identity.
     */
    private val id: Int = initHash().addHash0(searchAutoSuggestion.name)
    override fun getIdentifier(): Int = id

    val title: MutableLiveData<String> = MutableLiveData(searchAutoSuggestion.name)
    val address: MutableLiveData<String> = MutableLiveData(searchAutoSuggestion.additionalInfo)

    /**
     * With no click callback supplied, this does nothing and returns null.
     */
    fun onClicked() = clicked?.invoke(searchAutoSuggestion)

    fun onAutoFillTextClicked() {
        autoFillTextClicked.invoke()
    }
}
