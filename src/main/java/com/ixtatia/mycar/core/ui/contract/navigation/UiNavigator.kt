package com.ixtatia.mycar.core.ui.contract.navigation

import android.app.Activity

/**
 * Opens the page that [NavigationParams] name from the given activity.
 */
interface UiNavigator {
    fun navigateTo(navigationParams: NavigationParams, activity: Activity)
}
