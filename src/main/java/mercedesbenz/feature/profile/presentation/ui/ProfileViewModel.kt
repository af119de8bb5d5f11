/*
 * Backs the profile screen with a single Compose ProfileState and a separate logout flag.
 * initItems stores the navigation arguments and marks the screen as loading. It then starts
 * concurrent collectors for user data and the profile picture, registers the help entry, and
 * rebuilds the card lists. Each update replaces the state with a copy, so fields set by other
 * coroutines are kept. The soft update card appears only when the navigation arguments carry a
 * result and the installed version code differs from the last canceled one.
 */
package mercedesbenz.feature.profile.presentation.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.interactor.softupdate.SoftUpdateInteractor
import com.ixtatia.mbmobilesdk.kit.MBIngressKit
import com.ixtatia.mbmobilesdk.network.rest.coroutines.getOrNull
import com.ixtatia.mbmobilesdk.service.shared.onFailure
import com.ixtatia.mbmobilesdk.service.shared.onInitial
import com.ixtatia.mbmobilesdk.service.shared.onInitialContinue
import com.ixtatia.mbmobilesdk.service.shared.onSuccess
import com.ixtatia.mbmobilesdk.service.shared.onSuccessContinue
import com.ixtatia.mbmobilesdk.service.softupdate.domain.model.SoftUpdate
import com.ixtatia.mbmobilesdk.service.userdata.domain.model.User
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.MBFeatureCommon
import mercedesbenz.feature.common.interactor.ProfileFieldsInteractorImpl
import mercedesbenz.feature.common.utils.extensions.getPackageInfoSafe
import mercedesbenz.feature.common.utils.formatter.UserFormattingInteractor
import mercedesbenz.feature.profile.R
import mercedesbenz.feature.profile.configuration.CustomContentManager
import mercedesbenz.feature.profile.configuration.CustomProfileEntry
import mercedesbenz.feature.profile.configuration.MBProfile
import mercedesbenz.feature.profile.configuration.ProfileEntryItemsManager
import mercedesbenz.feature.profile.presentation.data.CardItemContentData
import mercedesbenz.feature.profile.presentation.data.ProfileNavArgs
import mercedesbenz.feature.profile.presentation.data.SoftUpdateContentData

