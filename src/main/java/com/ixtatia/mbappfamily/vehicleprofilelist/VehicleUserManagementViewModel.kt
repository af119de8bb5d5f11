/*
 * Drives a vehicle user-management screen. loadUserManagement fetches the vehicle's profile
 * information through the interactor and builds a flat recycler list of status headers, assigned
 * users and local profiles, while a second coroutine keeps the owner's profile picture updated.
 * Counters and the add-user flag are posted to LiveData along with the list. userDeleted and
 * userUpgraded edit that same list in place and drop headers left without entries, so they expect
 * the items built by an earlier load. Row and button clicks are forwarded as events, and adding a
 * user is also tracked.
 */
package com.ixtatia.mbappfamily.vehicleprofilelist

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbappfamily.R
import com.ixtatia.mbappfamily.profile.format.PersonNameFormatter
import com.ixtatia.mbappfamily.profile.format.name.UserName
import com.ixtatia.mbappfamily.utils.provider.ImageProvider
import com.ixtatia.mbappfamily.vehicleprofilelist.interactor.VehicleUserManagementInteractor
import com.ixtatia.mbappfamily.vehicleprofilelist.tracking.VehicleUserManagementTrackingEvent
import com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleLocalProfileItem
import com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleSubUserCategoryItem
import com.ixtatia.mbappfamily.vehicleprofilelist.vehicleuseritem.VehicleSubUserItem
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.profilepicture.ProfilePictureInteractor
import com.ixtatia.mbmobilesdk.network.rest.coroutines.AsyncResult
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onInitial
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.tracking.SDKInternalTrackingService
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUser
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUserStatus
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUserStatus.PENDING_USER
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUserStatus.TEMPORARY_USER
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUserStatus.UNKNOWN
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleAssignedUserStatus.VALID_USER
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleLocalProfile
import com.ixtatia.mbmobilesdk.service.usermanagement.domain.model.VehicleUserManagement
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MBBaseRecyclerItem
import com.branovex.mbuidesignkit.interoperability.components.recyclerview.MutableLiveArrayList
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveEvent
import com.branovex.mbuidesignkit.lifecycle.events.MutableLiveUnitEvent
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.business.provider.StringProvider
import mercedesbenz.feature.common.utils.extensions.launchStateful
import mercedesbenz.feature.common.utils.extensions.re

/**
 * Acts as the click listener of every VehicleSubUserItem it creates, so row taps come back through
 * onItemClick.
 */
