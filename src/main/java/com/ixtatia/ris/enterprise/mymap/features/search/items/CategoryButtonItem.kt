/*
 * A recycler list entry for a category button that exposes its constructor values as LiveData for
 * the bound layout and forwards clicks to the supplied callback. The identifier is computed only
 * from the image and title resource values, so visibility, deactivation, test id and callback play
 * no part in it.
 */
package com.ixtatia.ris.enterprise.mymap.features.search.items

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.mymap.shared.BR
import com.ixtatia.ris.enterprise.mymap.shared.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash

class CategoryButtonItem(
        imageRes: Int,
        poiTitle: Int,
        showTitle: Boolean = true,
        deactivation: Boolean = false,
        private val clicked: () -> Unit,
        val testingID: String? = null
) : MultipleRecyclerItem() {

    val imageRes = MutableLiveData<Int>(imageRes)
    val poiTitle = MutableLiveData<Int>(poiTitle)
    val poiTitleVisible = MutableLiveData<Boolean>(showTitle)
    val isDeactivated = MutableLiveData<Boolean>(deactivation)

    /**
     * Computed once from the constructor arguments rather than the LiveData fields, so later
     * changes posted to imageRes or poiTitle do not change the identifier.
     */
    private val id = initHash()
            .addHash(imageRes)
            .addHash(poiTitle)

    fun onClicked() = clicked()

    override val layoutRes: Int get() = R.layout.item_named_poi

    override val modelId: Int get() = BR.item

    override fun getIdentifier(): Int = id
}
