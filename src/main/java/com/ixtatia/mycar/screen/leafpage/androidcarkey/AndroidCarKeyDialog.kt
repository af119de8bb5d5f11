/*
 * Shows the digital car key screen as a leaf-page dialog, driven entirely by the `viewState`
 * LiveData of `AndroidCarKeyViewModel`. `onViewCreated` registers one observer that keeps the
 * centre animation, info card and slide action bar in step with each emission. `onResume`
 * refreshes the view model and re-registers a second observer that configures the status line, its
 * info button and the onboarding pager. Slides and popup buttons call back into the view model to
 * pair or open the wallet. Some of those calls first go through `requestPermissions`, which parks
 * a callback in `requestCallback` until the permission launcher reports that every permission was
 * granted.
 */
package com.ixtatia.mycar.screen.leafpage.androidcarkey

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogAndroidCarKeyBinding
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.SlideCallback
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.customview.leafpagestatus.StatusLineConfig
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.shared.popup.viewpager.helper.createDigitalCarKeyOnboardingPages
import com.ixtatia.ris.enterprise.shared.extension.getApplicationSettingIntent
import com.ixtatia.ris.enterprise.shared.ui.linkifySingleLinkInTextBetweenPlaceholders
import com.ixtatia.ris.enterprise.shared.ui.setTintColor
import com.ixtatia.ris.enterprise.shared.ui.dialog.ActionButtonConfig
import com.ixtatia.ris.enterprise.shared.ui.popup.viewpager.MBViewpagerDialogFragment
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger

/**
 * The view binding is only valid between `onCreateView` and `onDestroyView`, so every handler that
 * touches views must run while the view exists.
 */
class AndroidCarKeyDialog : LeafPageDialogFragment() {

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is created. The callback runs only when no entry is false. For example,
     * {SCAN=true, CONNECT=false} does nothing. An empty map, as from a cancelled request, passes
     * because it contains no false.
     */
    private val requestMultiplePermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { map ->
        if (!map.containsValue(false)) {
            requestCallback()
        }
    }

    private val viewModel: AndroidCarKeyViewModel by viewModel()
    /**
     * Defaults to a no-op. `requestPermissions` replaces it just before launching, so only the
     * most recent request's callback can run.
     */
    private var requestCallback: () -> Unit = {}

    /**
     * Kept so that `onResume` can remove the previous registration. Without that, every resume
     * would stack another observer, and each emission would rebind the button and open the
     * onboarding once per observer.
     */
    private var statusLineObserver: Observer<AndroidCarKeyViewState>? = null

    override fun onStart() {
        super.onStart()
        viewModel.onStart()
    }

    private var _viewBinding: DialogAndroidCarKeyBinding? = null
    /**
     * Throws a NullPointerException if read before `onCreateView` or after `onDestroyView`.
     */
    val viewBinding get() = _viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = DialogAndroidCarKeyBinding.inflate(inflater)

        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A swipe on the header closes the dialog, and the close button plays the closing
        // animation instead of dismissing at once.
        setSwipeToCloseView(viewBinding.header)
        viewBinding.header.onCloseClickListener = { animateClose() }