class ProfileViewModel(
    private val softUpdateInteractor: SoftUpdateInteractor,
) : ViewModel() {

    /**
     * Written only by initItems and read by the soft update helpers, so no soft update card can
     * appear before initItems has run with arguments.
     */
    private var profileNavArgs: ProfileNavArgs? = null

    /**
     * All writers use copy on the current value, so each write changes only its own fields and
     * keeps what the other coroutines set.
     */
    private val _state: MutableState<ProfileState> =
        mutableStateOf(value = ProfileState())
    val state: State<ProfileState> = _state

    /**
     * Starts as null and becomes true in logout; nothing here sets it back.
     */
    private val _logoutEvent = MutableStateFlow<Boolean?>(null)
    val logoutEvent: StateFlow<Boolean?> = _logoutEvent

    fun logout() {
        _logoutEvent.value = true
    }

    fun initItems(
        context: Context,
        profileNavArgs: ProfileNavArgs? = null,
    ) {
        this.profileNavArgs = profileNavArgs
        // The two collectors run as child coroutines, so they keep running without blocking the
        // steps after them. getSupportData runs before updateItemsState, so the help entry is
        // registered before the lists are rebuilt.
        viewModelScope.launch {
            setLoading()
            launch { observeUserData() }
            launch { observeProfilePicture() }
            getSupportData(context)
            updateItemsState(context)
        }
    }

    private fun getSoftUpdateContentData(
        context: Context,
        lastCanceledSoftUpdate: SoftUpdate?,
    ): SoftUpdateContentData? {
        // Both conditions must hold. The navigation arguments must carry a soft update result, and
        // the last canceled version must differ from the installed versionCode as text. For
        // example, a canceled "120" against an installed 121 shows the card. A null canceled
        // update always differs, so the card shows.
        if (
            profileNavArgs?.softUpdateResult != null &&
            lastCanceledSoftUpdate?.appVersion != context.packageManager
                .getPackageInfoSafe(context.packageName, 0L).longVersionCode.toString()
        ) {
            val daysRemaining = calculateDaysRemaining()
            return SoftUpdateContentData(
                showCard = true,
                storeUrl = profileNavArgs?.softUpdateResult?.storeUrl,
                daysRemaining = daysRemaining,
            )
        } else {
            return null
        }
    }

    private fun calculateDaysRemaining(): Int? {
        profileNavArgs?.softUpdateResult?.updateTime?.let { updateTime ->
            val currentDate = OffsetDateTime.now().toLocalDate().atStartOfDay(ZoneOffset.UTC)
            val targetDate = updateTime.toLocalDate().atStartOfDay(ZoneOffset.UTC)

            val daysRemaining = ChronoUnit.DAYS.between(currentDate, targetDate)
            return daysRemaining.takeIf { it > 0 }?.toInt()
        }
        return null
    }

    /*
     * Registers an inbox entry whose badge shows the number of unread messages.
     */
    fun getInboxData(context: Context) {
        viewModelScope.launch {
            // Without an inbox interactor, nothing is registered and the items are not refreshed.
            val inboxModuleInteractor = MBProfile.inboxInteractor ?: return@launch
            // The count is read once, and the badge callback returns this captured value until
            // getInboxData runs again.
            val unreadMessages = inboxModuleInteractor.unreadMessageCount()
            val iconRes = if (unreadMessages > 0) {
                R.drawable.ic_notification_with_badge
            } else {
                R.drawable.ic_notification_without_badge
            }
            // If the drawable cannot be loaded, no entry is registered, but the lists are still
            // rebuilt below.
            ResourcesCompat.getDrawable(context.resources, iconRes, context.theme)?.let { icon ->
                CustomContentManager.registerCustomEntry(
                    CustomProfileEntry.CustomIntentProfileEntry(
                        text = context.getString(R.string.inbox_title),
                        icon = icon,
                        id = R.id.menu_item_inbox_accessibility_id,
                        tag = "TAG_INBOX",
                        index = 1f,
                        trackingLinkName = TRACKING_LINK_NAME_INBOX_ENTRY,
                        getBadgeCountCallback = { unreadMessages },
                        target = { ctx: Context -> inboxModuleInteractor.inboxIntent(ctx) },
                    ),
                )
            }
            updateItemsState(context)
        }
    }

    private fun getSupportData(context: Context) {
        // Runs synchronously inside initItems's coroutine; with no support interactor, no help
        // entry is added.
        val supportModuleInteractor = MBFeatureCommon.supportModuleInteractor ?: return
        ResourcesCompat.getDrawable(context.resources, R.drawable.ic_help_default, context.theme)
            ?.let { icon ->
                CustomContentManager.registerCustomEntry(
                    CustomProfileEntry.CustomIntentProfileEntry(
                        text = context.getString(R.string.menu_support),
                        icon = icon,
                        id = R.id.menu_item_help_accessibility_id,
                        tag = "TAG_HELP",
                        index = 40f,
                        trackingLinkName = TRACKING_LINK_NAME_HELP,
                        target = { ctx: Context -> supportModuleInteractor.supportModuleIntent(ctx) },
                    ),
                )
            }
    }

    internal fun updateItemsState(context: Context) {
        // Runs in its own coroutine, so callers don't wait for it; it always clears isLoading once
        // the lists are built.
        viewModelScope.launch {
            val softUpgradeContentData = getSoftUpdateContentData(
                context,
                softUpdateInteractor.getLastCanceledSoftUpdate().getOrNull(),
            )
            val items = ProfileEntryItemsManager.getListOfProfileItems(context)
            // For example, 6 items give 4 grid cards and 2 list cards, and 3 items give 3 grid
            // cards and an empty list.
            val firstFourItems = getFirstFourItems(items)
            val restOfItems = getRestOfListItems(items)

            _state.value = _state.value.copy(
                gridCardsData = firstFourItems,
                listCardsData = restOfItems,
                isLoading = false,
                softUpdateContentData = softUpgradeContentData,
            )
        }
    }

    internal suspend fun observeUserData() {
        // collectLatest drops work for an older emission when a newer one arrives, so only the
        // latest user result reaches the state.
        MBIngressKit.userDataInteractor().getUser().collectLatest { dataResult ->
            dataResult
                .onSuccessContinue { setUserData(this) }
                .onFailure { val error = this
                    // A null error message is stored as an empty string.
                    MBLoggerKit.e("Error fetching user data: ${error.errorMessage}")
                    _state.value = _state.value.copy(
                        error = error.errorMessage ?: "",
                    )
                }
                .onInitialContinue { val user = this
                    // The initial result may hold no user, and only a present user is applied.
                    user?.let { setUserData(user) }
                }
        }
    }

    internal suspend fun setUserData(user: User) {
        val formattingInteractor = UserFormattingInteractor(
            profileFieldsInteractor = ProfileFieldsInteractorImpl(
                userDataRepository = MBIngressKit.userDataRepository(),
            ),
        )

        val username = formattingInteractor.formatName(user)
        // The contact line falls back from email to mobile phone to landline, and then to an empty
        // string.
        val userEmail = user.email
            ?: user.mobilePhone
            ?: user.landlinePhone
            ?: ""

        _state.value = _state.value.copy(
            userName = username,
            contactInformation = userEmail,
        )
    }

    /**
     * Success and initial results both write profilePicture, and failures write the shared error
     * field that user data also uses.
     */
    internal suspend fun observeProfilePicture() {
        MBIngressKit.profilePictureInteractor().getUserProfilePicture()
            .collectLatest { dataResult ->
                dataResult
                    .onSuccess { pictureBytes ->
                        _state.value = _state.value.copy(
                            profilePicture = pictureBytes,
                        )
                    }
                    .onFailure { val error = this
                        MBLoggerKit.e("Error fetching profile picture: ${error.errorMessage}")
                        _state.value = _state.value.copy(
                            error = error.errorMessage ?: "",
                        )
                    }
                    .onInitial { val pictureBytes = this
                        _state.value = _state.value.copy(
                            profilePicture = pictureBytes,
                        )
                    }
            }
    }

    /**
     * Returns everything after the first NUMBER_OF_CARDS items as a subList view backed by the
     * original list, or an empty list when there are no more than that.
     */
    private fun getRestOfListItems(originalList: List<CardItemContentData>) =
        if (originalList.size > NUMBER_OF_CARDS) {
            originalList.subList(NUMBER_OF_CARDS, originalList.size)
        } else {
            emptyList()
        }

    private fun getFirstFourItems(originalList: List<CardItemContentData>): List<CardItemContentData> {
        // With exactly 4 items the whole list becomes the grid, and getRestOfListItems returns
        // empty.
        return if (originalList.size >= NUMBER_OF_CARDS) {
            originalList.subList(0, NUMBER_OF_CARDS)
        } else {
            originalList
        }
    }

    private fun setLoading() {
        // Only isLoading is set here; updateItemsState sets it back to false.
        _state.value = state.value.copy(
            isLoading = true,
        )
    }

    fun onCloseSoftUpdate(appVersion: String) {
        viewModelScope.launch {
            // The canceled version is saved first, and it is compared with the installed version
            // the next time updateItemsState runs.
            softUpdateInteractor.setLastCanceledSoftUpdate(appVersion)
            // Hides the card but keeps its other data; if there is no card data, the field stays
            // null.
            _state.value = state.value.copy(
                softUpdateContentData = state.value.softUpdateContentData?.copy(showCard = false),
            )
        }
    }

    companion object {
        /**
         * Public, and used as the split point between grid cards and list cards.
         */
        const val NUMBER_OF_CARDS = 4
        private const val TRACKING_LINK_NAME_INBOX_ENTRY = "inbox_entry"
        private const val TRACKING_LINK_NAME_HELP = "help"
    }
}
