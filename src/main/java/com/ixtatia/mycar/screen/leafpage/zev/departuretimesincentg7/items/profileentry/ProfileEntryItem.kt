/*
 * Models one editable weekly departure-profile row: the ProfileEntry plus live data for time,
 * days, enabled flag and blocking flag, which ProfileEntryViewBinder observes. update replaces all
 * of them from a new entry. A toggle from the row goes through notifyEnableStateChanged, which
 * writes a copied entry to WeeklyProfileManager and then calls onItemChanged. Edit requests leave
 * through the onShowEditDialog event. Equality and hashCode come from a hash of index, time, days,
 * enabled flag and blocking flag.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.items.profileentry

import androidx.annotation.LayoutRes
import com.ixtatia.mbmobilesdk.service.shared.domain.model.Day
import com.ixtatia.mycar.R
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.ProfileEntry
import com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7.WeeklyProfileManager
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerItem
import com.ixtatia.ris.enterprise.shared.livedata.NonNullableLiveData
import com.ixtatia.ris.enterprise.shared.utils.addHash
import com.ixtatia.ris.enterprise.shared.utils.initHash
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent

class ProfileEntryItem(
    profileEntry: ProfileEntry,
    private val onItemChanged: () -> Unit,
    val onShowEditDialog: MutableLiveEvent<ProfileEntry>,
    private val weeklyProfileManager: WeeklyProfileManager,
    isBlocking: Boolean = false,
) : DynamicRecyclerItem() {

    @LayoutRes
    override fun getLayoutRes() = R.layout.item_departure_time_since_ntg7_profile_entry

    /**
     * update sets this and the live-data fields together. innerStateHash reads the index from
     * here, but it reads time, days and the enabled flag from the live data.
     */
    var profileEntry: ProfileEntry = profileEntry

    val minutesFromMidnight = NonNullableLiveData(profileEntry.minutesFromMidnight)
    /**
     * toList gives the live data its own list, separate from the entry's collection.
     */
    val selectedDays: NonNullableLiveData<List<Day>> = NonNullableLiveData(profileEntry.days.toList())
    val isEnabled = NonNullableLiveData(profileEntry.isEnabled)
    val isBlocking = NonNullableLiveData(isBlocking)

    fun update(profile: ProfileEntry, isBlocking: Boolean) {
        profileEntry = profile.copy()
        minutesFromMidnight.value = profile.minutesFromMidnight
        selectedDays.value = profile.days.toList()
        isEnabled.value = profile.isEnabled
        this.isBlocking.value = isBlocking
    }

    fun notifyEnableStateChanged(isEnabled: Boolean) {
        // Only the enabled flag changes, and copy keeps index, time and days. The manager gets the
        // new entry before onItemChanged is called.
        profileEntry = profileEntry.copy(isEnabled = isEnabled)
        weeklyProfileManager.updateLocalProfile(profileEntry)
        onItemChanged()
    }

    override fun createViewBinder() = ProfileEntryViewBinder()

    /**
     * Comes from the entry, not from innerStateHash.
     */
    override fun getIdentifier(): Int {
        return profileEntry.identityHashCode
    }

    override fun hashCode(): Int {
        var result = initHash()
        result = addHash(result, innerStateHash())
        // isBlocking is mixed in here and compared in equals, so two rows with the same entry
        // state but a different blocking state are not equal.
        result = addHash(result, isBlocking.value)
        return result
    }

    fun innerStateHash(): Int {
        var result = initHash()
        result = addHash(result, profileEntry.index)
        result = addHash(result, minutesFromMidnight.value)

        var daysHash = 0
        // Day hashes are summed, so order does not matter: [MONDAY, TUESDAY] and [TUESDAY, MONDAY]
        // give the same daysHash. A repeated day adds its hash twice, and Int overflow simply
        // wraps.
        selectedDays.value.forEach { daysHash += it.hashCode() }

        result = addHash(result, daysHash)
        result = addHash(result, isEnabled.value)
        return result
    }

    /**
     * Equality is decided by innerStateHash (index, time, days and enabled flag) and isBlocking.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact class check, so a subclass instance never equals a ProfileEntryItem.
        if (javaClass != other?.javaClass) return false
        other as ProfileEntryItem
        return innerStateHash() == other.innerStateHash() && isBlocking.value == other.isBlocking.value
    }
}
