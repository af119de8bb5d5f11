/*
 * Hosts a support contact form as a Compose screen inside a Fragment. The screen has a top bar, a
 * bottom button bar, a snackbar host and a spinner overlay that blocks input, and it lets the user
 * attach up to three images from the gallery or the camera. Form state lives in a view model
 * scoped to the activity. This fragment collects the view model's boolean flows in onViewCreated,
 * acts on each true value (permission check, picker sheet, navigation), then calls the matching
 * reset. Camera use is gated by an explanatory dialog and a runtime CAMERA request. The camera
 * output URI is saved in instance state so it survives fragment recreation.
 */
package com.ixtatia.mbsupportkit.ui.fragments

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.R
import com.ixtatia.mbsupportkit.ui.screens.compose.ContactUsScreen
import com.ixtatia.mbsupportkit.ui.screens.compose.ImagePickerBottomSheet
import com.ixtatia.mbsupportkit.ui.screens.compose.PermissionDialog
import com.ixtatia.mbsupportkit.ui.screens.compose.ShowTwoButtonsStackedWithCaptionBar
import com.ixtatia.mbsupportkit.ui.utils.ApplySoftInputModeIfNeeded
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModel
import com.ixtatia.mbsupportkit.ui.viewmodel.SupportContactUsViewModelFactory
import com.ixtatia.mbsupportkit.utils.SupportModuleFileProvider
import com.ixtatia.mbsupportkit.utils.SupportUtils
import com.ixtatia.mbsupportkit.utils.addKeyboardVisibilityListener
import com.ixtatia.mbsupportkit.utils.getLegalDrawableIcon
import com.ixtatia.mbsupportkit.utils.replaceFragment
import com.branovex.mbuidesignkit.components.topappbar.MBTopAppBar
import com.branovex.mbuidesignkit.components.topappbar.NavButtonType
import com.branovex.mbuidesignkit.interoperability.utils.extensions.hasPermission
import com.branovex.mbuidesignkit.ui.theme.MBUiDesignTheme
import com.branovex.mbuidesignkit.ui.theme.MBUnit_x4
import com.branovex.mbuidesignkit.widgets.buttons.MBIconButtonProperties
import com.branovex.mbuidesignkit.widgets.loadingindicators.MBSpinner
import com.branovex.mbuidesignkit.widgets.snackbar.MBSnackbarHost
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import mercedesbenz.feature.common.menu.ComposeMenuFragmentWithToolbar
import mercedesbenz.feature.legal.legal.MBLegalActivity

internal class SupportContactUsFragment : Fragment(), ComposeMenuFragmentWithToolbar {

    /**
     * Assigned in onCreate, so reading it earlier throws. Because the provider is keyed on the
     * activity, the same instance outlives this fragment and can be shared with other fragments of
     * that activity. onDestroy clears it only when the fragment is being removed.
     */
    internal lateinit var viewModel: SupportContactUsViewModel

    companion object {
        /**
         * Request code for the CAMERA request; onRequestPermissionsResult handles only this code
         * and passes any other code to super.
         */
        const val MB_REQUEST_PERMISSIONS = 7
        const val INTENT_EXTRA_DATA = "data"
        /**
         * Caps both how many items the gallery picker allows in one selection and the total of
         * already attached plus newly picked images.
         */
        const val MAX_UPLOAD_IMAGES = 3
        private const val STATE_IMAGE_CAPTURE_URI = "state_image_capture_uri"

        fun newInstance(): SupportContactUsFragment = SupportContactUsFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restoring the URI in onCreate puts it back before any pending camera result reaches
        // cameraLauncher, so a capture finished during recreation can still be attached.
        savedInstanceState?.getString(STATE_IMAGE_CAPTURE_URI)?.let { imageCaptureUri = Uri.parse(it) }
        // Uses requireActivity(), so the fragment must be attached at this point; the factory
        // receives the application.
        viewModel = ViewModelProvider(
            requireActivity(),
            SupportContactUsViewModelFactory(requireActivity().application)
        )[SupportContactUsViewModel::class.java]
    }

    private var imageCaptureUri: Uri? = null
    private var mPhotoFile: File? = null

