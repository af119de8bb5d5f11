/*
 * Builds the ordered list of profile menu cards by merging four built-in entries with the visible
 * custom entries from CustomContentManager. Built-in entries live in a replaceable list whose
 * visibility can be toggled by tag. resetProfileItems rebuilds that list from getProfileEntries,
 * which discards toggles made on the previous instances. Each card carries an onClick that records
 * a tracking event and then asks the navigator to open a screen or run an action.
 */
package mercedesbenz.feature.profile.configuration

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import mercedesbenz.feature.profile.R
import mercedesbenz.feature.profile.presentation.data.CardItemContentData

object ProfileEntryItemsManager {

    /**
     * Created once when the object initialises; toggleCustomEntry mutates these instances, so
     * toggles persist until resetProfileItems.
     */
    private var listOfProfileItems = getProfileEntries()

    /**
     * Each call creates new ProfileEntry instances. The position indexes 10, 30, 50 and 60 leave
     * gaps where custom entries can slot in between.
     */
    private fun getProfileEntries() =
        listOf(
            ProfileEntry(
                R.string.menu_transactions,
                R.drawable.ic_payment_cards,
                positionIndex = 10f,
                tag = TAG_TRANSACTIONS,
                onClick = { profileNavigator ->
                    MBCarKit.sdkInternalTrackingService().trackEvent(
                        ProfileTrackingEvent(
                            ProfileTrackingEvent.Option.MY_TRANSACTIONS.linkName,
                        ),
                    )
                    profileNavigator.openTransactions()
                },
            ),
            ProfileEntry(
                R.string.menu_settings,
                R.drawable.ic_settings_gear,
                positionIndex = 30f,
                tag = TAG_SETTINGS,
                onClick = { profileNavigator ->
                    MBCarKit.sdkInternalTrackingService().trackEvent(
                        ProfileTrackingEvent(
                            ProfileTrackingEvent.Option.SETTINGS.linkName,
                        ),
                    )
                    profileNavigator.openAppSettings()
                },
            ),
            ProfileEntry(
                R.string.legal_title,
                R.drawable.ic_legal_default,
                positionIndex = 50f,
                tag = TAG_LEGAL,
                onClick = { profileNavigator ->
                    MBCarKit.sdkInternalTrackingService().trackEvent(
                        ProfileTrackingEvent(
                            ProfileTrackingEvent.Option.LEGAL.linkName,
                        ),
                    )
                    profileNavigator.openLegal()
                },
            ),
            ProfileEntry(
                R.string.menu_me_app_family,
                R.drawable.ic_other_apps,
                positionIndex = 60f,
                tag = TAG_OTHER_APPS,
                onClick = { profileNavigator ->
                    MBCarKit.sdkInternalTrackingService().trackEvent(
                        ProfileTrackingEvent(
                            ProfileTrackingEvent.Option.OTHER_APPS.linkName,
                        ),
                    )
                    profileNavigator.openOtherMercedesBenzApps()
                },
            ),
        )

    internal fun resetProfileItems() {
        listOfProfileItems = getProfileEntries()
    }

    /**
     * Badge counts are read by invoking each callback here, once per call, so a card's badge
     * reflects the count at build time.
     */
    internal fun getListOfProfileItems(context: Context): List<CardItemContentData> {
        val customProfileItems = mutableListOf<CardItemContentData>()

        // Hidden custom entries are skipped; each of the rest becomes a card whose click first
        // tracks and then acts by variant.
        CustomContentManager.customEntries.filter { it.showEntry }.forEach { customProfileEntry ->
            customProfileItems.add(
                CardItemContentData(
                    text = customProfileEntry.text,
                    drawable = customProfileEntry.icon,
                    id = customProfileEntry.id,
                    positionIndex = customProfileEntry.index,
                    onClick = { context, navigator ->
                        if (customProfileEntry.trackingLinkName.isNotEmpty()) {
                            MBTrackingService.trackEvent(
                                ProfileTrackingEvent(
                                    customProfileEntry.trackingLinkName,
                                ),
                            )
                        }
                        when (customProfileEntry) {
                            is CustomProfileEntry.CustomComposeProfileEntry -> {
                                // Compose entries are opened by tag rather than by passing the
                                // composable.
                                navigator.openCustomComposeScreen(customProfileEntry.tag)
                            }

                            is CustomProfileEntry.CustomIntentProfileEntry -> {
                                // The Intent is built on each click from the click's Context.
                                navigator.openCustomIntent(customProfileEntry.target(context))
                            }

                            is CustomProfileEntry.CustomActionProfileEntry -> {
                                customProfileEntry.onClick()
                            }
                        }
                    },
                    badgeCount = customProfileEntry.getBadgeCountCallback?.invoke(),
                ),
            )
        }
        // Sorting by positionIndex interleaves both lists. For example, a custom entry with index
        // 20 lands between transactions (10) and settings (30), while the default 100 puts it
        // last. sortedBy is stable, so on equal indexes built-in cards stay ahead of custom ones.
        return listOfProfileItems
            .filter { it.showEntry }
            .mapNotNull { mapToCardItemContentData(it, context) }
            .plus(customProfileItems)
            .sortedBy { it.positionIndex }
    }

    fun toggleCustomEntry(
        show: Boolean,
        customEntryTag: String,
    ) {
        // This only affects built-in entries; custom entries are toggled through
        // CustomContentManager. An unknown tag does nothing.
        listOfProfileItems.find { it.tag == customEntryTag }?.showEntry = show
    }

    private fun mapToCardItemContentData(
        profileEntry: ProfileEntry,
        context: Context,
    ): CardItemContentData? =
        ResourcesCompat.getDrawable(
            context.resources,
            profileEntry.imageRes,
            context.theme,
        )?.let { itemIcon ->
            val text = context.getString(profileEntry.textRes)
            CardItemContentData(
                text = text,
                drawable = itemIcon,
                positionIndex = profileEntry.positionIndex,
                onClick = { _, profileNavigator ->
                    profileEntry.onClick(profileNavigator)
                },
                badgeCount = profileEntry.getBadgeCountCallback?.invoke(),
            )
        }

    /**
     * These tags identify built-in entries for toggleCustomEntry.
     */
    const val TAG_TRANSACTIONS = "TAG_TRANSACTIONS"
    const val TAG_SETTINGS = "TAG_SETTINGS"
    const val TAG_LEGAL = "TAG_LEGAL"
    const val TAG_OTHER_APPS = "TAG_OTHER_APPS"
}
