/*
 * Shows a Compose "call us" support screen and places a direct phone call to a support number. The
 * fragment gets the view model from the activity, and the Compose screen and bottom bar talk to
 * the fragment through it: they raise `isSupportCallTriggered`, the fragment collects it while
 * started, checks or requests CALL_PHONE, then fires an ACTION_CALL intent with `cacPhoneNumber`
 * and sends extra call data. If the permission is denied, the current rationale flag is compared
 * with the stored one to decide whether to send the user to app settings. Lifecycle callbacks save
 * call settings on pause and update shared-preference flags when the view is destroyed.
 */
package com.ixtatia.mbsupportkit.ui.fragments

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.ui.screens.compose.CallUsScreen
import com.ixtatia.mbsupportkit.ui.screens.compose.ShowTwoButtonsStackedWithCaptionBarCallUs
import com.ixtatia.mbsupportkit.ui.utils.ApplySoftInputModeIfNeeded
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportCallUsViewModelFactory
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportCallUsViewmodel
import com.ixtatia.mbsupportkit.utils.SupportUtils
import com.ixtatia.mbsupportkit.utils.addKeyboardVisibilityListener
import com.ixtatia.mbsupportkit.utils.legalDrawableIcon
import com.branovex.mbuidesignkit.components.topappbar.MBTopAppBar
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.interoperability.utils.extensions.hasPermission
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackbarHost
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.menu.ComposeMenuFragmentWithToolbar
import mercedesbenz.feature.legal.legal.MBLegalActivity

internal class SupportCallUsFragment : Fragment(), ComposeMenuFragmentWithToolbar {

    /**
     * Assigned in onCreate, so it must not be read before then; every other member reaches the
     * view model through this field.
     */
    internal lateinit var viewModel: SupportCallUsViewmodel

