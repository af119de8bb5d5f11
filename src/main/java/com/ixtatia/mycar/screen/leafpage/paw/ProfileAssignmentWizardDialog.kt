/*
 * A step-by-step dialog that links a vehicle profile: an intro, auto-sync instructions, a list to
 * pick a profile from, and a success screen. Taps on the slide button call into
 * ProfileAssignmentWizardViewModel. The view model replies through viewState, and the observer
 * sends each state type to a handler that rebuilds the shared layout. Fetch failures and connect
 * failures each get their own LoadingErrorDialog, created once, kept in a field and moved between
 * retry, loading and fatal states. The result reaches PawActionListener: onProfileConnected comes
 * only from the success screen's button, and onProfileNotConnected from close, swipe, a negative
 * popup button or UnSuccessfulDismissState.
 */
package com.ixtatia.mycar.screen.leafpage.paw

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogProfileAssignmentWizardBinding
import com.ixtatia.mycar.screen.leafpage.paw.profilelist.ProfileSelectionListAdapter
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.DialogState
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.LoadingErrorDialog
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialog.LoadingErrorDialog.ErrorLoadingDialogListener
import com.ixtatia.mycar.screen.leafpage.shared.customview.dialogactions.actionbar.State
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNoStatusBarDialog
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.extension.setTextResource
import com.ixtatia.ris.enterprise.profilemanagement.model.VehicleProfileInformation
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.ui.setTextResource
import com.ixtatia.ris.enterprise.shared.utils.indentText
import com.ixtatia.ris.enterprise.shared.utils.image.BitmapImageLoader
import com.ixtatia.ris.enterprise.shared.utils.image.ImageLoader
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

/**
 * The primary constructor takes no arguments, so an instance built through it has a null listener
 * and closes itself in onViewCreated. Only the secondary constructor supplies a listener.
 */
