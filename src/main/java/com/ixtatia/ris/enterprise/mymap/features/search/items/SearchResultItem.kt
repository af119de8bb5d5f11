/*
 * Wraps one auto-suggestion result as a list entry, exposing its name and additional info as
 * LiveData title and address for the bound layout. It takes two separate callbacks, one for
 * selecting the whole row and one for the autofill action.
 */
package com.ixtatia.ris.enterprise.mymap.features.search.items

import androidx.lifecycle.MutableLiveData

import com.ixtatia.mycar.mapproviderapi.search.models.AutoSuggestionResult
import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

class SearchResultItem(
        searchAutoSuggestion: AutoSuggestionResult,
        private val clicked: () -> Unit,
        private val autoFillTextClicked: () -> Unit
) : MultipleRecyclerItem() {

    /**
     * Derived only from the suggestion name, so two suggestions with equal names but different
     * additional info are given the same identifier.
     */
    private val id = initHash()
            .addHash0(searchAutoSuggestion.name)

    val title = MutableLiveData<String>(searchAutoSuggestion.name)
    val address = MutableLiveData<String>(searchAutoSuggestion.additionalInfo)

    fun onClicked() = clicked()

    fun onAutoFillTextClicked() = autoFillTextClicked()

    override val layoutRes: Int get() = R.layout.item_search_result

    override val modelId: Int get() = BR.item

    override fun getIdentifier(): Int = id
}
