/*
 * Sets up the compose UI. Inside the design kit theme, it creates one nav host engine and a
 * controller from it. It provides a Navigation built on that controller and a new permission
 * interactor as composition locals. It then shows RootNavGraph in a DestinationsNavHost that uses
 * the same engine and controller, so the navigator and the host drive one back stack.
 */
package mercedesbenz.feature.settings.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.rememberNavHostEngine
import mercedesbenz.feature.common.permissions.PermissionComposeInteractorImpl
import mercedesbenz.feature.settings.navgraphs.RootNavGraph
import mercedesbenz.feature.settings.presentation.navigation.LocalNavigation
import mercedesbenz.feature.settings.presentation.navigation.LocalPermissionComposeInteractor
import mercedesbenz.feature.settings.presentation.navigation.Navigation
import mercedesbenz.feature.settings.presentation.navigation.NotificationSettingsNavigatorImp

/**
 * The compose settings activity: hosts the settings' destination graph (the notification settings screen) with the
 * navigation and the permission interactor that the screen reads from its composition locals.
 */
class NotificationSettingsActivity : ComponentActivity() {

    companion object {
        /**
         * An explicit intent for this activity without extras; the caller starts it from the
         * context it passes.
         */
        fun getStartIntent(context: Context): Intent = Intent(context, NotificationSettingsActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MBUiDesignTheme {
                // Remembered, so the engine and its controller survive recomposition; the
                // navigator and the host below both use this one controller.
                val engine = rememberNavHostEngine()
                val navController = engine.rememberNavController()
                // The Navigation and the interactor are not remembered, so each recomposition of
                // this block builds new instances.
                CompositionLocalProvider(
                    LocalNavigation provides Navigation(NotificationSettingsNavigatorImp(this, navController)),
                    LocalPermissionComposeInteractor provides PermissionComposeInteractorImpl()
                ) {
                    DestinationsNavHost(navGraph = RootNavGraph, engine = engine, navController = navController)
                }
            }
        }
    }
}