class ProfileAssignmentWizardDialog() :
    BaseNoStatusBarDialog<ProfileAssignmentWizardViewModel>() {

    companion object {
        /**
         * Initial selected index given to ProfileSelectionListAdapter when more than one profile
         * is listed, so no row starts selected.
         */
        private const val SELECTION_NONE = -1
        /**
         * Initial selected index when exactly one profile is listed, so that single row starts
         * selected.
         */
        private const val SELECTION_FIRST_ITEM = 0
        /**
         * Compared with the profile count to pick the single-option subtitle; a count of 1
         * matches, while 0 falls to the create-profile text.
         */
        private const val SINGLE_OPTION = 1
    }

    override val titleRes: Int
        get() = R.string.mystar_leafpage_paw_title
    override fun getLayoutRes(): Int = R.layout.dialog_profile_assignment_wizard
    override val hasTopShadowDivider: Boolean = true

    /**
     * Assigned in onVisualAreaCreated and read by every view-building method below; reading it
     * before that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogProfileAssignmentWizardBinding
    private var pawActionListener: PawActionListener? = null
    /**
     * Created on the first fetch failure and kept, so later failures update the same popup instead
     * of stacking new ones; nothing here sets it back to null.
     */
    private var fetchProfilesErrorDialog: LoadingErrorDialog? = null
    /**
     * Same reuse pattern as the fetch popup, for failures of connectProfile; also dismissed once a
     * connect succeeds.
     */
    private var connectProfileErrorDialog: LoadingErrorDialog? = null

    constructor(listener: PawActionListener) : this() {
        this.pawActionListener = listener
    }

    /**
     * Resolves the view model through Koin against this dialog's own viewModelStore and Koin
     * scope; the resolveViewModel call belongs to Koin's internal API, hence the opt-in.
     */
    @OptIn(KoinInternalApi::class)
    override fun createViewModel(): ProfileAssignmentWizardViewModel =
        resolveViewModel(
            ProfileAssignmentWizardViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            scope = getKoinScope()
        )

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogProfileAssignmentWizardBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a listener no result could be reported, so the wizard neither builds its intro
        // nor observes state.
        if (pawActionListener != null) {
            setIntroView()

            // Null states are filtered out. The button goes back to ENABLED before dispatch, so a
            // LOADING state set by a tap is cleared by any answer, and the handler may then change
            // it again, as the list handler does with DISABLED for several profiles.
            viewModel.viewState.observeFilterNotNull(viewLifecycleOwner) {
                viewBinding.btnAction.setState(State.ENABLED)
                when (it) {
                    is AutoSyncViewState -> handleAutoSyncViewState(it)
                    is ProfileSelectionViewState -> handleFetchProfilesViewState(it)
                    is ConnectProfileViewState -> handelConnectProfileViewState(it)
                    is UnSuccessfulDismissState -> {
                        // Dismissing first also runs onDismiss, which sends the home alert update,
                        // before the listener hears of the failure.
                        dismiss()
                        pawActionListener?.onProfileNotConnected()
                    }
                }
            }
        } else {
            //Close it if layout is inflated and listener is null.
            dismiss()
        }
    }



    /**
     * Reports the wizard as abandoned whenever the header close button is used; the success screen
     * hides that button.
     */
    override fun onCloseButtonClicked(isClearingBackStack: Boolean) {
        super.onCloseButtonClicked(isClearingBackStack)
        pawActionListener?.onProfileNotConnected()
    }

    /**
     * Swiping the dialog away is treated the same as closing it: no profile connected.
     */
    override fun onSwipeToDismissPerformed() {
        super.onSwipeToDismissPerformed()
        pawActionListener?.onProfileNotConnected()
    }

    private fun handleAutoSyncViewState(viewState: AutoSyncViewState) {
        // Only the isNtg55 flag matters here; it picks which instruction text setAutoSyncView
        // shows.
        setAutoSyncView(viewState.isNtg55)
    }

    private fun handleFetchProfilesViewState(viewState: ProfileSelectionViewState) {
        // Copied into a local val so Kotlin can smart-cast the nullable var field after the null
        // checks below.
        val fetchProfilesErrorDialog = fetchProfilesErrorDialog

        // When profileFetchTriggerAvailable is false, no retry is offered. The else branch then
        // switches an existing popup to its fatal state, and if no popup exists yet nothing is
        // shown.
        if (viewState.profileFetchTriggerAvailable) {
            if (viewState.profileFetchSuccess) {
                fetchProfilesErrorDialog?.dismiss()
                // A successful fetch with null profiles only closes the popup and leaves the
                // current view as it is.
                viewState.profiles?.let {
                    setProfileSelectionView(it, viewState.isNTG55)
                }
            } else {
                if (fetchProfilesErrorDialog != null) {
                    // The popup is shown again if it is not visible. It is then reset to its retry
                    // state, which replaces the loading state set by its positive button.
                    if (!fetchProfilesErrorDialog.isVisible) fetchProfilesErrorDialog.show(
                        parentFragmentManager,
                        null
                    )

                    val title =
                        getString(R.string.mystar_leafpage_paw_popup_profiles_failed_title)
                    val message =
                        getString(R.string.mystar_leafpage_paw_popup_profiles_failed_message)
                    fetchProfilesErrorDialog.setState(
                        DialogState.RetryErrorState(
                            title,
                            message
                        )
                    )
                } else {
                    val title =
                        getString(R.string.mystar_leafpage_paw_popup_profiles_failed_title)
                    val message =
                        getString(R.string.mystar_leafpage_paw_popup_profiles_failed_message)

                    val dialogState = DialogState.RetryErrorState(
                        title,
                        message
                    )

                    val defaultErrorAndLoadingDialogListener: ErrorLoadingDialogListener =
                        object : ErrorLoadingDialogListener {
                            // Retry switches the popup to a loading state first, so it shows
                            // progress until the next ProfileSelectionViewState replaces that
                            // state.
                            override fun onPositiveButtonClick(loadingErrorDialog: LoadingErrorDialog) {
                                getString(R.string.mystar_leafpage_paw_popup_profiles_loading_title).also { errorTitle ->
                                    getString(R.string.mystar_leafpage_paw_popup_loading_message).also { errorMessage ->
                                        val loadingState = DialogState.LoadingState(errorTitle, errorMessage)
                                        loadingErrorDialog.setState(loadingState)
                                    }
                                }

                                // Uses the same false argument as the auto-sync Next button; only
                                // the empty-list Refresh button passes true.
                                this@ProfileAssignmentWizardDialog.viewModel.fetchProfiles(false)
                            }

                            override fun onNegativeButtonClick(loadingErrorDialog: LoadingErrorDialog) {
                                //dismiss the dialog after user select on Negative button
                                pawActionListener?.onProfileNotConnected()
                                // The listener is told first, then this wizard is dismissed, which
                                // triggers onDismiss and its home alert update.
                                this@ProfileAssignmentWizardDialog.dismiss()
                            }
                        }
                    // Kept in the field before any later state arrives, so the next failure takes
                    // the reuse branch above instead of creating a second popup.
                    this.fetchProfilesErrorDialog =
                        LoadingErrorDialog(dialogState, defaultErrorAndLoadingDialogListener).also{
                            it.show(
                                parentFragmentManager,
                                null
                            )
                        }
                }
            }
        } else {
            if (fetchProfilesErrorDialog != null) {
                getString(R.string.mystar_leafpage_paw_popup_profiles_fatal_title).also { title ->
                    getString(R.string.mystar_leafpage_paw_popup_profiles_fatal_message).also { message ->
                        fetchProfilesErrorDialog.setState(
                            DialogState.FatalErrorState(
                                title,
                                message
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Success closes any connect popup and shows the success screen. On failure,
     * connectProfileTriggerAvailable decides between a retry popup, which is created or reset, and
     * a fatal state, which is applied only when a popup already exists.
     */
    private fun handelConnectProfileViewState(viewState: ConnectProfileViewState) {
        if (viewState.isSuccess) {
            connectProfileErrorDialog?.dismiss()
            setProfileConnectSuccessView(viewState.profilePicture)
        } else {
            if (viewState.connectProfileTriggerAvailable) {
                // The first connect failure creates the popup; later failures with a retry
                // available fall to the else branch and reset it to the retry texts.
                if (connectProfileErrorDialog == null) {
                    val title =
                        getString(R.string.mystar_leafpage_paw_popup_connect_failed_title)
                    val message =
                        getString(R.string.mystar_leafpage_paw_popup_connect_failed_message)

                    val dialogState = DialogState.RetryErrorState(
                        title,
                        message
                    )
                    val defaultErrorAndLoadingDialogListener: ErrorLoadingDialogListener =
                        object : ErrorLoadingDialogListener {
                            override fun onPositiveButtonClick(loadingErrorDialog: LoadingErrorDialog) {
                                getString(R.string.mystar_leafpage_paw_popup_connect_loading_title).also { errorTitle ->
                                    getString(R.string.mystar_leafpage_paw_popup_loading_message).also { errorMessage ->
                                        val loadingState = DialogState.LoadingState(errorTitle, errorMessage)
                                        // Shows loading until the next ConnectProfileViewState
                                        // either dismisses the popup (success) or resets it to
                                        // retry or fatal.
                                        loadingErrorDialog.setState(loadingState)
                                    }
                                }

                                // Retries with the same connectProfile call the list screen's
                                // Connect button uses.
                                this@ProfileAssignmentWizardDialog.viewModel.connectProfile()
                            }

                            override fun onNegativeButtonClick(loadingErrorDialog: LoadingErrorDialog) {
                                //dismiss the dialog after user select on Negative button
                                pawActionListener?.onProfileNotConnected()
                                this@ProfileAssignmentWizardDialog.dismiss()
                            }
                        }
                    // Stored before showing, so a repeated failure finds it non-null and reuses
                    // it.
                    connectProfileErrorDialog =
                        LoadingErrorDialog(dialogState, defaultErrorAndLoadingDialogListener)
                    connectProfileErrorDialog?.show(
                        parentFragmentManager,
                        null
                    )
                } else {
                    connectProfileErrorDialog?.let {
                        val title =
                            getString(R.string.mystar_leafpage_paw_popup_connect_failed_title)
                        val message =
                            getString(R.string.mystar_leafpage_paw_popup_connect_failed_message)
                        it.setState(DialogState.RetryErrorState(title, message))
                    }
                }
            } else {
                // Without a retry trigger and with no earlier popup, a failed connect shows
                // nothing; the button was already re-enabled by the observer.
                connectProfileErrorDialog?.let {
                    val title = getString(R.string.mystar_leafpage_paw_popup_connect_fatal_title)
                    val message =
                        getString(R.string.mystar_leafpage_paw_popup_connect_fatal_message)
                    it.setState(DialogState.FatalErrorState(title, message))
                }
            }
        }
    }

    /**
     * Intro view for the paw wizard
     */
    private fun setIntroView() {
        // Called once from onViewCreated. The Start button asks the view model for the sync state,
        // and the answer comes back through the observer as AutoSyncViewState.
        with(viewBinding) {
            tvBottomTitle.setTextResource(R.string.mystar_leafpage_paw_intro_bottom_title)
            tvBottomDescription.setTextResource(R.string.mystar_leafpage_paw_intro_bottom_description)

            with(btnAction) {
                slideButtonBinding.slideButtonText.setTextResource(R.string.mystar_leafpage_paw_intro_button_start_label)
                setState(State.ENABLED)
                slideButtonBinding.sliderPrimaryButton.setOnClickListener {
                    viewModel.fetchSyncState()
                }
                visibility = View.VISIBLE
            }

            // true shows the icon, title and description block and hides the profile selection
            // area.
            toggleToBottomSectionView(true)
        }
    }

    /**
     * Shows the auto sync view with the instructions for the given head unit generation
     */
    private fun setAutoSyncView(isNTG55: Boolean) {
        viewBinding.tvProfileListSelection.text =
            getString(R.string.mystar_leafpage_paw_automatic_sync_instructions_title)
        viewBinding.tvProfileSelectionTitle.text =
            getString(R.string.mystar_leafpage_paw_automatic_sync_title)
        viewBinding.tvProfileSelectionDescription.text =
            getString(R.string.mystar_leafpage_paw_automatic_sync_description)

        // The instruction text depends on the head unit flag and is passed through indentText with
        // 0 and the default margin in pixels before display.
        with(viewBinding.tvProfileInstructions) {
            text = getString(
                if (isNTG55) R.string.mystar_leafpage_paw_automatic_sync_instructions_ntg5
                else R.string.mystar_leafpage_paw_automatic_sync_instructions_ntg6
            ).indentText(
                0,
                resources.getDimensionPixelSize(R.dimen.mb_margin_default)
            )
            visibility = View.VISIBLE
        }

        with(viewBinding.btnAction) {
            setState(State.ENABLED)
            slideButtonBinding.slideButtonText.setTextResource(R.string.mystar_leafpage_paw_button_next_label)
            // Each tap shows LOADING and requests profiles; whichever state comes back re-enables
            // the button through the observer.
            slideButtonBinding.sliderPrimaryButton.setOnClickListener {
                setState(State.LOADING)
                viewModel.fetchProfiles(false)
            }
            visibility = View.VISIBLE
        }

        // Switches to the profile selection area, where the titles and instructions set above
        // live.
        toggleToBottomSectionView(false)
    }

    /**
     * Shows the profile selection view after the profiles were fetched successfully,
     *
     * 1. when there is no profile
     * 2. when there are more than one profile
     * 3. when a single profile is shown
     */
    private fun setProfileSelectionView(profiles: List<VehicleProfileInformation>, isNtg55: Boolean) {
        // The layout follows the profile count. With 0 profiles it shows the empty-list texts and
        // the instructions, and an enabled Refresh button calls fetchProfiles(true). With 1
        // profile the row starts selected and Connect is enabled. With 3 profiles nothing starts
        // selected, and Connect stays DISABLED until a row is picked.
        with(viewBinding) {
            // The icon may still show the checkmark or intro image; the selection view never shows
            // it.
            ivBottomIcon.visibility = View.GONE

            tvProfileSelectionTitle.setTextResource(
                if (profiles.isNotEmpty()) R.string.mystar_leafpage_paw_select_profile_title
                else R.string.mystar_leafpage_paw_profile_list_empty_title
            )
            tvProfileSelectionDescription.setTextResource(
                if (profiles.isNotEmpty()) R.string.mystar_leafpage_paw_select_profile_description
                else R.string.mystar_leafpage_paw_profile_list_empty_description
            )
            tvProfileListSelection.text = getString(
                when {
                    profiles.size > 1 -> R.string.mystar_leafpage_paw_select_profile_subtitle_multiple_options
                    profiles.size == SINGLE_OPTION -> R.string.mystar_leafpage_paw_select_profile_subtitle_single_option
                    else -> R.string.mystar_leafpage_paw_create_profile_title
                }
            )

            if (profiles.isNotEmpty()) {
                with(rvProfileListSelection) {
                    // A new adapter is built each time a successful fetch state arrives. Its
                    // callback enables the button and passes the picked index to the view model
                    // through setSelection.
                    adapter = ProfileSelectionListAdapter(
                        profiles,
                        if (profiles.size == 1) SELECTION_FIRST_ITEM
                        else SELECTION_NONE
                    ) { profileSelectedIndex ->
                        viewBinding.btnAction.setState(State.ENABLED)
                        viewModel.setSelection(profileSelectedIndex)
                    }

                    layoutManager = LinearLayoutManager(context)
                    visibility = View.VISIBLE
                }
            }

            with(tvProfileInstructions) {
                text = getString(
                    if (isNtg55) R.string.mystar_leafpage_paw_create_profile_instructions_ntg5
                    else R.string.mystar_leafpage_paw_create_profile_instructions_ntg6
                ).indentText(
                    0,
                    resources.getDimensionPixelSize(R.dimen.mb_margin_default)
                )
                // The create-profile instructions are visible only when the list is empty, where
                // they replace the list.
                visibility = if (profiles.isEmpty()) View.VISIBLE else View.GONE
            }

            with(btnAction) {
                // Several profiles start DISABLED, so Connect cannot be pressed before a
                // selection; zero or one profile start ENABLED.
                setState(if (profiles.size > 1) State.DISABLED else State.ENABLED)
                slideButtonBinding.slideButtonText.setTextResource(
                    if (profiles.isNotEmpty()) R.string.mystar_leafpage_paw_button_connect_label
                    else R.string.mystar_leafpage_paw_button_refresh_label
                )
                slideButtonBinding.sliderPrimaryButton.setOnClickListener {
                    setState(State.LOADING)

                    // The lambda captures the list from this call, so the branch matches what is
                    // on screen when the button was set up.
                    if (profiles.isNotEmpty()) {
                        viewModel.connectProfile()
                    } else {
                        viewModel.fetchProfiles(true)
                    }
                }
            }

            toggleToBottomSectionView(false)
        }
    }

    /**
     * Shows the connect success view,
     *
     * 1. Shows the selected profile's picture, or a placeholder if there is none
     * 2. Shows the connect success text
     */
    private fun setProfileConnectSuccessView(profilePicture: ByteArray?) {
        // Hides the header close button, so it can no longer be tapped after a successful connect.
        with(baseViewBinding.layoutHeader.btnCloseIcon) {
            visibility = View.GONE
        }

        viewBinding.tvBottomTitle.text =
            getString(R.string.mystar_leafpage_paw_connect_success_bottom_title)
        viewBinding.tvBottomDescription.text =
            getString(R.string.mystar_leafpage_paw_connect_success_bottom_description)

        with(viewBinding.ivBottomIcon) {
            setSrcImageDrawable(R.drawable.ic_checkmark)
            visibility = View.VISIBLE
        }

        with(viewBinding.ivProfilePicture) {
            visibility = View.VISIBLE

            // A null picture sets the placeholder directly. Otherwise BitmapImageLoader decodes
            // the bytes into this view, with the same placeholder passed as its fallback icon.
            if (profilePicture != null)
                BitmapImageLoader().load(
                    ImageLoader.Param.createNewParam(
                        byteArray = profilePicture,
                        imageView = this,
                        placeHolderIcon = R.drawable.ic_profile_placeholder
                    )
                )
            else setSrcImageDrawable(R.drawable.ic_profile_placeholder)
        }

        with(viewBinding.btnAction) {
            setState(State.ENABLED)
            slideButtonBinding.slideButtonText.setTextResource(R.string.mystar_leafpage_paw_popup_button_close_label)
            // This is the only path that reports onProfileConnected; the dialog is dismissed
            // before the listener is called.
            slideButtonBinding.sliderPrimaryButton.setOnClickListener {
                dismiss()
                pawActionListener?.onProfileConnected()
            }
        }

        // Switches back to the icon, title and description block, now holding the checkmark and
        // success texts.
        toggleToBottomSectionView(true)
    }

    /**
     * Switches the area below the header, where toggle
     * - True: shows the bottom section (icon, title and description)
     * - False: shows the profile selection section
     */
    private fun toggleToBottomSectionView(isTopSectionVisible: Boolean) {
        // The two groups are always opposite. true shows the icon frame, bottom title and
        // description; false shows the profile selection container and the bottom shadow divider.
        viewBinding.bottomShadowDivider.visibility = if (isTopSectionVisible) View.GONE else View.VISIBLE
        viewBinding.viewProfileSelction.visibility = if (isTopSectionVisible) View.GONE else View.VISIBLE
        viewBinding.flIcon.visibility = if (isTopSectionVisible) View.VISIBLE else View.GONE
        viewBinding.tvBottomTitle.visibility = if (isTopSectionVisible) View.VISIBLE else View.GONE
        viewBinding.tvBottomDescription.visibility = if (isTopSectionVisible) View.VISIBLE else View.GONE
    }

    /**
     * Notifies the view model to update the profile assignment home alert item.
     */
    override fun onDismiss(dialog: DialogInterface) {
        // Runs on every dismissal, including each dismiss() call in this class, so the home alert
        // update is sent whether a profile was connected or not.
        super.onDismiss(dialog)
        viewModel.sendProfileAssignmentHomeAlertItemUpdate()
    }

}
