/*
 * A child page of the card capture flow. applyParams stores the params in the arguments and keeps
 * the state controller in a field, which onCreate then gives to the view model. The view model is
 * created by a factory that reads the params back from the arguments. The view only inflates a
 * layout.
 */
package com.drasazo.android.controllers.cardcapture.modal

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.drasazo.android.R
import com.drasazo.android.controllers.cardcapture.CardCapturePrivateParams
import com.drasazo.android.controllers.cardcapture.router.CardCaptureFlowState
import com.drasazo.android.utils.redux.ViewStateController
import com.drasazo.android.utils.view.MPayFragment

internal class CardCaptureRouteFragment : MPayFragment() {

    /**
     * The factory runs on first access to viewModel, which in this file happens in onCreate and
     * only when a controller was supplied.
     */
    private val viewModel: CardCaptureRouteViewModel by viewModels {
        val paramsCard =
            if (Build.VERSION.SDK_INT >= 33) {
                requireArguments().getParcelable(KEY_CARD_INPUT_PARAMS, CardCapturePrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION")
                requireArguments().getParcelable<Parcelable>(KEY_CARD_INPUT_PARAMS) as? CardCapturePrivateParams
            }
        // requireArguments throws if there are no arguments, and the !! throws if the params are
        // absent or of another type.
        CardCaptureRouteViewModel.getFactory(paramsCard!!)
    }

    /**
     * Like the arguments, this is set only by applyParams, but it is not persisted, so it is null
     * after the system recreates the fragment.
     */
    var initialViewStateController: ViewStateController<CardCaptureFlowState>? = null

    override fun applyParams(params: Parcelable?, viewStateController: ViewStateController<*>?) {
        // This replaces any existing arguments, so only the capture params remain.
        arguments = Bundle().apply {
            putParcelable(KEY_CARD_INPUT_PARAMS, params)
        }
        // A null controller is ignored, which leaves any earlier one in place.
        viewStateController?.also { initialViewStateController = it as ViewStateController<CardCaptureFlowState> }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model's init starts its lookup when the view model is constructed, and its
        // results reach the flow state only through this controller; while the controller is
        // unset, its updates are skipped.
        initialViewStateController?.also { viewModel.cardCaptureStateController = it }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(R.layout.capture_card_fragment, container, false)


        return rootView
    }

    companion object {
        private const val KEY_CARD_INPUT_PARAMS = "CardInputParams"
    }
}
