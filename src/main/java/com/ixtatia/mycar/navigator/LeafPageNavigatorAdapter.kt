/*
 * Adapts the UiNavigator contract to leaf-page navigation. navigateTo asks the injected factory to
 * turn the NavigationParams into a leaf-page command, then passes that command to a
 * LeafPageNavigator built around the activity. If the activity is not an MBAppFamilyActivity, or
 * if no command is produced, it logs an error and returns without navigating.
 */
package com.ixtatia.mycar.navigator

import android.app.Activity
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mycar.core.ui.contract.navigation.NavigationParams
import com.ixtatia.mycar.core.ui.contract.navigation.UiNavigator
import com.ixtatia.mycar.navigation.LeafPageNavigator
import com.ixtatia.mycar.screen.shared.command.Command
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

class LeafPageNavigatorAdapter(
    private val leafPageCommandFactory: GlobalLeafPageNavigationFactory
) : UiNavigator {

    override fun navigateTo(
        navigationParams: NavigationParams,
        activity: Activity
    ) {
        if (activity !is MBAppFamilyActivity) {
            MyStarLogger.e(
                "Not able to navigate to $navigationParams. Unexpected type activity type $activity",
                TAG
            )
            return
        }

        val command: Command.Navigation.LeafPage? = leafPageCommandFactory.create(navigationParams)
        if (command == null) {
            MyStarLogger.e(
                "No command found for the following navigation param: $navigationParams",
                TAG
            )
            return
        }

        MyStarLogger.v("Navigating to $navigationParams", TAG)

        // A new navigator is created on each call, bound to the activity that was smart-cast
        // above.
        LeafPageNavigator(activity).navigateToLeafPage(command)
    }

    companion object {
        private const val TAG = "LeafPageCommandNavigatorAdapter"
    }
}
