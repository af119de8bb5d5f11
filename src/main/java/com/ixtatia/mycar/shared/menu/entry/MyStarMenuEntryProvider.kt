/*
 * Builds the side-menu entries and emits them again whenever feature flags change. collectEntries
 * collects the active feature flag flow, narrowed to six flag names, and emits a freshly built
 * entries list on each emission. entries puts whatever the interceptor returns for the activity in
 * front of six fixed entries. Each fixed entry is shown or hidden by its own flag and routes its
 * click through the navigation handler.
 */
package com.ixtatia.mycar.shared.menu.entry

import androidx.fragment.app.FragmentActivity
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.contract.featureflags.ActiveFeatureFlagsManager
import com.ixtatia.mycar.core.contract.featureflags.filterBy
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.main.MenuEntryNavigationHandler
import com.ixtatia.mycar.shared.menu.entry.interceptor.AdditionalEntryInterceptor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.coroutineContext

/**
 * Holds no mutable state of its own. Every list comes from the getter below, so two reads can
 * differ if flags changed in between.
 */
class MyStarMenuEntryProvider(
    private val menuEntryNavigationHandler: MenuEntryNavigationHandler,
    private val activeFeatureFlagsManager: ActiveFeatureFlagsManager,
    private val fragmentActivity: FragmentActivity,
    private val leafPageNavigator: LeafPageNavigator,
    private val additionalEntryInterceptors: AdditionalEntryInterceptor
) : MenuEntryProvider {

    /**
     * The flow is cold, so each collector starts its own collection of the flag flow. The value
     * the filtered flow emits is ignored and only its timing matters, because entries rereads
     * every flag itself.
     */
    override suspend fun collectEntries(): Flow<List<MyStarMenuEntry>> = flow {
        // The names listed here are the same six flags the entry builders below pass to
        // isFeatureActive. The scope handed to filterBy is built from the collecting coroutine's
        // context, so it belongs to that collection.
        activeFeatureFlagsManager.activeFeatureFlagsFlow.filterBy(
            listOf(
                "my-star-beta-program",
                "ris-mystar-general-wallbox",
                "ris-mystar-washing-car-tickets-burger-menu",
                "ris-mystar-privacy-center-burger-menu",
                "ris-mystar-mpay-burger-menu",
                "ris-mystar-ecom-my-subscription-burger-menu",
            ),
            CoroutineScope(coroutineContext)
        ).collect { emit(entries) }
    }

    /**
     * A getter rather than a stored list, so every access builds new entry objects and reads each
     * flag again. Interceptor entries come first, then the six fixed entries in index order 1 to
     * 6. Entries whose showEntry is false are still in the list, so hiding them is left to whoever
     * displays it.
     */
    override val entries: List<MyStarMenuEntry>
        get() = additionalEntryInterceptors.get(fragmentActivity) + listOf(
            wallboxEntry(leafPageNavigator),
            washAndPayEntry(),
            betaProgramEntry(),
            privacyCenterEntry(),
            mPayEntry(),
            subscriptionEntry(),
        )

    /**
     * The navigator arrives as a parameter, which here is always the constructor's
     * leafPageNavigator. The click lambda captures it for use when the entry is tapped.
     */
    private fun wallboxEntry(leafPageNavigator: LeafPageNavigator) =
        MyStarMenuEntry(
            titleRes = R.string.mystar_leafpage_global_wallbox_side_menu_title,
            drawableRes = R.drawable.ic_shortcut_wallbox,
            tag = ENTRY_WALLBOX,
            index = INDEX_WALL_BOX,
            showEntry = activeFeatureFlagsManager.isFeatureActive("ris-mystar-general-wallbox"),
            onClick = { menuEntryNavigationHandler.openWallBox(leafPageNavigator) }
        )

    private fun washAndPayEntry() =
        MyStarMenuEntry(
            titleRes = R.string.mystar_menu_item_wash_and_pay_title,
            drawableRes = R.drawable.ic_shortcut_wash_and_pay_tickets,
            tag = ENTRY_WASH_AND_PAY,
            index = INDEX_WASH_AND_PAY,
            showEntry = activeFeatureFlagsManager.isFeatureActive("ris-mystar-washing-car-tickets-burger-menu"),
            onClick = { menuEntryNavigationHandler.openWashAndPay() }
        )

    /**
     * Unlike the wallbox entry, its click reads the leafPageNavigator property directly when
     * invoked.
     */
    private fun betaProgramEntry() =
        MyStarMenuEntry(
            titleRes = R.string.mystar_menu_item_beta_program,
            drawableRes = R.drawable.ic_beta_program_unavailable,
            tag = ENTRY_BETA_PROGRAM,
            index = INDEX_MBUX_BETA_PROGRAM,
            showEntry = activeFeatureFlagsManager.isFeatureActive("my-star-beta-program"),
            onClick = { menuEntryNavigationHandler.openMBUXBetaProgram(leafPageNavigator) }
        )

    /**
     * The privacy center, payment methods and subscription entries pass the activity to the
     * handler instead of the navigator.
     */
    private fun privacyCenterEntry() =
        MyStarMenuEntry(
            titleRes = R.string.mystar_menu_item_privacy_center_title,
            drawableRes = R.drawable.privacy_center_menu_icon,
            tag = ENTRY_PRIVACY_CENTER,
            index = INDEX_PRIVACY_CENTER,
            showEntry = activeFeatureFlagsManager.isFeatureActive("ris-mystar-privacy-center-burger-menu"),
            onClick = { menuEntryNavigationHandler.openPrivacyCenter(fragmentActivity) }
        )

    private fun mPayEntry() =
        MyStarMenuEntry(
            titleRes = R.string.mystar_my_payment_methods_title,
            drawableRes = R.drawable.ic_parking_payment_cards,
            tag = ENTRY_MPAY,
            index = INDEX_MPAY,
            showEntry = activeFeatureFlagsManager.isFeatureActive("ris-mystar-mpay-burger-menu"),
            onClick = { menuEntryNavigationHandler.openPaymentMethods(fragmentActivity) }
        )

    private fun subscriptionEntry() =
        MyStarMenuEntry(
            titleRes = R.string.mystar_menu_item_my_subscription_title,
            drawableRes = R.drawable.ic_my_menu_subscription,
            tag = ENTRY_SUBSCRIPTION,
            index = INDEX_MY_SUBSCRIPTION,
            showEntry = activeFeatureFlagsManager.isFeatureActive("ris-mystar-ecom-my-subscription-burger-menu"),
            onClick = { menuEntryNavigationHandler.openSubscriptions(fragmentActivity) }
        )

    /**
     * Tags are the keys the profile delegate passes to toggleCustomEntry, so renaming one changes
     * which registered entry a later toggle targets. Indexes set the order and are shifted by that
     * delegate, so 1 becomes 101.
     */
    companion object {
        const val ENTRY_WALLBOX = "entry_wallbox"
        const val INDEX_WALL_BOX = 1

        const val ENTRY_WASH_AND_PAY = "entry_wash_and_pay"
        const val INDEX_WASH_AND_PAY = 2

        const val ENTRY_BETA_PROGRAM = "entry_beta_program"
        const val INDEX_MBUX_BETA_PROGRAM = 3

        const val ENTRY_PRIVACY_CENTER = "entry_privacy_center"
        const val INDEX_PRIVACY_CENTER = 4

        const val ENTRY_MPAY = "entry_mpay"
        const val INDEX_MPAY = 5

        const val ENTRY_SUBSCRIPTION = "entry_subscription"
        const val INDEX_MY_SUBSCRIPTION = 6
    }
}
