/*
 * Bottom-sheet-style action dialog for the sunroof. It gets a SunroofViewModel from Koin and binds
 * its own visual area. It then observes two view model streams: one loads the vehicle top-view
 * image, and the other feeds the rain sensor view.
 */
package com.ixtatia.mycar.screen.leafpage.sunroof

import android.os.Bundle
import android.view.View
import com.ixtatia.mbappfamily.topview.TopViewImageLoader
import com.ixtatia.mbmobilesdk.kit.MBCarKit
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogActionSunroofBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseButtonActionDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.ris.enterprise.shared.ui.dialog.PickerDialog
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.viewmodel.resolveViewModel

class SunroofDialog : BaseButtonActionDialogFragment<SunroofViewModel>() {

    override val titleRes: Int
        get() = R.string.mycar_leafpage_sunroof_title
    override val overlayLegalInfoTitle: Int?
        get() = R.string.mycar_leafpage_sunroof_infopopup_legal_title
    override val overlayLegalInfoText: Int?
        get() = R.string.mycar_leafpage_sunroof_infopopup_legal_text
    /**
     * Set in onVisualAreaCreated. Both observers in onViewCreated read it, so it has to be bound
     * before they fire.
     */
    private lateinit var viewBinding: DialogActionSunroofBinding
    private var dialog: PickerDialog? = null

    /**
     * Resolves the view model against this fragment's own viewModelStore and Koin scope, so it
     * lasts as long as that store.
     */
    @OptIn(KoinInternalApi::class)
    override fun createViewModel(): SunroofViewModel {
        return resolveViewModel(
            SunroofViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogActionSunroofBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog = PickerDialog(view.context)
        // Each new top-view state starts a fresh image load. The progress bar shows while the load
        // runs asynchronously and is hidden on either success or failure.
        viewModel.topViewState.observeFilterNotNull(this) {
            TopViewImageLoader.getNewInstance(MBCarKit.vehicleImageRepository())
                .load(view.context.applicationContext, it.vehicleNumber, it.vehicleConfig)
                .withAsynchronousLoadingListener { viewBinding.vehicleTopProgressBar.visibility = View.VISIBLE }
                .withFailureListener { viewBinding.vehicleTopProgressBar.visibility = View.GONE }
                .withSuccessListener { viewBinding.vehicleTopProgressBar.visibility = View.GONE }
                .into(viewBinding.vehicleTopView)
        }
        // Each view state rebinds the rain sensor view, which hides itself when the status is
        // null.
        viewModel.viewState.observeFilterNotNull(this) {
            viewBinding.viewRainSensor.bind(it.rainSensorStatus)
        }
    }

    /**
     * The layout inflated for this dialog. Its visual area is bound with
     * DialogActionSunroofBinding.
     */
    override fun getLayoutRes(): Int {
        return R.layout.dialog_action_sunroof
    }
}
