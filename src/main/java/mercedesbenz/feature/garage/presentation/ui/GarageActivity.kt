/*
 * Hosts the garage screens as a Compose navigation graph and passes the results of activities
 * started from those screens back into GarageViewModel. onCreate first builds the view model
 * through GarageViewModelFactory. It then sets content that creates a nav controller, wraps it
 * together with both result launchers in a GarageNavigatorImpl, and provides that navigator to
 * every destination through LocalNavigation. The launcher callbacks act on the view model that
 * onCreate assigns.
 */
package mercedesbenz.feature.garage.presentation.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ViewModelProvider
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.rememberNavHostEngine
import mercedesbenz.feature.garage.NavGraphs
import mercedesbenz.feature.garage.presentation.navigation.GarageNavigatorImpl
import mercedesbenz.feature.garage.presentation.navigation.LocalNavigation
import mercedesbenz.feature.garage.presentation.navigation.Navigation

class GarageActivity : ComponentActivity() {

    companion object {
        /**
         * Intent extra key under which the vehicle-assignment result carries the vehicle
         * identifier to make active.
         */
        const val ARG_FIN_OR_VIN = "ARG_FIN_OR_FIN"

        /**
         * Builds an explicit intent with no extras, so the garage always opens on its root graph.
         */
        fun getStartIntent(context: Context): Intent {
            return Intent(context, GarageActivity::class.java)
        }
    }

    private lateinit var garageViewModel: GarageViewModel
    private lateinit var navigator: GarageNavigatorImpl

    /**
     * Registered as a property, at construction, because the Activity Result API needs
     * registration before the activity starts. If the returned data holds an identifier, it
     * becomes the active vehicle whatever the result code is. Only RESULT_OK also closes the
     * garage.
     */
    private val vehicleAssignmentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        result.data?.getStringExtra(ARG_FIN_OR_VIN)?.let {
            garageViewModel.onSetActiveVehicle(it)
        }

        if (result.resultCode == RESULT_OK) {
            finish()
        }
    }

    private val subscriptionHintResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        when (result.resultCode) {
            // Every other result code is ignored. A missing extra reads as false, so the
            // unassignment dialog opens only when the flag is explicitly true.
            RESULT_OK -> {
                // When the Subscription Hint Dialog returns the cancellation action,
                // set UnassignVehicleDialogVisibility to true
                if (result.data?.getBooleanExtra("key.subscription.cancellation.action", false) == true) {
                    garageViewModel.onSetVehicleUnassignmentDialogVisibility(true)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = GarageViewModelFactory(application)

        garageViewModel = ViewModelProvider(this, factory).get(GarageViewModel::class.java)

        setContent {
            MBUiDesignTheme {
                val engine = rememberNavHostEngine()
                val navController = engine.rememberNavController()
                // Lets destinations start the two activities whose results are handled by the
                // launchers above, and navigate within this graph through navController.
                navigator = GarageNavigatorImpl(
                    this,
                    navController,
                    vehicleAssignmentResultLauncher,
                    subscriptionHintResultLauncher
                )

                CompositionLocalProvider(
                    LocalNavigation provides Navigation(navigator)
                ) {
                    // The effect is keyed on dir, so it runs on first composition and again each
                    // time the direction changes.
                    val dir = LocalLayoutDirection.current
                    // Applies the composition's layout direction to the activity window
                    LaunchedEffect(dir) {
                        this@GarageActivity.window.decorView.layoutDirection =
                            if (dir == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
                    }
                    // Uses the same engine and controller that were handed to the navigator, so
                    // navigator calls move this host's back stack.
                    DestinationsNavHost(
                        navGraph = NavGraphs.root,
                        engine = engine,
                        navController = navController
                    )
                }
            }
        }
    }
}
