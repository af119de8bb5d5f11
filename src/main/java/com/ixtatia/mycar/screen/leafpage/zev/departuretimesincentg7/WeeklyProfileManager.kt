/*
 * Keeps two lists of ProfileEntry for a weekly profile: remoteData mirrors the WeeklyProfile last
 * passed to setRemote, and localData holds the user's edits. updateLocalProfile, postEditedProfile
 * and deleteProfile change localData by matching identityHashCode, and isRemoteUpdatable compares
 * it with remoteData. updateSdkModelByLocalData writes localData back into a WeeklyProfile:
 * existing time profiles are updated or removed by index, then new entries are appended. setRemote
 * resets localData to the remote list, so edits made before it are lost.
 */
package com.ixtatia.mycar.screen.leafpage.zev.departuretimesincentg7

import com.ixtatia.mbmobilesdk.service.vehiclestatus.domain.model.WeeklyProfile
import com.ixtatia.mbmobilesdk.utils.extensions.replace
import com.ixtatia.mbuikit.components.recyclerview.MutableLiveArrayList
import com.ixtatia.mycar.screen.shared.featurevisibility.FeatureVisibilityChecker
import com.ixtatia.ris.enterprise.shared.sdkwrapper.ingress.IngressRepository
import com.ixtatia.ris.enterprise.shared.sdkwrapper.mapper.getCiamId
import com.ixtatia.ris.enterprise.shared.utils.MinutesFromMidnightUtils
import com.ixtatia.ris.enterprise.shared.utils.VehicleCapabilitiesProvider
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeeklyProfileManager(
    private val vehicleCapabilitiesProvider: VehicleCapabilitiesProvider,
    private val featureVisibilityChecker: FeatureVisibilityChecker,
    private val ingressRepository: IngressRepository = IngressRepository,
    private val minutesFromMidnightUtils: MinutesFromMidnightUtils,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    val localData: MutableLiveArrayList<ProfileEntry> = MutableLiveArrayList()
) {

    /**
     * remoteData also serves as the cache for the next setRemote, so an unchanged TimeProfile
     * keeps the same ProfileEntry and identityHashCode.
     */
    val remoteData = ArrayList<ProfileEntry>()

    val focusIndexEvent = MutableLiveEvent<Int>()

    /**
     * It replaces in place without dispatchChange, so observers are not told; it does nothing when
     * no entry matches.
     */
    fun updateLocalProfile(profile: ProfileEntry) {
        val list = localData.value
        list.firstOrNull { item -> item.identityHashCode == profile.identityHashCode }?.let { item ->
            list.replace(item, profile)
        }
    }

    fun postEditedProfile(profile: ProfileEntry) {
        val list = localData.value
        list.firstOrNull { item -> item.identityHashCode == profile.identityHashCode }?.let { item ->
            list.replace(item, profile)
        } ?: run {
            // The event carries the size after adding, one past the new last index: a list of 2
            // grows to 3 and sends 3.
            if (list.add(profile)) focusIndexEvent.sendEvent(list.size)
        }

        localData.dispatchChange()
    }

    fun deleteProfile(profile: ProfileEntry?) {
        val list = localData.value
        // A null profile matches nothing, but the change is still dispatched.
        list.firstOrNull { item -> profile != null && item.identityHashCode == profile.identityHashCode }
            ?.let { item ->
                list.remove(item)
            }
        localData.dispatchChange()
    }

    // Returning the remote data.
    fun setRemote(weeklyProfile: WeeklyProfile): ArrayList<ProfileEntry> {
        // We cache the current set to re-use already created entries
        val oldSet = ArrayList(remoteData)

        // We clear the set to construct the new set of cached data
        remoteData.clear()

        // Reuse matches on TimeProfile hash, so a reused entry keeps its earlier index value, and
        // profiles with equal hashes all map to the first cached entry.
        weeklyProfile.timeProfiles.forEachIndexed { index, profile ->

            // Try to re-use the already created profile and return it
            val cachedProfile = oldSet.firstOrNull {
                (it.internalTimeProfile?.hashCode() ?: 0) == profile.hashCode()
            } ?: run {
                ProfileEntry(
                    index = index,
                    internalTimeProfile = profile,
                    minutesFromMidnight = minutesFromMidnightUtils.from(profile.hour, profile.minute),
                    days = profile.days?.toList() ?: emptyList(),
                    isEnabled = profile.active
                )
            }
            remoteData.add(cachedProfile)
        }
        // Any local edits are dropped here, and localData becomes a copy of remoteData.
        localData.value.clear()
        localData.addAllAndDispatch(remoteData)
        return remoteData
    }

    fun isRemoteUpdatable(): Boolean {
        // ProfileEntry is a data class, so the list hash covers every field, identityHashCode
        // included; replacing one entry with a fresh one changes the result.
        return remoteData.hashCode() != localData.value.hashCode()
    }

    /** Transform back to SDK model and store to weeklyProfile */
    suspend fun updateSdkModelByLocalData(weeklyProfile: WeeklyProfile) {
        withContext(dispatcher) {
            val list = localData.value
            val profile = weeklyProfile
            val timeProfiles = profile.timeProfiles

            // Load the current user only when required
            val ciamId = if (shouldSendUserProfileViaCommand()) {
                val user = ingressRepository.loadCachedUserAsync()
                user.getCiamId()
            } else {
                null
            }

            // Walking from the end means removeTimeProfile only shifts positions that have already
            // been handled.
            var index = timeProfiles.size - 1
            while (index >= 0) {
                // An entry belongs to this slot when its own TimeProfile hashes like the slot's;
                // entries without a TimeProfile are skipped here.
                val item = list.firstOrNull {
                    val timeProfile = it.internalTimeProfile
                    timeProfile != null &&
                        timeProfile.hashCode() == (timeProfiles.getOrNull(index)?.hashCode() ?: 0)
                }

                if (item != null) {
                    val sdkModel = item.convertToSdkModel(ciamId)
                    // Remove the entry if it could not be updated
                    if (profile.updateTimeProfile(index, sdkModel) == null) {
                        profile.removeTimeProfile(index)
                    }
                } else {
                    // No local entry maps to this slot, so the user deleted it.
                    profile.removeTimeProfile(index)
                }
                index--
            }
            // Entries without an SDK model are the newly created ones
            list.filter { it.internalTimeProfile == null }.forEach {
                profile.addTimeProfile(it.convertToSdkModel(ciamId))
            }
        }
    }

    fun destroy() {
        remoteData.clear()
        // Both lists are emptied, and observers of localData are notified.
        localData.clearAndDispatch()
    }

    /**
     * @return false if the user profile shall not be sent with the command and rather left empty
     */
    fun shouldSendUserProfileViaCommand() =
        featureVisibilityChecker.isRcpServiceActive() &&
            featureVisibilityChecker.isFeatureVisible(
                "ris-mystar-temperature-seats-weeklyprofile-send-userprofile"
            ) && vehicleCapabilitiesProvider.isMmaVehicle
}
