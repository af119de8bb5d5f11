package com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.ixtatia.mbappfamily.vehicleprofilelist.localprofiles.item.LocalProfileItem

/**
 * The choice of the vehicle's local profile that a new user is invited to: one profile is selected at a time, and
 * next is enabled once one is.
 */
class LocalProfilesViewModel(
    private val finOrVin: String,
    localProfiles: List<LocalProfileParcelable>
) : ViewModel() {

    val items = MutableLiveArrayList(localProfiles.map { LocalProfileItem(it.id, it.name, ::onProfileSelected) })
    val nextEnabled = MutableLiveData(false)
    val showInvitationEvent = MutableLiveEvent<ShowInvitationEvent>()

    private var selected: LocalProfileItem? = null

    private fun onProfileSelected(item: LocalProfileItem) {
        items.value.forEach { it.isSelected.set(it === item) }
        selected = item
        nextEnabled.value = true
    }

    fun onNextClicked() {
        selected?.let { showInvitationEvent.sendEvent(ShowInvitationEvent(finOrVin, it.id)) }
    }
}