    /**
     * Registered as a property initializer, which satisfies the rule that launchers be registered
     * before the fragment is created.
     */
    private val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(MAX_UPLOAD_IMAGES)) { selectedImageUris ->
            val currentFileCount = viewModel.getImageCount()
            if (selectedImageUris.isNotEmpty()) {
                // The whole selection is rejected if it would exceed the cap. With 2 images
                // attached and 2 picked, 2 + 2 = 4 > 3, so nothing is added. With 1 attached and 2
                // picked, 3 is allowed.
                if (currentFileCount + selectedImageUris.size > MAX_UPLOAD_IMAGES) {
                    CoroutineScope(Dispatchers.IO).launch {
                        showImageLimitReached(this@SupportContactUsFragment)
                    }
                    return@registerForActivityResult
                }
                selectedImageUris.forEach { uri -> viewModel.addImage(uri) }
            }
        }

    /**
     * TakePicture writes into the URI given at launch and reports only a success flag. The URI to
     * attach therefore comes from imageCaptureUri, set in openCameraOnly or restored in onCreate.
     */
    private val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            if (success) {
                imageCaptureUri?.let { viewModel.addImage(it) }
            }
        }

    /**
     * Held as Compose state on the fragment so that code outside composition, such as
     * handleImagePermissions, can trigger recomposition. It is not saved, so it returns to false
     * on recreation.
     */
    private val showDialog = mutableStateOf(false)
    /**
     * Set to true by handleImagePermissions or by the showImagePicker flow; dismissing the sheet
     * sets it back to false.
     */
    internal val showImageSourcePickerSheet = mutableStateOf(false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val timePickerUnit24H = viewModel.timePickerUnit24H.collectAsState()
                val cacTime = viewModel.cacTime.collectAsState()
                // rememberUpdatedState wraps the same MutableState object, so writes to .value
                // inside the sheet callbacks change the fragment's field.
                val imageSourcePickerSheet by rememberUpdatedState(showImageSourcePickerSheet)

                ImagePickerBottomSheet(
                    isVisible = imageSourcePickerSheet.value,
                    onDismiss = { imageSourcePickerSheet.value = false },
                    onCameraClick = { openCameraOnly() },
                    onGalleryPick = {
                        imagePickerLauncher.launch(
                            PickVisualMediaRequest(
                                mediaType = ActivityResultContracts.PickVisualMedia.ImageOnly
                            )
                        )
                    }
                )
                // The dialog only explains the request. Choosing Allow starts the framework
                // request, whose outcome arrives in onRequestPermissionsResult.
                if (showDialog.value) {
                    PermissionDialog(
                        onDismiss = { showDialog.value = false },
                        onAllowClicked = {
                            requestPermissions(
                                arrayOf(Manifest.permission.CAMERA), MB_REQUEST_PERMISSIONS
                            )
                        }
                    )
                }

                // Keyed on the 24-hour flag, so each change cancels the running effect and calls
                // observeTimeFormat again with the current states.
                LaunchedEffect(timePickerUnit24H.value) {
                    observeTimeFormat(cacTime, timePickerUnit24H, this@SupportContactUsFragment)
                }

                val clearFocus = LocalFocusManager.current

                // Keyed on Unit, so the listener is registered once while this composition stays
                // active; each callback clears focus from the form's fields.
                LaunchedEffect(Unit) {
                    addKeyboardVisibilityListener {
                        clearFocus.clearFocus()
                    }
                }

                MBUiDesignTheme {
                    val progressVisibility = viewModel.progressVisible.collectAsState()

                    // Children of a Box draw in order, so the overlay declared after the Scaffold
                    // sits on top of it.
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        Scaffold(
                            topBar = {
                                MBTopAppBar(
                                    titleText = stringResource(id = R.string.rssm_navbar_title),
                                    navigationType = NavButtonType.BUTTON_BACK,
                                    navigationIconClick = {
                                        requireActivity().onBackPressedDispatcher.onBackPressed()
                                    },
                                    actions = listOf(
                                        MBIconButtonProperties(
                                            icon = getLegalDrawableIcon(),
                                            onClick = { MBLegalActivity.start(context) })
                                    )
                                )
                            },
                            bottomBar = {
                                ShowTwoButtonsStackedWithCaptionBar(viewModel)
                            },
                            snackbarHost = {
                                MBSnackbarHost(hostState = viewModel.snackbarHost)
                            },
                            content = { innerPadding ->
                                ApplySoftInputModeIfNeeded()
                                ContactUsScreen(innerPadding, viewModel)
                            }
                        )
                        // While progress is visible, a dimmed full-size layer covers the Scaffold
                        // and swallows taps, so the form cannot be used until the view model hides
                        // progress.
                        if (progressVisibility.value) {
                            Box(
                                modifier = Modifier.fillMaxSize(),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // This Box exists purely to capture clicks
                                Box(
                                    modifier = Modifier
                                        .matchParentSize()
                                        .blur(MBUnit_x4)
                                        .alpha(0.5f)
                                        .background(Color.Black)
                                        .pointerInput(Unit) {
                                            // An empty tap handler still consumes each tap, so
                                            // taps never reach the controls beneath.
                                            detectTapGestures {
                                                // Do nothing to consume the event
                                            }
                                        }
                                )
                                MBSpinner(modifier = Modifier.align(Alignment.Center))
                            }
                        }
                    }

                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A single denied result aborts the whole flow: every requested permission is logged,
        // rationale handling runs, and the view model is not told. An empty grantResults array
        // skips the loop and is passed on as it is.
        if (requestCode == MB_REQUEST_PERMISSIONS) {
            for (r in grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    for (p in permissions) {
                        MBLoggerKit.d("Permission denied to $p")
                    }
                    handlePermissionRationale()
                    return
                }
            }

            viewModel.onPermissionsResult(grantResults)
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each collector runs in the view lifecycle scope, so it stops when the view is destroyed.
        // Resetting the flag after acting keeps a later collection from repeating the same action.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.requestImagePermission.collectLatest { requestPermission ->
                if (requestPermission) {
                    handleImagePermissions()
                    viewModel.resetImagePermissionState()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showImagePicker.collectLatest { show ->
                if (show) {
                    showImageSourcePickerSheet.value = true
                    viewModel.resetImagePickerVisibility()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigateToNextScreen.collectLatest { navigate ->
                if (navigate) {
                    replaceFragment(requireContext(), IntelligentFilterFragment())
                    viewModel.resetNavigateToNextScreen()
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.navigateToFaqScreen.collectLatest { navigate ->
                if (navigate && isAdded) {
                    replaceFragment(requireContext(), SupportFaqFragmentV2(), true)
                    viewModel.resetNavigateToFaqScreen()
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the URI string is saved, and only once a capture has been started.
        imageCaptureUri?.let { outState.putString(STATE_IMAGE_CAPTURE_URI, it.toString()) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // isRemoving is true for a real removal but false for recreation after a configuration
        // change. The shared view model is therefore cleared only when the user actually leaves.
        if (isRemoving) viewModel.reset()
    }

    private fun shouldShowPermissionRationale(): Boolean {
        return shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)
    }

    /**
     * Only CAMERA is checked. If it is held, the source picker opens at once; otherwise the
     * explanatory dialog is shown first.
     */
    internal fun handleImagePermissions() {
        val pendingPermissions = mutableListOf<String>()
        if (!hasPermission(Manifest.permission.CAMERA))
            pendingPermissions.add(Manifest.permission.CAMERA)

        if (pendingPermissions.isEmpty()) {
            showImageSourcePickerSheet.value = true
        } else {
            showDialog.value = true
        }
    }

    /**
     * The URI is stored in imageCaptureUri before launch so both the camera callback and
     * onSaveInstanceState can find it; the File is kept in mPhotoFile.
     */
    private fun openCameraOnly() {
        // Create a file for the captured image
        val photoFile = SupportUtils.getOutputMediaFile(requireContext())
            .also { mPhotoFile = it }
        val photoUri =
            SupportModuleFileProvider.getUriForFile(requireContext(), photoFile)
        imageCaptureUri = photoUri
        cameraLauncher.launch(photoUri)
    }

    /**
     * The app settings screen opens only when the system no longer offers a rationale and the
     * stored value was already false. For example, a first denial returns true, which is stored
     * and nothing opens. After "don't ask again" the call returns false against a stored true, so
     * false is stored. On the next denial false equals false, so settings open, and they keep
     * opening on later denials.
     */
    private fun handlePermissionRationale() {
        val showRationale = shouldShowPermissionRationale()
        val sharedPreferences = MBSupportKit.sharedPreferences()
        if (!showRationale && showRationale == sharedPreferences.shouldShowRationale) {
            sharedPreferences.shouldShowRationale = showRationale
            SupportUtils.toAppSettings(requireContext(), requireActivity().packageName)
        } else {
            sharedPreferences.shouldShowRationale = showRationale
        }
    }


}
