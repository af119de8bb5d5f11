package com.ixtatia.ris.enterprise.mymap.geofencing.ui.violations

import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.core.BR
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem

/**
 * Represents the violation item
 *
 */
class ViolationsViewItem(
    val id: Int,
    time: String,
    violationType: String,
    violationTypeImageRes: Int,
    fenceName: String,
    private val clicked: (() -> Unit)? = null
) : MultipleRecyclerItem() {

    /**
     * Represents the violation time
     */
    val time: MutableLiveData<String> = MutableLiveData(time)

    /**
     * Represents the violation type
     */
    val violationType: MutableLiveData<String> = MutableLiveData(violationType)

    /**
     * Represents the violation type icon
     */
    val violationTypeImageRes: MutableLiveData<Int> = MutableLiveData(violationTypeImageRes)

    /**
     * Represents the violation fence name
     */
    val fenceName: MutableLiveData<String> = MutableLiveData(fenceName)

    /**
     * Represents the item click action
     *
     */
    fun onClickItem() = clicked?.invoke()

    /**
     * {@inheritDoc}
     */
    override val modelId: Int get() = BR.item

    /**
     * {@inheritDoc}
     */
    override val layoutRes: Int get() = R.layout.item_geofencing_violation
}
