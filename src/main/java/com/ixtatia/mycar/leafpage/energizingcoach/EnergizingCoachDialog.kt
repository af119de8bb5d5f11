/*
 * Shows the energizing coach screen in a dialog fragment using Compose content, and runs the
 * health data permission request for it. Each event from the view model's openPermissionFlow calls
 * openHealthPermissions. That method asks for permissions only when the service manager can cache
 * data. It then fetches overall health data if every permission is granted, or shows a prompt if
 * not. permissionRequestHelper is only set in onViewCreated, so no permission request can run
 * before that.
 */
package com.ixtatia.mycar.leafpage.energizingcoach

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mycar.core.contract.health.HealthDataPermissionHelper
import com.ixtatia.mycar.core.contract.health.HealthDataServiceManager
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.leafpage.energizingcoach.compose.EnergizingCoachScreen
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermission
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionPromptService
import com.ixtatia.ris.enterprise.shared.utils.permissions.PermissionRequestHelper
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class EnergizingCoachDialog : LeafPageDialogFragment() {

    private val viewModel: EnergizingCoachViewModel by viewModel()
    private val healthDataServiceManager: HealthDataServiceManager by inject()
    private val healthDataPermissionHelper: HealthDataPermissionHelper by inject()
    private lateinit var permissionRequestHelper: PermissionRequestHelper

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle, so
            // the Compose content is released together with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // The sub-leaf-page flag read from dialogParams decides whether the screen is
                    // visible, and closing the screen runs the dialog's close animation.
                    EnergizingCoachScreen(
                        isVisible = dialogParams.isSubLeafPage,
                        onCloseClicked = { animateClose() }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSwipeToCloseView(view)

        // Built here because it needs the fragment and requireContext(), so it is lateinit;
        // reading it before onViewCreated throws UninitializedPropertyAccessException.
        permissionRequestHelper = PermissionRequestHelper(
            fragment = this,
            requestedSystemPermissions = healthDataPermissionHelper.getRequiredPermissions(),
            permissionPromptService = PermissionPromptService(requireContext())
        )

        // Observer
        lifecycleScope.launch {
            // Every emission starts a new permission request, and collection lasts until the
            // fragment's lifecycleScope is cancelled.
            viewModel.openPermissionFlow.collect {
                openHealthPermissions()
            }
        }
    }

    private fun openHealthPermissions() {
        if (healthDataServiceManager.canCacheData()) {
            // The callback's first argument is true only when all required permissions were
            // granted, and the second argument is ignored.
            permissionRequestHelper.requestAll { allGranted, _ ->
                if (allGranted) {
                    // The fetch is a suspend call, so it runs in lifecycleScope and is cancelled
                    // if the fragment is destroyed.
                    lifecycleScope.launch {
                        healthDataServiceManager.fetchHealthOverallData()
                    }
                } else {
                    permissionRequestHelper.showPrompt(
                        fragment = this,
                        permission = AppPermission.HEALTH_DATA,
                        true
                    )
                }
            }
        } else {
            // When caching is unavailable, nothing is requested and only a debug log is written.
            MyStarLogger.d(
                tag = "HealthDataServiceManager",
                message = "Don't ask for health permissions since healthDataServiceManager.canCacheData() is false"
            )
        }
    }

    companion object {
        fun newInstance(isSubLeafPage: Boolean = false): EnergizingCoachDialog {
            return EnergizingCoachDialog().apply {
                // The flag is stored in the fragment arguments, so it can be read back as
                // dialogParams.
                arguments = DialogParams.create(isSubLeafPage)
            }
        }
    }
}