        // Bound to `viewLifecycleOwner`, so updates stop once the view is destroyed and never
        // reach a null binding.
        viewModel.viewState.observe(
            viewLifecycleOwner,
            { viewState ->
                updateVisualArea(viewState)
                updateActionButton(viewState)
            }
        )
    }

    override fun onResume() {
        super.onResume()
        // Lets the view model recompute the key state each time the screen returns, for example
        // after the user comes back from the system settings.
        viewModel.onResume(requireContext())

        // Every resume replaces the previous resume's observer with a new one on the view
        // lifecycle. Each emission rebinds the info button to that emission's state.
        statusLineObserver?.let { viewModel.viewState.removeObserver(it) }
        viewModel.viewState.observe(
            viewLifecycleOwner,
            Observer<AndroidCarKeyViewState> { viewState ->
            viewBinding.statusLineView.viewBinding.btnInfo.setOnClickListener { }
            viewBinding.statusLineView.setup(viewState.statusLineConfig)

            viewBinding.statusLineView.viewBinding.btnInfo.setOnClickListener {
                // Only an Info action is handled. A null config or any other action type makes the
                // tap do nothing.
                val action = viewState.statusLineConfig?.action as? StatusLineConfig.Action.Info
                    ?: return@setOnClickListener
                // The action title carries an `AndroidCarKeyState`. Any state not listed falls
                // back to the same popup as GeneralError.
                when (action.title) {
                    is AndroidCarKeyState.GeneralError -> showStatusUnknownPopUp()
                    is AndroidCarKeyState.PairingActive -> showReParingPopUp()
                    is AndroidCarKeyState.PairingNotPossible -> showParingNotPossiblePopUp()
                    is AndroidCarKeyState.PermissionMissing -> showPermissionMissingRationalPopUp()
                    else -> showStatusUnknownPopUp()
                }
            }

            // Nothing here remembers an earlier showing, so every emission with the flag set opens
            // the pager again.
            if (viewState.showOnboarding) {
                showOnboarding()
            }
        }.also { statusLineObserver = it }
        )

        // Lets the user reopen the onboarding pages on demand, independent of the view state's
        // flag.
        viewBinding.txtImportantInfo.setOnClickListener {
            showOnboarding()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _viewBinding = null
    }

    private fun showOnboarding() {
        val pagerDialog = MBViewpagerDialogFragment.Builder()
            .withPages(createDigitalCarKeyOnboardingPages(resources))
            .withNegativeButton(
                requireContext()
                    .getString(R.string.mystar_leafpage_android_digital_car_key_tutorial_popup_close_button)
            )
            .withPositiveButton(
                requireContext()
                    .getString(R.string.mystar_leafpage_android_digital_car_key_tutorial_popup_next_button)
            )
            .build()

        // Shown on the parent's fragment manager rather than the child manager used by the popups.
        pagerDialog.show(parentFragmentManager, ANDROID_CAR_KEY_ONBOARDING_DIALOG)
    }

    private fun updateVisualArea(viewState: AndroidCarKeyViewState) {
        updateCenterAnimation(viewState.keyState)
        updateInfoCard(viewState.infoCard)
    }

    private fun updateCenterAnimation(keyState: AndroidCarKeyState) {
        // Waves run and the icon takes the contrast colour only while pairing is active. Every
        // other state stops the animation and greys the icon.
        if (keyState is AndroidCarKeyState.PairingActive) {
            viewBinding.diskWavesAnimation.start()
            viewBinding.ivIcon.setTintColor(R.color.contrast_color)
        } else {
            viewBinding.diskWavesAnimation.stop()
            viewBinding.ivIcon.setTintColor(R.color.grey_2_5)
        }
    }

    private fun updateInfoCard(infoCard: InfoCard) {
        // When the card is hidden, the title and description keep their old text and are not
        // updated.
        viewBinding.alertWrapper.visibility = if (infoCard.shouldShow()) View.VISIBLE else View.GONE

        if (infoCard.shouldShow()) {
            viewBinding.alertPopupTitle.text = infoCard.title
            // With a link, the text between the placeholders becomes a single clickable span that
            // opens `infoCard.link` through ACTION_VIEW. If no app can handle it, the error is
            // logged instead of crashing.
            viewBinding.alertPopupDescription.text = if (infoCard.hasLink()) {
                SpannableStringBuilder(infoCard.content).apply {
                    linkifySingleLinkInTextBetweenPlaceholders(
                        linkAction = {
                            try {
                                startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(infoCard.link))
                                )
                            } catch (e: ActivityNotFoundException) {
                                MyStarLogger.e("No activity found to open link ${infoCard.link}")
                            }
                        },
                        context = requireContext()
                    )
                }
            } else {
                infoCard.content
            }
            // `LinkMovementMethod` is required for the span to receive taps. It is reset to null
            // for plain text.
            viewBinding.alertPopupDescription.movementMethod = if (infoCard.hasLink()) LinkMovementMethod.getInstance() else null
        }
    }

    private fun showReParingPopUp() {
        // Reads the current LiveData value, not the emission that set up the button. `keyId` is
        // null for any state other than PairingActive, in which case no wallet button is added.
        val keyState = viewModel.viewState.value?.keyState
        val keyId =
            (keyState as? AndroidCarKeyState.PairingActive)?.keyId

        MBDialogFragment.Builder().apply {
            withTitle(resources.getString(R.string.mystar_leafpage_android_digital_car_key_re_pairing_popup_title))
            withMessage(resources.getString(R.string.mystar_leafpage_android_digital_car_key_re_pairing_popup_description))
            withPositiveButton(
                resources.getString(R.string.mystar_leafpage_android_digital_car_key_info_popup_re_pairing_button)
            ) {
                // Here pairing is started with only the activity, unlike the slide path, which
                // also passes the vehicle password.
                viewModel.startPairing(requireActivity())
            }
            keyId?.let { id ->
                withNegativeButton(resources.getString(R.string.mystar_leafpage_android_digital_car_key_info_popup_open_in_wallet_button)) {
                    viewModel.openWallet(requireActivity(), id)
                }
            }

            // The neutral button has no action and only closes the popup.
            addNeutralButton(
                resources.getString(R.string.mystar_leafpage_android_digital_car_key_info_popup_close_button)
            )
        }.build()
            .show(childFragmentManager, POPUP_TAG)
    }

    private fun showStatusUnknownPopUp() {
        MBDialogFragment.Builder().apply {
            withTitle(resources.getString(R.string.mystar_leafpage_android_digital_car_key_no_information_available_popup_title))
            withMessage(resources.getString(R.string.mystar_leafpage_android_digital_car_key_no_information_available_popup_description))
            withNegativeButton(
                resources.getString(R.string.mystar_leafpage_android_digital_car_key_info_popup_close_button)
            )
        }.build()
            .show(childFragmentManager, POPUP_TAG)
    }

    private fun showParingNotPossiblePopUp() {
        MBDialogFragment.Builder().apply {
            withTitle(resources.getString(R.string.mystar_leafpage_android_digital_car_key_pairing_not_possible_popup_title))
            withMessage(resources.getString(R.string.mystar_leafpage_android_digital_car_key_pairing_not_possible_popup_description))
            withNegativeButton(
                resources.getString(R.string.mystar_leafpage_android_digital_car_key_info_popup_close_button)
            )
        }.build()
            .show(childFragmentManager, POPUP_TAG)
    }

    private fun showPermissionMissingRationalPopUp() {
        MBDialogFragment.Builder().apply {
            withTitle(resources.getString(R.string.mystar_leafpage_android_digital_car_key_permission_missing_popup_title))
            withMessage(resources.getString(R.string.mystar_leafpage_android_digital_car_key_permission_missing_popup_description))
            withNegativeButton(
                resources.getString(R.string.general_ok)
            ) {
                // Once every permission is granted, the view model is refreshed so the state can
                // move on from PermissionMissing.
                requestPermissions { viewModel.onResume(requireContext()) }
            }
        }.build()
            .show(childFragmentManager, POPUP_TAG)
    }

    private fun updateActionButton(viewState: AndroidCarKeyViewState) {
        viewBinding.actionBar.bind(
            viewState.buttonState,
            object : SlideCallback {
                override fun onActionButtonSelected(config: ActionButtonConfig) {
                    // The state is read again at the moment of the slide, so the action follows
                    // the latest emission rather than the one that bound the callback.
                    val keyState = viewModel.viewState.value?.keyState
                    when (keyState) {
                        is AndroidCarKeyState.PairingActive -> viewModel.openWallet(requireActivity(), keyState.keyId)
                        is AndroidCarKeyState.ReadyForPairing -> viewModel.startPairing(requireActivity(), keyState.vehiclePassword)
                        is AndroidCarKeyState.PermissionMissing -> requestPermissions {
                            viewModel.startPairing(requireActivity(), keyState.vehiclePassword)
                        }
                        else -> {}
                    }
                }
            }
        )

        // Preselects the first item. An empty item list leaves the bar's selection unchanged.
        viewState.buttonState.items.firstOrNull()?.let { defaultItem ->
            viewBinding.actionBar.setSelectedState(defaultItem)
        }
        // Only the three states that have a handler in `onActionButtonSelected` enable the slide.
        // Every other state disables it.
        viewBinding.actionBar.setState(
            when (viewState.keyState) {
                is AndroidCarKeyState.ReadyForPairing, is AndroidCarKeyState.PairingActive, is AndroidCarKeyState.PermissionMissing -> State.ENABLED
                else -> State.DISABLED
            }
        )
    }

    private fun requestPermissions(onComplete: () -> Unit) {

        // Both Bluetooth permissions need a rationale: send the user to the app settings instead
        if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.BLUETOOTH_CONNECT") &&
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), "android.permission.BLUETOOTH_SCAN")
        ) {
            // `REQUEST_CHECK_SETTINGS` is passed as the request code. `onComplete` is neither
            // stored nor run on this path. The state is refreshed by `onResume` once the user
            // returns.
            ActivityCompat.startActivityForResult(
                requireActivity(),
                requireActivity().getApplicationSettingIntent(),
                REQUEST_CHECK_SETTINGS,
                null
            )
            return
        }
        // Must be set before launching, since the launcher callback reads this field when the
        // result arrives.
        requestCallback = onComplete

        // These permission names are only requested from Android 12 (API 31, S) on. On older
        // versions nothing is launched, and `onComplete` does not run.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestMultiplePermissions.launch(arrayOf("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"))
        }
    }

    companion object {
        fun newInstance(asSubLeafPage: Boolean = false): LeafPageDialogFragment {
            return AndroidCarKeyDialog().apply {
                // Arguments are built by `DialogParams`, with the caller's sub-leaf-page flag as
                // the first value.
                arguments = DialogParams.create(asSubLeafPage, true)
            }
        }
        private const val REQUEST_CHECK_SETTINGS = 42
        /**
         * The single tag shared by every popup on `childFragmentManager`.
         */
        private const val POPUP_TAG = "ANDROID_CAR_KEY_POPUP"
        private const val ANDROID_CAR_KEY_ONBOARDING_DIALOG = "AndroidCarKeyOnboardingDialog"
    }
}
