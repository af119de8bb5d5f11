/*
 * Wraps one geofence as a data-bound recycler row. Each display value sits in its own LiveData so
 * the bound layout can observe it. getIdentifier hashes the current values to give the row its
 * identity. Clicks and switch toggles are forwarded to lambdas supplied by whoever builds the
 * item.
 */
package com.ixtatia.ris.enterprise.mymap.geofencing.ui.geofencing

import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData

import com.ixtatia.ris.enterprise.core.BR
import com.ixtatia.ris.enterprise.core.R
import com.ixtatia.ris.enterprise.shared.ui.recyclerview.MultipleRecyclerItem
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.addHash0
import com.ixtatia.ris.enterprise.shared.utils.initHash

/**
 * List item for a single geofencing area.
 */
class GeofenceViewItem(
    name: String,
    violationType: String,
    @DrawableRes violationTypeImageRes: Int,
    activeTimes: String,
    isActive: Boolean? = false,
    showActions : Boolean = true,
    private val onClicked: () -> Unit,
    private val onSwitchChanged: (GeofenceViewItem, Boolean) -> Unit,
) : MultipleRecyclerItem() {

    val name = MutableLiveData(name)
    val violationType = MutableLiveData(violationType)
    val violationTypeImageRes = MutableLiveData(violationTypeImageRes)
    val activeTimes = MutableLiveData(activeTimes)
    val isActive = MutableLiveData(isActive)
    val isLoading = MutableLiveData(false)
    val showActions = MutableLiveData(showActions)

    override val layoutRes: Int
        get() = R.layout.item_geofencing_fence

    override val modelId: Int
        get() = BR.item

    /**
     * The identifier is computed from the current LiveData values, so changing any of them after
     * creation changes the row's identity. isLoading and showActions are not part of it.
     */
    override fun getIdentifier(): Int {

        return initHash()
            .addHash0(name.value)
            .addHash0(violationType.value)
            .addHash(violationTypeImageRes.value)
            .addHash0(activeTimes.value)
            .addHash0(isActive.value)
    }

    //region event handling
    fun onClickItem() = onClicked()

    fun onSwitchChanged(isChecked: Boolean) {
        // Passes this item along with the new switch state so the handler knows which row was
        // toggled.
        onSwitchChanged.invoke(this, isChecked)
    }
    //endregion
}
