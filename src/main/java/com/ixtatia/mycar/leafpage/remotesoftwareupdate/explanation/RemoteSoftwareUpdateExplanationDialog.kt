/*
 * Shows the remote software update explanation for one vehicle model and renders whatever state
 * its view model publishes. The model name goes from the create arguments into a lazy field and
 * from there into the view model through Koin parameters. Each emitted state rewrites the four
 * texts and then shows or dismisses the info popup. Tapping the installation text asks the view
 * model for the tutorial popup, which comes back as a new state.
 */
package com.ixtatia.mycar.leafpage.remotesoftwareupdate.explanation

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixtatia.mbuikit.components.dialogfragments.MBDialogFragment
import com.ixtatia.mycar.app.leafpages.databinding.DialogRemoteSoftwareUpdateExplanationBinding
import com.ixtatia.mycar.screen.shared.basedialog.DialogParams
import com.ixtatia.mycar.screen.shared.basedialog.LeafPageDialogFragment
import com.ixtatia.mycar.shared.extension.observeFilterNotNull
import com.ixtatia.mycar.shared.extension.showOrKeep
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class RemoteSoftwareUpdateExplanationDialog : LeafPageDialogFragment() {

    /**
     * A missing bundle or key gives an empty string, so the view model never receives null.
     */
    private val vehicleModel: String by lazy {
        arguments?.getString(ARG_VEHICLE_MODEL).orEmpty()
    }
    /**
     * Resolved lazily, so the arguments set by create are already attached when parametersOf reads
     * vehicleModel.
     */
    private val viewModel by viewModel<RemoteSoftwareUpdateExplanationViewModel> {
        parametersOf(vehicleModel)
    }
    private lateinit var viewBinding: DialogRemoteSoftwareUpdateExplanationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        viewBinding = DialogRemoteSoftwareUpdateExplanationBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSwipeToCloseView(viewBinding.header)
        viewBinding.header.onCloseClickListener = { animateClose() }
        // Without this movement method, link spans in the row-two text would not react to taps.
        viewBinding.explanationTextRow2.movementMethod = LinkMovementMethod.getInstance()

        // The texts are updated before the popup is handled on every emission.
        viewModel.viewState.observeFilterNotNull(this) { viewState ->
            updateUi(viewState)
            updatePopup(viewState.popupState)
        }
        viewBinding.txtInstallationPopup.setOnClickListener {
            viewModel.showTutorialDialog()
        }
    }

    private fun updateUi(viewState: RemoteSoftwareUpdateExplanationViewState) {
        with(viewState) {
            viewBinding.txtSoftwareUpdateCarLine.setText(carLine)
            viewBinding.explanationTextRow1.setText(rowOneText)
            viewBinding.explanationTextRow2.setText(rowTwoText)
            viewBinding.explanationTextRow3.setText(rowThreeText)
        }
    }

    /**
     * Info builds a new dialog for each state and passes it to showOrKeep under the state's tag,
     * adding a positive button only when button text is present. None looks up TAG_INFO rather
     * than the state's tag, so it dismisses only popups shown with the default tag.
     */
    private fun updatePopup(popupState: PopupState) = when (popupState) {
        is PopupState.Info -> MBDialogFragment.Builder()
            .withTitle(popupState.title)
            .withMessage(popupState.message)
            .apply { popupState.button?.let(::withPositiveButton) }
            .build()
            .showOrKeep(parentFragmentManager, popupState.tag)

        PopupState.None -> (
            parentFragmentManager.findFragmentByTag(PopupState.TAG_INFO)
                as? DialogFragment
            )
            ?.dismiss()
    }

    companion object {
        const val ARG_VEHICLE_MODEL = "vehicle_model"
        fun create(
            asSubLeafPage: Boolean = false,
            isAnimationRequired: Boolean = true,
            vehicleModel: String,
        ) = RemoteSoftwareUpdateExplanationDialog()
            .apply {
                // The vehicle model is put into the bundle that DialogParams.create combines with
                // the sub-leaf-page and animation flags.
                arguments = DialogParams.create(
                    isSubLeafPage = asSubLeafPage,
                    animationRequired = isAnimationRequired,
                    bundle = Bundle().apply { putString(ARG_VEHICLE_MODEL, vehicleModel) },
                )
            }

        /**
         * Uses the same empty-string fallback as the vehicleModel field.
         */
        fun getVehicleModel(bundle: Bundle?): String {
            return bundle?.getString(ARG_VEHICLE_MODEL) ?: ""
        }
    }

}
