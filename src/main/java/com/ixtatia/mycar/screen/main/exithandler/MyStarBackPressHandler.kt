package com.ixtatia.mycar.screen.main.exithandler

import android.view.Gravity.START
import android.widget.Toast
import com.ixtatia.mbappfamily.menu.MBAppFamilyActivity
import com.ixtatia.mbuikit.utils.extensions.toast
import com.ixtatia.mycar.R
import com.ixtatia.ris.enterprise.mymap.navigation.MapNavigator

internal class MyStarBackPressHandler(
    private var exitTimer: Long = 0,
) : BackPressHandler {

    override fun handleBackPressed(
        activity: MBAppFamilyActivity,
        myMapNavigation: MapNavigator,
        menuAndBackStackHandling: () -> Unit,
    ) {
        // Short-circuit order: an open drawer or back stack wins, and the map navigator is asked
        // only when neither applies.
        if (handleMenuAndBackStack(activity, menuAndBackStackHandling) || myMapNavigation.handleBackPressed()) {
            return
        }
        handleExit(activity)
    }

    private fun handleMenuAndBackStack(
        activity: MBAppFamilyActivity,
        menuAndBackStackHandling: () -> Unit,
    ): Boolean {
        if (activity.drawerLayout.isDrawerOpen(START) ||
            activity.supportFragmentManager.backStackEntryCount > 0
        ) {
            menuAndBackStackHandling.invoke()
            return true
        }
        return false
    }

    private fun handleExit(activity: MBAppFamilyActivity) {
        // exitTimer starts at 0, so the first press is always past the threshold. After the toast,
        // a press within 3000 ms exits; e.g. toast at t, press at t+2500 closes the app.
        val isExitTimerOver = System.currentTimeMillis() - exitTimer > EXIT_THRESHOLD

        if (isExitTimerOver) {
            activity.toast(activity.getString(R.string.mystar_home_android_exit_msg), length = Toast.LENGTH_LONG)

            exitTimer = System.currentTimeMillis()
        } else {
            // close the app
            activity.finishAffinity()
        }
    }

    companion object {
        private const val EXIT_THRESHOLD = 3000L
    }
}
