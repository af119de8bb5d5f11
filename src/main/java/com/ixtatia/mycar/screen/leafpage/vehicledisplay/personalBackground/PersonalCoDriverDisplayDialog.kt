/*
 * Shows one personal co-driver image for a vehicle setting and lets the user add, replace, delete
 * or reload it. The view model drives the screen through viewState. Each state toggles the
 * binding's groups and spinners and rewires the shared cvImage1 and fabRetryEdit click targets, so
 * the most recently handled state decides what a tap does. Picking an image first checks
 * permissions, then launches either GetContent or a chooser intent whose camera Uri is kept in
 * imageUri. The picked Uri goes to the view model's crop navigation, and the edited image comes
 * back through the IMAGE_EDITED fragment result. viewBinding is set in onVisualAreaCreated, and
 * settings are requested in onDialogLoaded.
 */
package com.ixtatia.mycar.screen.leafpage.vehicledisplay.personalBackground

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.buttons.DialogButtonOrientation
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogPersonalCoDriverDisplayBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseRcpDialogFragment
import com.ixtatia.ris.enterprise.rcp.logic.model.leafpages.PersonalCoDriverDisplaySetting
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawable
import com.ixtatia.ris.enterprise.shared.utils.createImageChooserIntent
import com.ixtatia.ris.enterprise.shared.utils.logging.MyStarLogger
import com.ixtatia.ris.enterprise.shared.utils.permissions.AppPermission
import com.branovex.mbuidesignkit.lifecycle.events.LiveEventObserver
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel as getKoinViewModel

/** Dialog for showing and configuring the personal co driver display. */
class PersonalCoDriverDisplayDialog : BaseRcpDialogFragment<PersonalCoDriverDisplaySetting, PersonalCoDriverDisplayViewModel>() {

    /**
     * IMAGE_TYPE is the MIME filter passed to the GetContent launcher. TAG serves both as the log
     * tag and as the fragment tag for popups shown from here.
     */
    companion object {
        const val IMAGE_TYPE = "image/*"

        /** Selected image id, static as there is only one image. */
        const val STATIC_IMAGE_ID : Int = 1
        /**
         * Fragment result key whose bundle is expected to carry "IMAGE_URI" and "MEDIA_TYPE".
         */
        const val IMAGE_EDITED = "imageEdited"
        private const val REQ_CODE_IMAGE: Int = 62
        const val TAG = "PersonalCoDriverDisplayDialog"
        const val XIAOMI = "xiaomi"
    }

    /**
     * Used by loadImage, which hands it the url, the eTag (empty when null), the target view and a
     * listener.
     */
    private val imageLoader: PersonalCoDriverImageLoader by inject()

    override val titleRes: Int = R.string.mystar_leafpage_personal_backgrounds_title
    override val settingObserver = LiveEventObserver<PersonalCoDriverDisplaySetting> {}
    private val personalCoDriverDialogFactory: PersonalCoDriverDialogFactory by inject()
    /**
     * Camera Uri from the last chooser intent built here. It is the fallback when the activity
     * result has no data Uri, and it stays null on the GetContent path.
     */
    private var imageUri: Uri? = null

    /**
     * Set in onVisualAreaCreated and read by every state handler and helper. Touching it before
     * that throws.
     */
    private lateinit var viewBinding: DialogPersonalCoDriverDisplayBinding

    override fun getLayoutRes(): Int = R.layout.dialog_personal_co_driver_display

    override fun createViewModel(): PersonalCoDriverDisplayViewModel = getKoinViewModel()

