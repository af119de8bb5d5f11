package com.ixtatia.mycar.screen.hometab.items.incompleteconfiguration

import android.content.Context

/**
 * Remembers per vehicle that the user put the incomplete configuration card away: until the app
 * restarts ("next time") or for good ("don't remind me").
 */
class IncompleteConfigurationService(context: Context) {

    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    private val hiddenForSession = mutableSetOf<String>()

    fun setHideCardForSession(finOrVin: String) {
        hiddenForSession += finOrVin
    }

    fun setHideCardForever(finOrVin: String) {
        preferences.edit().putBoolean(finOrVin, true).apply()
    }

    fun isCardHidden(finOrVin: String): Boolean = finOrVin in hiddenForSession || preferences.getBoolean(finOrVin, false)

    private companion object {
        const val PREFERENCES_NAME = "incomplete_configuration_card_hidden"
    }
}

/** Whether the incomplete configuration card may show for the vehicle: the user hasn't put it away. */
class IsIncompleteConfigurationCardVisibleInteractor(
    private val incompleteConfigurationService: IncompleteConfigurationService,
) {
    operator fun invoke(finOrVin: String): Boolean = !incompleteConfigurationService.isCardHidden(finOrVin)
}
