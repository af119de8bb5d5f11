package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstations.items

import com.ixtatia.ris.enterprise.mymap.categorysearch.BR
import com.ixtatia.ris.enterprise.mymap.categorysearch.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * The last row of the user's charging stations: a link that explains the service. A tap runs [onClickAction].
 */
class ServiceExplanationItem(private val onClickAction: () -> Unit) : MultipleRecyclerItem() {

    fun onClick() = onClickAction()

    override val layoutRes: Int
        get() = R.layout.item_service_explaination

    override val modelId: Int
        get() = BR.item
}
