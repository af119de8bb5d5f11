/*
 * Hosts the dealer locator flow as a Compose screen. A caller builds the launch intent with
 * getStartIntent, which stores a DealerLocatorUseCase under a private key. onCreate reads it back
 * with that key, locks the screen to portrait, and sets up a navigation host over the
 * dealerLocator graph. The use case and a navigation wrapper reach destination screens through
 * composition locals rather than as arguments.
 */
package mercedesbenz.feature.garage.dealerlocator.presentation.ui

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerLocatorUseCase
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.rememberNavHostEngine
import mercedesbenz.feature.common.utils.extensions.getParcelableExtraSafe
import mercedesbenz.feature.garage.NavGraphs
import mercedesbenz.feature.garage.dealerlocator.presentation.navigation.DealerLocatorNavigation
import mercedesbenz.feature.garage.dealerlocator.presentation.navigation.DealerLocatorNavigatorImpl
import mercedesbenz.feature.garage.dealerlocator.presentation.navigation.LocalDealerLocatorNavigation
import mercedesbenz.feature.garage.dealerlocator.presentation.navigation.LocalDealerLocatorUseCase

class DealerLocatorActivity : ComponentActivity() {
    /**
     * Assigned only inside the setContent composition, so it is uninitialized until the first
     * composition runs, and reading it earlier throws.
     */
    private lateinit var navigator: DealerLocatorNavigatorImpl

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read under the same key that getStartIntent writes, so the activity should be launched
        // through that method.
        val dealerLocatorUseCase = intent.getParcelableExtraSafe(
            ARG_DEALER_LOCATOR_USE_CASE,
            DealerLocatorUseCase::class.java
        )

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        setContent {
            MBUiDesignTheme {
                val engine = rememberNavHostEngine()
                val navHostController = engine.rememberNavController()

                // Built from the controller remembered just above, so navigation calls act on the
                // same controller that DestinationsNavHost drives.
                navigator = DealerLocatorNavigatorImpl(this, navHostController)
                // Destinations can read these values only from composables inside this block.
                CompositionLocalProvider(
                    LocalDealerLocatorUseCase provides dealerLocatorUseCase,
                    LocalDealerLocatorNavigation provides DealerLocatorNavigation(navigator)
                ) {
                    DestinationsNavHost(
                        navGraph = NavGraphs.dealerLocator,
                        engine = engine,
                        navController = navHostController
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The single key used both to write and to read the use case extra.
         */
        private const val ARG_DEALER_LOCATOR_USE_CASE = "arg.dealer.locator.use.case"

        fun getStartIntent(
            context: Context,
            dealerLocatorUseCase: DealerLocatorUseCase
        ): Intent {
            return Intent(context, DealerLocatorActivity::class.java).apply {
                putExtra(ARG_DEALER_LOCATOR_USE_CASE, dealerLocatorUseCase)
            }
        }
    }
}