class VehicleUserManagementViewModel(
    private val vehicleUserManagementInteractor: VehicleUserManagementInteractor,
    private val profilePictureInteractor: ProfilePictureInteractor,
    private val stringProvider: StringProvider,
    private val imageProvider: ImageProvider,
    private val sdkTrackingService: SDKInternalTrackingService
) : ViewModel(), VehicleSubUserItem.ItemActionsListener {

    val closeEvent = MutableLiveUnitEvent()
    val addNewUserProfileEvent = MutableLiveUnitEvent()
    val showMoreInformationEvent = MutableLiveUnitEvent()
    val amountOfUserInfoEvent = MutableLiveUnitEvent()
    val userClickedEvent = MutableLiveEvent<VehicleAssignedUser>()
    val errorEvent = MutableLiveEvent<String>()
    /**
     * Flat recycler list: each status header is followed directly by the users of that status,
     * then an optional local-profiles header and its profiles; removeEmptyCategories relies on
     * this header-then-entries layout.
     */
    val items = MutableLiveArrayList<MBBaseRecyclerItem>()

    /**
     * Local profiles from the last successful load; kept unchanged when a response has no profiles
     * list.
     */
    val notConnectedProfiles = MutableLiveArrayList<VehicleLocalProfile>()
    val isLoading = MutableLiveData(false)
    val hasErrors = MutableLiveData(false)
    val masterUserProfileImage = MutableLiveData<ByteArray>()
    val masterUserProfileName = MutableLiveData<String>()

    /**
     * These stay null until the first successful load; readers in this class treat null as 0.
     */
    val occupiedProfiles = MutableLiveData<Int>()
    val maxProfiles = MutableLiveData<Int>()
    val addUserEnabled = MutableLiveData<Boolean>()

    fun loadUserManagement() {

        // The fetch and the picture collection run in separate coroutines, so the list can be
        // filled before or after the image arrives.
        viewModelScope.launchStateful(isLoading) {
            val vehicleUserManagementResult = vehicleUserManagementInteractor.fetchVehicleProfileInformation()
            when (vehicleUserManagementResult) {
                is AsyncResult.Success -> onVehicleUserManagementLoaded(vehicleUserManagementResult.value)
                is AsyncResult.Error -> onVehicleUserManagementLoadingFailed()
            }
        }

        viewModelScope.launch {
            profilePictureInteractor.getUserProfilePicture().collectLatest {
                it.onSuccess { byteArray -> masterUserProfileImage.postValue(byteArray) }
                    .onFailure { MBLoggerKit.e("Failed to collect new profile picture: $errorCode") }
                    .onInitial {
                        // When the initial state carries no picture, the placeholder drawable is
                        // loaded instead; nothing is posted if that also yields null.
                        val profilePicture = this ?: imageProvider.getImage(com.ixtatia.mbuikit.R.drawable.img_profile_placeholder, useRendering = true)
                        profilePicture?.let { masterUserProfileImage.postValue(it) }
                    }
            }
        }
    }

    private fun onVehicleUserManagementLoaded(vehicleUserManagement: VehicleUserManagement) {
        hasErrors.postValue(false)
        // Missing counts become 0, so a response without limits gives addUserEnabled false unless
        // local profiles exist.
        val maxProfilesOfVehicle = vehicleUserManagement.maxProfiles ?: 0
        val occupiedProfilesOfVehicle = vehicleUserManagement.occupiedProfiles ?: 0
        val vehicleProfilesSize = vehicleUserManagement.profiles?.size ?: 0

        maxProfiles.postValue(maxProfilesOfVehicle)
        occupiedProfiles.postValue(occupiedProfilesOfVehicle)

        vehicleUserManagement.owner?.let { masterUser ->
            val userName = UserName(masterUser.firstName.orEmpty(), masterUser.lastName.orEmpty())
            val userNameFormatter = PersonNameFormatter(userName)
            masterUserProfileName.postValue(userNameFormatter.fullPersonName)
        }
        // Adding is possible with a free slot or with a local profile to reuse. For example, max
        // 4, occupied 4 and one profile gives true, while max 4, occupied 4 and no profiles gives
        // false.
        addUserEnabled.postValue(occupiedProfilesOfVehicle < maxProfilesOfVehicle || vehicleProfilesSize > 0)

        // Replaced only when the response has a profiles list; a null list leaves the previous
        // entries in place.
        vehicleUserManagement.profiles?.let {
            notConnectedProfiles.value.clear()
            notConnectedProfiles.value.addAll(it)
            notConnectedProfiles.dispatchChange()
        }

        // The list is rebuilt from scratch on every load: users grouped by status come first, then
        // local profiles.
        items.value.clear()
        items.addAllAndDispatch(
            listOf(
                createUsers(vehicleUserManagement.users),
                createLocalProfiles(vehicleUserManagement.profiles)
            ).flatten()
        )
    }

    private fun onVehicleUserManagementLoadingFailed() {
        // Only the flag is set; items and counters keep their previous values.
        hasErrors.postValue(true)
    }

    fun userDeleted(user: VehicleAssignedUser) {
        val itemList = items.value
        // isSameUser decides identity. Every matching row is removed here, and headers are left
        // for removeEmptyCategories.
        itemList.removeAll { it is VehicleSubUserItem && it.isSameUser(user) }
        removeEmptyCategories(itemList)
        items.dispatchChange()
    }

    /**
     * Walks backwards so removeAt does not shift indices still to visit, and lastIndex is re-read
     * each step so chains clear. In [H1, H2], H2 is last and removed, then H1 becomes last and is
     * removed too. In [H1, H2, U], only H1 goes, because it is followed by a header.
     */
    private fun removeEmptyCategories(itemList: ArrayList<MBBaseRecyclerItem>) {
        (itemList.lastIndex downTo 0).forEach { i ->
            if (itemList[i] is VehicleSubUserCategoryItem) {
                if (i == itemList.lastIndex || itemList[i + 1] is VehicleSubUserCategoryItem) {
                    itemList.removeAt(i)
                }
            }
        }
    }

    fun userUpgraded(user: VehicleAssignedUser) {
        val itemList = items.value
        // The old row is removed before reinsertion, so the user never appears twice. Its old
        // section may become empty, which removeEmptyCategories then cleans up.
        itemList.removeAll { it is VehicleSubUserItem && it.isSameUser(user) }
        addUpgradedUser(itemList, user)
        removeEmptyCategories(itemList)
        items.dispatchChange()
    }

    private fun addUpgradedUser(itemList: ArrayList<MBBaseRecyclerItem>, user: VehicleAssignedUser) {
        // After previous() returns an element, nextIndex() equals that element's index. The result
        // is the index of the last row with the user's status, or -1 when there is none. For rows
        // [H, A, B] with B matching, it is 2 and the user goes in at 3.
        val sectionEndIndex = itemList.listIterator(itemList.size).run {
            while (hasPrevious()) {
                val previousItem = previous()
                if (previousItem is VehicleSubUserItem && previousItem.user.status == user.status) return@run nextIndex()
            }
            return@run -1
        }

        // Without an existing section, a header (if the status has one) and the row are appended
        // at the very end of the list, after any local profiles.
        if (sectionEndIndex == -1) {
            val titleItem = createTitleItem(user.status)
            titleItem?.let { itemList.add(it) }
            itemList.add(user.mapToVehicleUserItem())
        } else {
            itemList.add(sectionEndIndex + 1, user.mapToVehicleUserItem())
        }
    }

    private fun createUsers(users: List<VehicleAssignedUser>?): List<MBBaseRecyclerItem> {
        // Sorting puts equal statuses next to each other, so a header is added only when the
        // status changes. UNKNOWN users get no header and sit directly after the preceding group.
        val sortedUsers = users?.sortForPresentation()
        return mutableListOf<MBBaseRecyclerItem>().apply {
            var currentStatus: VehicleAssignedUserStatus? = null
            sortedUsers?.forEach {
                if (it.status != currentStatus) {
                    currentStatus = it.status
                    createTitleItem(it.status)?.let { titleItem -> add(titleItem) }
                }
                add(it.mapToVehicleUserItem())
            }
        }
    }

    private fun List<VehicleAssignedUser>.sortForPresentation(): List<VehicleAssignedUser> {
        // sortedBy is stable, so users keep their incoming order within a status. A status absent
        // from this list gets indexOf -1 and sorts before VALID_USER.
        return this.sortedBy {
            return@sortedBy listOf(
                VALID_USER,
                PENDING_USER,
                TEMPORARY_USER,
                UNKNOWN
            ).indexOf(it.status)
        }
    }

    private fun createTitleItem(status: VehicleAssignedUserStatus): MBBaseRecyclerItem? {
        val textResourceId = when (status) {
            VALID_USER -> R.string.user_management_user_section
            PENDING_USER -> R.string.user_management_invited_section
            TEMPORARY_USER -> R.string.user_management_temporary_section
            else -> 0
        }

        // 0 marks a status without a section title, and no header is created for it.
        return if (textResourceId == 0) return null else {
            VehicleSubUserCategoryItem(stringProvider.getString(textResourceId))
        }
    }

    /**
     * A null or empty list yields no items. The header is added only when there is at least one
     * profile, and profiles are ordered by name.
     */
    private fun createLocalProfiles(localProfiles: List<VehicleLocalProfile>?) = if (localProfiles == null) {
        listOf()
    } else {
        mutableListOf<MBBaseRecyclerItem>().apply {
            if (localProfiles.isNotEmpty()) {
                add(VehicleSubUserCategoryItem(stringProvider.getString(R.string.user_management_local_profiles_section)))
            }
            localProfiles.sortedBy { it.name }.forEach {
                add(VehicleLocalProfileItem(it.name))
            }
        }
    }

    fun shouldSkipProfileSelection(): Boolean {
        // True only when there are no local profiles to choose from and a slot is free, for
        // example 2 of 3 occupied with no profiles. Unset counts read as 0, so before a load this
        // returns false.
        return (notConnectedProfiles.value.isNullOrEmpty() && (occupiedProfiles.value ?: 0) < (maxProfiles.value ?: 0))
    }

    override fun onItemClick(vehicleUser: VehicleAssignedUser) {
        userClickedEvent.sendEvent(vehicleUser)
    }

    fun onCloseClicked() {
        closeEvent.sendEvent()
    }

    fun onAddNewUserClick() {
        addNewUserProfileEvent.sendEvent()
        // The tracking event is sent after the navigation event, on every tap.
        sdkTrackingService.trackEvent(VehicleUserManagementTrackingEvent.UserManagementTrackingEvent(
            VehicleUserManagementTrackingEvent.UserManagementTrackingEvent.Option.ADDED))
    }

    fun onAmountOfUserInfoClicked() {
        amountOfUserInfoEvent.sendEvent()
    }

    private fun VehicleAssignedUser.mapToVehicleUserItem(): VehicleSubUserItem {
        // The view model is passed as the item's listener, which routes row clicks to onItemClick.
        return VehicleSubUserItem(
            this,
            PersonNameFormatter(UserName(firstName.orEmpty(), lastName.orEmpty())),
            this@VehicleUserManagementViewModel
        )
    }
}