    // Activity Result API for requesting permission
    private val requestCallPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            // The launcher is registered as a property initializer because the Activity Result API
            // needs registration before the fragment reaches STARTED.
            startSupportCall()
        } else {
            MBLoggerKit.d("CALL_PHONE permission denied!")
            // If the user denied the permission, check to see if we should show a rationale
            // NOTE: shouldShowRequestPermissionRationale returns false both if the permission was never requested
            // and if the user chose to not be asked again. We can cross check this by tracking the previous value.
            val shouldShowRationale = shouldShowRequestPermissionRationale(
                Manifest.permission.CALL_PHONE
            )
            // Check if we've rationalized before
            if (!shouldShowRationale && shouldShowRationale == MBSupportKit.sharedPreferences().shouldShowRationale) {
                // Example: the first denial makes the rationale flag true, and that is stored. A
                // later denial with "don't ask again" returns false, which differs from the stored
                // true, so only false is stored. On the next denial, false equals the stored
                // false, so the user is sent to the app settings screen.
                MBSupportKit.sharedPreferences().shouldShowRationale = shouldShowRationale
                SupportUtils.toAppSettings(requireContext(), requireActivity().packageName)
            } else {
                // Track if we've shown the permission rationale so we can compare later
                MBSupportKit.sharedPreferences().shouldShowRationale = shouldShowRationale
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is keyed to the activity, so this instance outlives the fragment and is the
        // one any caller gets when asking this activity for SupportCallUsViewmodel.
        viewModel = ViewModelProvider(requireActivity(), SupportCallUsViewModelFactory(requireContext()))[SupportCallUsViewmodel::class.java]
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so call settings are persisted even if the fragment is never
        // resumed again.
        viewModel.saveCallSettingsToPreferences()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on each view teardown, including back navigation and configuration changes, before
        // the navigatedFromCallUs flag is set.
        viewModel.resetShareLogDialog()
        // So that we can display the updated call number if necessary
        MBSupportKit.sharedPreferences().navigatedFromCallUs = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole UI is a ComposeView, so no XML layout or view binding is involved.
        return ComposeView(requireContext()).apply {
            setContent {
                val focusManager = LocalFocusManager.current
                // The Unit key registers the keyboard listener once per time this content enters
                // composition; the listener only clears focus.
                LaunchedEffect(Unit) {
                    addKeyboardVisibilityListener {
                        focusManager.clearFocus()
                    }
                }

                MBUiDesignTheme {
                    // The focusable full-size Box plus tap detection clears focus on any tap that
                    // child elements do not consume.
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .focusable()
                        .pointerInput(Unit) {
                            detectTapGestures(onTap = {
                                focusManager.clearFocus()
                            })
                        }) {
                        Scaffold(
                            topBar = {
                                MBTopAppBar(
                                    titleText = stringResource(id = R.string.rssm_navbar_title),
                                    navigationType = NavButtonType.BUTTON_BACK,
                                    navigationIconClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                                    actions = listOf(
                                        MBIconButtonProperties(
                                            legalDrawableIcon,
                                            remember(this@apply) {
                                                {
                                                    MBLegalActivity.start(context)
                                                }
                                            }
                                        )
                                    )
                                )
                            },
                            bottomBar = {
                                ShowTwoButtonsStackedWithCaptionBarCallUs(viewModel)
                            },
                            snackbarHost = {
                                MBSnackbarHost(viewModel.snackbarHost)
                            },
                        ) {
                            // Called first inside the Scaffold content, ahead of the screen
                            // itself.
                            ApplySoftInputModeIfNeeded()
                            // `it` is the Scaffold's PaddingValues, passed on so the content
                            // clears the top and bottom bars.
                            CallUsScreen(
                                it, viewModel
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collection is tied to the view lifecycle; repeatOnLifecycle stops it below STARTED
        // and restarts it on return, so a trigger is handled only while the screen is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.isSupportCallTriggered.collectLatest { shouldCall ->
                    if (shouldCall) {
                        requestCallPermission()
                        // The trigger is reset after handling, so a restarted collection that sees
                        // the latest value again does not request a second call.
                        viewModel.resetSupportCallTrigger()
                    }
                }
            }
        }
    }

    private fun requestCallPermission() {
        // If the permission is already granted, the launcher is skipped and the call starts at
        // once.
        if (hasPermission(Manifest.permission.CALL_PHONE)) {
            startSupportCall()
        } else {
            requestCallPermissionLauncher.launch(Manifest.permission.CALL_PHONE)
        }
    }

    // This method starts the actual call
    private fun startSupportCall() {
        // startActivity requires the fragment to be attached, so the call is skipped when there is
        // no activity.
        if (activity != null) {
            // The permission is checked again because this method is also reached from the
            // launcher callback. ACTION_CALL dials without user confirmation and needs CALL_PHONE.
            if (hasPermission(Manifest.permission.CALL_PHONE)) {
                try {
                    // sendAdditionalCallData runs only when startActivity returns without
                    // throwing.
                    startActivity(
                        Intent(
                            Intent.ACTION_CALL,
                            Uri.parse("tel:" + viewModel.cacPhoneNumber.value)
                        )
                    )
                    // Now send the data
                    viewModel.sendAdditionalCallData()
                } catch (e: SecurityException) {
                    // SecurityException covers the permission being revoked between the check and
                    // the call; the empty-string fallback keeps a null message from reaching the
                    // logger.
                    MBLoggerKit.e(e.localizedMessage ?: "")
                } catch (e: ActivityNotFoundException) {
                    // Thrown when no installed app handles ACTION_CALL.
                    MBLoggerKit.e(e.localizedMessage ?: "")
                }
            }
        } else {
            MBLoggerKit.e("Context is not available for calling.")
        }
    }

    companion object {
        // Heuristic ratio to detect keyboard visibility
        private const val KEYBOARD_THRESHOLD_RATIO = 0.15

        /**
         * Takes no arguments and sets no bundle, so the fragment depends only on the
         * activity-scoped view model for its data.
         */
        fun newInstance(): SupportCallUsFragment {
            return SupportCallUsFragment()
        }
    }
}
