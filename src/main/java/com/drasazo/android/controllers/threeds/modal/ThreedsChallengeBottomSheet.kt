/*
 * Shows a 3DS challenge inside a bottom sheet. getInstance puts the params in the arguments bundle
 * and the callback in a field. onCreate moves that callback into the view model. onViewCreated
 * reads the params and starts the controller once. After that, events from the view model either
 * dismiss the sheet or swap the child fragment and title. The controller and the external callback
 * live in the view model, so they outlive the fragment when it is recreated.
 */
package com.drasazo.android.controllers.threeds.modal

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.drasazo.android.DrasaZo
import com.drasazo.android.R
import com.drasazo.android.controllers.shared.BaseBottomSheetFragment
import com.drasazo.android.controllers.threeds.ThreedsPrivateParams
import com.drasazo.android.controllers.threeds.router.ThreedsCallback
import com.drasazo.android.controllers.threeds.toThreedsParams
import com.drasazo.android.utils.log.DrasaZoLogLevel
import com.drasazo.android.utils.log.DrasaZoLogManager

internal class ThreedsChallengeBottomSheet : BaseBottomSheetFragment() {

    private val viewModel: ThreedsChallengeBottomSheetViewModel by viewModels()
    /**
     * Set only by getInstance. A fragment recreated by the system gets null here, so onCreate
     * leaves the view model's existing callback in place.
     */
    private var initialThreedsCallback: ThreedsCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initialThreedsCallback?.let {
            // The view model keeps the callback across configuration changes, which this fragment
            // field does not survive.
            viewModel.externalThreedsCallback = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        getToolBarIcon()?.setOnClickListener {
            dismiss()
            // dismiss() does not trigger onCancel, so this handler reports the cancel itself.
            viewModel.externalThreedsCallback?.onCancel()
        }
        // The controller is stored in the view model, so a recreated view does not start the
        // challenge a second time.
        if (viewModel.controller == null) {
            val params =
                arguments?.let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        // API 33 and above use the typed overload. Older versions use the
                        // deprecated one with a safe cast, which yields null if the stored object
                        // is of another type.
                        bundle.getParcelable(
                            THREEDS_CHALLENGE_BOTTOM_SHEET_FRAGMENT_PARAMS,
                            ThreedsPrivateParams::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        bundle.getParcelable<Parcelable>(
                            THREEDS_CHALLENGE_BOTTOM_SHEET_FRAGMENT_PARAMS,
                        ) as? ThreedsPrivateParams
                    }
                } ?: run {
                    DrasaZoLogManager.log(
                        javaClass.simpleName,
                        "Could not deserialize threeds parameters.",
                        DrasaZoLogLevel.ERROR,
                    )
                    // Returns before any controller is stored, so the controller stays null and
                    // the next view creation tries again.
                    return
                }
            val controller = DrasaZo(params.baseUri).threedsController()
            viewModel.controller = controller
            // The view model's scope ties the challenge's coroutines to the view model rather than
            // to the view.
            controller.show(
                viewModel.viewModelScope,
                params.toThreedsParams(),
                viewModel.threedsCallback,
                viewModel.navigationCallback,
            )
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs when the dialog itself is cancelled, for example by back press, and not on a plain
        // dismiss().
        viewModel.externalThreedsCallback?.onCancel()
    }

    private fun observeViewModel() {
        // Observers bound to viewLifecycleOwner stop when the view is destroyed, so no event
        // reaches a dead view.
        viewModel.onDismissEvent.observe(viewLifecycleOwner) {
            dismiss()
        }

        // Each new state replaces whatever child fragment is in the container and then sets the
        // title.
        viewModel.updateStateEvent.observe(viewLifecycleOwner) { state ->
            childFragmentManager
                .beginTransaction()
                .replace(R.id.bottom_sheet_fragment_container, state.fragment)
                .commit()

            updateTitle(state.title)
        }
    }

    companion object {
        private const val THREEDS_CHALLENGE_BOTTOM_SHEET_FRAGMENT_PARAMS =
            "THREEDS_CHALLENGE_BOTTOM_SHEET_FRAGMENT_PARAMS"

        fun getInstance(params: ThreedsPrivateParams, callback: ThreedsCallback): ThreedsChallengeBottomSheet {
            val fragment = ThreedsChallengeBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable(THREEDS_CHALLENGE_BOTTOM_SHEET_FRAGMENT_PARAMS, params)
            fragment.arguments = bundle
            fragment.initialThreedsCallback = callback
            return fragment
        }
    }
}
