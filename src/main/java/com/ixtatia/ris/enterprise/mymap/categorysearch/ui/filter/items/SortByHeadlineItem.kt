package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.filter.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * The "sort by" headline above the charging filter's sort options.
 */
class SortByHeadlineItem : MultipleRecyclerItem() {
    override val layoutRes: Int get() = R.layout.item_filter_sort_by_headline

    override val modelId: Int get() = BR.item
}
