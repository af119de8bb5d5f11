/*
 * Hosts the profile feature's Compose navigation graph inside a classic Fragment. Callers build it
 * with newInstance, which stores optional soft-update data in the arguments bundle. onCreate reads
 * that data back and wraps it in ProfileNavArgs. onCreateView then provides that value and a
 * navigator as composition locals and starts the destinations host on the root graph. onCreate
 * must run before composition, because the lateinit field is read there.
 */
package mercedesbenz.feature.profile.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.rememberNavHostEngine
import mercedesbenz.feature.common.menu.ComposeMenuFragmentWithToolbar
import mercedesbenz.feature.common.profile.data.ProfileSoftUpdateData
import mercedesbenz.feature.common.utils.extensions.getParcelableSafe
import mercedesbenz.feature.profile.NavGraphs
import mercedesbenz.feature.profile.presentation.data.ProfileNavArgs
import mercedesbenz.feature.profile.presentation.navigation.LocalNavigation
import mercedesbenz.feature.profile.presentation.navigation.LocalProfileNavArgs
import mercedesbenz.feature.profile.presentation.navigation.Navigation
import mercedesbenz.feature.profile.presentation.navigation.ProfileNavigatorImpl

class ProfileComposeFragment : Fragment(), ComposeMenuFragmentWithToolbar {

    companion object {
        /**
         * Bundle key written by newInstance and read back in onCreate; both sides must use the
         * same string.
         */
        private const val ARG_PROFILE_NAV_ARGS = "profile_nav_args"

        const val BUNDLE_PARAM_LOGOUT = "BUNDLE_PARAM_LOGOUT"
        const val FRAGMENT_RESULT_LOGOUT = "FRAGMENT_RESULT_LOGOUT"

        fun newInstance(profileNavArgs: ProfileSoftUpdateData?): ProfileComposeFragment {
            val fragment = ProfileComposeFragment()
            val bundle = Bundle()
            // A null argument is stored as is, so onCreate later gets null and builds
            // ProfileNavArgs around null.
            bundle.putParcelable(ARG_PROFILE_NAV_ARGS, profileNavArgs)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var softUpdateData: ProfileNavArgs

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the fragment was created without arguments, the safe call yields null instead of
        // failing.
        softUpdateData = ProfileNavArgs(
            arguments?.getParcelableSafe(ARG_PROFILE_NAV_ARGS, ProfileSoftUpdateData::class.java)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        setContent {
            MBUiDesignTheme {
                // Both are remembered across recompositions, and the one controller feeds both the
                // navigator and the host, so screen navigation drives the host shown here.
                val engine = rememberNavHostEngine()
                val navController = engine.rememberNavController()
                CompositionLocalProvider(
                    LocalProfileNavArgs provides softUpdateData,
                    LocalNavigation provides Navigation(
                        ProfileNavigatorImpl(
                            fragmentActivity = activity,
                            navHostController = navController,
                        )
                    ),
                ) {
                    DestinationsNavHost(
                        navGraph = NavGraphs.root,
                        engine = engine,
                        navController = navController,
                    )
                }
            }
        }
    }
}