    override fun onVisualAreaCreated(visualArea: View) {
        // Results missing either the Uri or the media type are dropped, and nothing is sent to the
        // view model.
        setFragmentResultListener(IMAGE_EDITED) { _, result ->
            val imageUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // On API 33 and up the typed overload is used. On older releases the result is
                // cast instead, so a value that is not a Uri becomes null and is ignored.
                result.getParcelable("IMAGE_URI", Uri::class.java)
            } else {
                @Suppress("DEPRECATION") // Required for compatibility with Android 12 and below
                result.getParcelable("IMAGE_URI") as? Uri
            }
            val mediaType = result.getString("MEDIA_TYPE")
            if (imageUri != null && mediaType != null) {
                // The image id is always STATIC_IMAGE_ID, since this screen manages a single slot.
                viewModel.onImageSelected(imageUri, STATIC_IMAGE_ID , mediaType)
            }
        }
        viewBinding = DialogPersonalCoDriverDisplayBinding.bind(visualArea)

        // Tied to viewLifecycleOwner, so states stop arriving once the view is destroyed.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            MyStarLogger.d("New view state: $state", TAG)
            when (state) {
                is PersonalCoDriverDisplayViewState.ShowPersonalCoDriverImages -> {
                    viewBinding.run {
                        tvInfoText.setText(state.infoText)
                        cvImage1.isVisible = true
                        // A null eTag is treated as "no image stored": the add placeholder is
                        // shown and tapping opens the chooser. Otherwise taps open the edit popup
                        // and the image is loaded.
                        if (state.eTag == null) {
                            displayEmptyImageState()
                        } else {
                            cvImage1.setOnClickListener {
                                editImagePopup()
                            }
                            fabRetryEdit.setOnClickListener {
                                editImagePopup()
                            }
                            fabRetryEdit.setSrcImageDrawable(R.drawable.ic_edit)
                            // loadImage is a suspend function, so it runs in a coroutine scoped to
                            // the view's lifecycle.
                            viewLifecycleOwner.lifecycleScope.launch {
                                loadImage(state.eTag, state.url)
                            }
                        }
                        contentGroup.isVisible = true
                        loadingSpinner.isVisible = false
                    }
                }

                is PersonalCoDriverDisplayViewState.LoadingPersonalCoDriverSettingState -> {
                    viewBinding.run {
                        contentGroup.isVisible = false
                        loadingSpinner.isVisible = true
                        fabRetryEdit.isVisible = false
                        cvImage1.setOnClickListener {  }
                    }
                }

                is PersonalCoDriverDisplayViewState.ApplyingOverlay -> {
                    viewBinding.run {
                        ivAddImage.isVisible = false
                        imageAvailableGroup.isVisible = true
                        loadingSpinnerImage.isVisible = true
                        cvImage1.setOnClickListener {  }
                        // Removes any image Glide already drew into ivImage1 while the overlay is
                        // being applied.
                        Glide.with(requireContext()).clear(ivImage1)
                    }
                }

                is PersonalCoDriverDisplayViewState.UploadPersonalCoDriverImage -> {
                    viewBinding.run {
                        ivAddImage.isVisible = false
                        imageAvailableGroup.isVisible = true
                        loadingSpinnerImage.isVisible = true
                        cvImage1.setOnClickListener {  }
                        // Previews the local Uri being uploaded without writing it to Glide's disk
                        // cache.
                        Glide.with(requireContext())
                            .load(state.uri)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(ivImage1)
                    }
                }

                is PersonalCoDriverDisplayViewState.ImageUploadSucceed -> {
                    viewBinding.run {
                        tvInfoText.setText(state.infoText)
                        cvImage1.isVisible = true
                        cvImage1.setOnClickListener {
                            editImagePopup()
                        }
                        fabRetryEdit.setOnClickListener {
                            editImagePopup()
                        }
                        fabRetryEdit.setSrcImageDrawable(R.drawable.ic_edit)
                        // fabRetryEdit may have been hidden by an earlier loading state, so it is
                        // shown again here together with the edit icon.
                        fabRetryEdit.isVisible = true
                        contentGroup.isVisible = true
                        loadingSpinner.isVisible = false
                        loadingSpinnerImage.isVisible = false
                    }
                }

                is PersonalCoDriverDisplayViewState.DeletePersonalCoDriverImage -> {
                    // Only the image spinner changes; listeners and groups stay as the previous
                    // state left them.
                    viewBinding.loadingSpinnerImage.isVisible = true
                }

                is PersonalCoDriverDisplayViewState.FailedToLoadPersonalCoDriverImage -> {
                    displayFailedToLoadState(state.eTag, state.url)
                }

                is PersonalCoDriverDisplayViewState.ErrorPersonalCoDriverSettingState -> showGeneralErrorPopup()
            }
        }

        // The onboarding opens only when getContentIfNotHandled yields non-null content.
        viewModel.showOnBoardingEvent.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                showOnboarding()
            }
        }

        viewModel.showLegalInfoEvent.observe(viewLifecycleOwner) {
            if (it.getContentIfNotHandled() != null) {
                showLegalInfoPopup()
            }
        }

        // Tapping the explanation text opens the same legal popup that showLegalInfoEvent
        // triggers.
        viewBinding.txtServiceExplanation.setOnClickListener {
            showLegalInfoPopup()
        }
    }

    /**
     * Settings are fetched only after the base class reports the dialog as loaded.
     */
    override fun onDialogLoaded() {
        super.onDialogLoaded()
        viewModel.getSettings()
    }

    private fun showOnboarding() {
        // The callback's canceled flag picks between onFinishOnBoarding and onCancelOnBoarding.
        personalCoDriverDialogFactory.showOnBoarding(this) { canceled ->
            if (!canceled) {
                viewModel.onFinishOnBoarding()
            } else {
                viewModel.onCancelOnBoarding()
            }
        }
    }

    /**
     * Title, text and button label all come from the view model, and closing through the button
     * calls onLegalClosed.
     */
    private fun showLegalInfoPopup() {
        MBDialogFragment.Builder().run {
            withTitle(viewModel.getLegalPopupTitle())
            withMessage(viewModel.getLegalPopupText())
            withPositiveButton(viewModel.getLegalPopupButtonText()) {
                viewModel.onLegalClosed()
            }
            build().show(parentFragmentManager, null)
        }
    }

    /**
     * Both launchers are registered as property initializers because registerForActivityResult
     * must be called before the fragment is started. This launcher returns a nullable Uri, and
     * null (nothing picked) is ignored.
     */
    private val startForXiaomiResultOnly = registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null) {
            viewModel.navigateToImageCropDialog(uri)
        }
    }
    /**
     * Only RESULT_OK is handled, so a cancelled chooser leaves the screen unchanged.
     */
    private val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            handleImageIntentResult(result.data)
        }
    }

    private fun handleImageIntentResult(data: Intent?) {
        // A gallery pick is expected to return its Uri in data, and otherwise the stored camera
        // Uri is used. If both are null, nothing happens.
        val uri = data?.data ?: imageUri
        if (uri != null) {
            viewModel.navigateToImageCropDialog(uri)
        }
    }

    /**
     * Both the fab and the card open the retry popup with the same eTag and url that failed.
     */
    private fun displayFailedToLoadState(eTag: String?, url: String) {
        viewBinding.run {
            imageAvailableGroup.isVisible = false
            ivAddImage.isVisible = false
            imageUnavailableGroup.isVisible = true
            fabRetryEdit.isVisible = true
            fabRetryEdit.setSrcImageDrawable(R.drawable.ic_buttons_fab_teriary_micro)
            fabRetryEdit.setOnClickListener {
                retryLoadImagePopup(eTag, url)
            }
            cvImage1.setOnClickListener {
                retryLoadImagePopup(eTag, url)
            }
        }
    }

    /**
     * Hides the edit fab and makes the card start the image chooser.
     */
    private fun displayEmptyImageState() {
        viewBinding.run {
            imageUnavailableGroup.isVisible = false
            ivAddImage.isVisible = true
            imageAvailableGroup.isVisible = false
            fabRetryEdit.isVisible = false
            cvImage1.setOnClickListener {
                createAndStartImageChooserIntent()
            }
        }
    }

    /**
     * Resets the card to its loading look before the request starts, so a retry from the failed
     * state hides the unavailable group again.
     */
    private suspend fun loadImage(eTag: String?, url: String) {
        viewBinding.run {
            ivAddImage.isVisible = false
            imageAvailableGroup.isVisible = true
            loadingSpinnerImage.isVisible = true
            imageUnavailableGroup.isVisible = false
            fabRetryEdit.isVisible = false
            imageLoader.loadImage(
                requireContext(),
                url,
                eTag.orEmpty(),
                ivImage1,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // Reports the failure with an empty eTag when none was given. Returning
                        // false lets Glide carry on with its normal failure handling on the
                        // target.
                        viewModel.onPersonalBackgroundImageLoadFailed(
                            STATIC_IMAGE_ID,
                            url,
                            eTag.orEmpty(),
                        )
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean,
                    ): Boolean {
                        // The fab reappears only once the image has actually loaded.
                        fabRetryEdit.isVisible = true
                        loadingSpinnerImage.isVisible = false
                        // Returning false lets Glide set the drawable on ivImage1 itself.
                        return false
                    }

                }
            )
        }
    }

    /**
     * The first callback deletes image STATIC_IMAGE_ID and the second starts the image chooser.
     */
    private fun editImagePopup() {
        DeleteReplaceDialog(
            { viewModel.deleteImage(STATIC_IMAGE_ID) },
            {
                createAndStartImageChooserIntent()
            }).show(parentFragmentManager, TAG)
    }

    /**
     * Retry is wired to the negative button and reruns loadImage with the same eTag and url,
     * scoped to the view's lifecycle.
     */
    private fun retryLoadImagePopup(eTag: String?, url: String) {
        MBDialogFragment.Builder().run {
            withTitle(getString(R.string.mystar_leafpage_personal_backgrounds_error_download_failed_title))
            withMessage(getString(R.string.mystar_leafpage_personal_backgrounds_error_download_failed_message))
            withOrientation(DialogButtonOrientation.VERTICAL)
            withNegativeButton(getString(R.string.general_retry)) {
                viewLifecycleOwner.lifecycleScope.launch {
                    loadImage(eTag, url)
                }
            }
            addNeutralButton(getString(R.string.mystar_leafpage_personal_backgrounds_edit_option_replace)) {
                createAndStartImageChooserIntent()
            }
            // The cancel button has no action.
            addNeutralButton(getString(R.string.general_cancel))
            build()
        }.show(parentFragmentManager, TAG)
    }

    private fun showGeneralErrorPopup() {
        MBDialogFragment.Builder().run {
            withTitle(getString(R.string.general_error_title))
            withMessage(getString(R.string.general_error_msg))
            withPositiveButton(getString(R.string.okay)) { dismiss() }
            build()
        }.show(parentFragmentManager, TAG)
    }

    /**
     * READ_EXTERNAL_STORAGE and CAMERA are requested together.
     */
    private fun createAndStartImageChooserIntent() {
        checkForPermissions(
            permissionsToCheck = arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
            ),
            onPermissionsGranted = {
                if (Build.MANUFACTURER.lowercase() == XIAOMI) {
                    // When the lowercased manufacturer equals XIAOMI, only the GetContent picker
                    // is used, so imageUri is not updated.
                    startForXiaomiResultOnly.launch(IMAGE_TYPE)
                } else {

                    val intent = createImageChooserIntent(requireActivity(), true)
                    // The camera Uri is stored before launching, so handleImageIntentResult can
                    // fall back to it.
                    imageUri = intent.cameraUri
                    startForResult.launch(intent.intent)
                }
            },
            onPermissionsNotGranted = {
                if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                    // If the CAMERA rationale should be shown, the helper's prompt is displayed
                    // instead of a chooser, and nothing happens when the helper is null.
                    permissionRequestHelper?.showPrompt(this, AppPermission.CAMERA, true, false)
                } else {
                    // Without the permissions a chooser is still launched, built with the flag set
                    // to false this time.
                    val intent = createImageChooserIntent(requireActivity(), false)
                    imageUri = intent.cameraUri

                    startForResult.launch(intent.intent)
                }
            },
        )
    }
}
