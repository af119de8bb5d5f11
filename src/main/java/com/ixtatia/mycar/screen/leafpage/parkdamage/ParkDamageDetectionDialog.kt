/*
 * Shows the details of one park damage detection event in a dialog, with the deep link for the
 * damage pictures carried in the fragment arguments. In onStart the link goes to the view model,
 * and onViewCreated wires the Compose header, the vehicle top view and the detail controls to its
 * LiveData streams. The binding is only assigned in onVisualAreaCreated, so it must run before
 * onViewCreated touches any view.
 */
package com.ixtatia.mycar.screen.leafpage.parkdamage

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.core.ui.theme.AppTheme
import com.ixtatia.mycar.databinding.DialogParkDamageBinding
import com.ixtatia.mycar.leafpage.vehiclealarm.ui.ParkDamageComposeView
import com.ixtatia.mycar.screen.leafpage.shared.UrbanGuardProvider
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.setSrcImageDrawableOrHide
import org.koin.android.ext.android.getKoinScope
import org.koin.viewmodel.resolveViewModel

class ParkDamageDetectionDialog :
    BaseDialogFragment<ParkDamageDetectionViewModel>() {

    companion object {
        /**
         * Bundle key under which newInstance stores the deep link and onStart reads it back.
         */
        private const val ARG_DAMAGE_PICTURES_DEEP_LINK = "DAMAGE_PICTURES_DEEP_LINK"

        /**
         * The deep link goes into arguments rather than a field, so the framework restores it when
         * it recreates the fragment.
         */
        fun newInstance(deepLink: String): ParkDamageDetectionDialog {
            val dialog = ParkDamageDetectionDialog()
            val args = Bundle()
            args.putString(ARG_DAMAGE_PICTURES_DEEP_LINK, deepLink)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Accessing this before onVisualAreaCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogParkDamageBinding

    @LayoutRes
    override fun getLayoutRes(): Int = R.layout.dialog_park_damage

    /**
     * The view model comes from Koin and is tied to this fragment's viewModelStore, so it survives
     * configuration changes.
     */
    override fun createViewModel(): ParkDamageDetectionViewModel {
        return resolveViewModel(
            ParkDamageDetectionViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    @get:StringRes
    override val titleRes: Int get() {
        return R.string.mycar_leafpage_parkdamagedetection_title
    }

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogParkDamageBinding.bind(visualArea)
    }

    /**
     * onStart runs each time the dialog becomes visible, so the QR code is refreshed on every
     * start.
     */
    override fun onStart() {
        super.onStart()

        val deepLink = arguments?.getString(ARG_DAMAGE_PICTURES_DEEP_LINK)
        // A missing argument is passed on as an empty string, not null.
        viewModel.updateDamagePicturesQrCode(deepLink ?: "")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The composition is disposed when the view tree's lifecycle is destroyed, which keeps it
        // in step with the fragment view.
        viewBinding.composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        viewBinding.composeView.setContent {
            AppTheme {
                // observeAsState yields null until the LiveData emits, so the header stays empty
                // until the first state arrives.
                viewModel.viewState.observeAsState().value?.let {
                    ParkDamageComposeView(it.parkEventType, it.parkEventLevel)
                }
            }
        }

        // The analytics event is tracked before the delete request starts.
        viewBinding.btnDeleteDamage.setOnClickListener {
            CollisionDetectionEvent.CollisionQrScanEvent(ScanQRCodeLinkName.DELETE_COLLISION_EVENTS.linkName)
                .trackEvent()
            viewModel.deleteDamage()
        }
        // Each non-null top view state starts a new image load into the same view. The progress
        // bar shows only while a load runs asynchronously and hides on success or failure.
        viewModel.topViewState.observeFilterNotNull(this) { topViewState ->
            TopViewImageLoader
                .getNewInstance(MBCarKit.vehicleImageRepository())
                .load(
                    view.context.applicationContext,
                    topViewState.vehicleNumber,
                    topViewState.vehicleConfig
                )
                .withAsynchronousLoadingListener { viewBinding.vehicleTopProgressBar.visibility = View.VISIBLE }
                .withFailureListener { viewBinding.vehicleTopProgressBar.visibility = View.GONE }
                .withSuccessListener { viewBinding.vehicleTopProgressBar.visibility = View.GONE }
                .into(viewBinding.vehicleTopView)
        }
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            viewBinding.additionalControlDamageSource.setup(viewState.source)
            viewBinding.additionalControlDamageDatetime.setup(viewState.dateTime)
            // For example, if pictures is null but upload is disabled, the photos header stays
            // visible and the no-upload explanation appears under it.
            val hasPhoto = viewState.pictures != null || viewState.isPhotoUploadDisabled
            viewBinding.txtPhotos.visibility = if (hasPhoto) View.VISIBLE else View.GONE
            viewBinding.dividerTxtPhotos.visibility = if (hasPhoto) View.VISIBLE else View.GONE

            viewBinding.noPhotosToUploadDescription.visibility =
                if (viewState.isPhotoUploadDisabled) View.VISIBLE else View.GONE
            viewBinding.btnNoPhotosHowToChange.visibility =
                if (viewState.isPhotoUploadDisabled) View.VISIBLE else View.GONE
            viewBinding.secondDividerTxtPhotos.visibility =
                if (viewState.isPhotoUploadDisabled) View.VISIBLE else View.GONE

            // The listener is reassigned on every emission, which replaces the previous one.
            viewBinding.btnNoPhotosHowToChange.setOnClickListener {
                viewModel.openUploadDisabledDialog()
            }

            viewBinding.additionalControlOpenDamagePictures.setup(viewState.pictures)
            viewBinding.additionalControlQrEncryption.setup(viewState.qrEncryption)

            // When upload is disabled, both picture controls are hidden after setup.
            if (viewState.isPhotoUploadDisabled) {
                viewBinding.additionalControlOpenDamagePictures.visibility = View.GONE
                viewBinding.additionalControlQrEncryption.visibility = View.GONE
            }
            // While a deletion is in progress the button stays visible but disabled, so taps do
            // nothing.
            viewBinding.btnDeleteDamage.isEnabled = !viewState.isDeletingDamageDetection
            viewBinding.btnDeleteDamage.visibility =
                if (viewState.isDeleteActionEnabled) View.VISIBLE else View.GONE

            viewBinding.btnSetupEncryption.visibility =
                if (viewState.isEncryptionNeedsToBeConfigured) View.VISIBLE else View.GONE
            viewBinding.btnSetupEncryption.setOnClickListener {
                CollisionDetectionEvent.CollisionQrScanEvent(ScanQRCodeLinkName.SETUP_ENCRYPTION.linkName)
                    .trackEvent()
                viewModel.openQrScanConfirmationDialog()
            }

            if (viewState.isUrbanGuardEnabled) {
                viewBinding.urbanGuardLogo.setSrcImageDrawableOrHide(UrbanGuardProvider.logo)
            }

            // With a collision detected, all four sides get the x6 padding. Otherwise top and
            // bottom use x10 while left and right keep x6.
            viewBinding.flDamageLocation.apply {
                val padding = resources.getDimension(R.dimen.mb_unit_x6).toInt()
                val paddingTop = if (viewState.isCollisionDetected) padding else resources.getDimension(
                    R.dimen.mb_unit_x10
                ).toInt()
                this.setPadding(padding, paddingTop, padding, paddingTop)
            }
        }

    }
}
