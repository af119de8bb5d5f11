/*
 * Shows the card capture flow in a bottom sheet. getInstance puts the params into the fragment
 * arguments and keeps the callback in a plain field, which onCreate hands to the view model.
 * onViewCreated subscribes to the view model's dismiss and state events and restores the title and
 * icon from the latest navigation state. If the view model has no controller yet, it builds one
 * from the params' base URI and calls show with the view model's scope and callbacks. Each later
 * state event swaps the child fragment into the container and updates the title and icon.
 */
package com.drasazo.android.controllers.cardcapture.modal

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import com.drasazo.android.DrasaZo
import com.drasazo.android.R
import com.drasazo.android.controllers.cardcapture.CardCapturePrivateParams
import com.drasazo.android.controllers.cardcapture.router.CardCaptureCallback
import com.drasazo.android.controllers.shared.BaseBottomSheetFragment

internal class CardCaptureBottomSheet : BaseBottomSheetFragment() {

    val viewModel: CardCaptureBottomSheetViewModel by viewModels()

    /**
     * Only getInstance sets this field and it is not saved in the arguments, so it is null when
     * the system recreates the fragment.
     */
    var initialCardCaptureCallback: CardCaptureCallback? = null

    companion object {
        private const val KEY_CARD_INPUT_PARAMS = "CardInputParams"

        fun getInstance(
            paramsCard: CardCapturePrivateParams,
            cardCaptureCallback: CardCaptureCallback
        ): CardCaptureBottomSheet {
            return CardCaptureBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CARD_INPUT_PARAMS, paramsCard)
                }
                initialCardCaptureCallback = cardCaptureCallback
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is copied only when it is non-null, so after a recreation the view model
        // keeps the callback it already holds.
        initialCardCaptureCallback?.also { viewModel.externalCardCaptureCallback = it }
    }

    override fun onCancel(dialog: DialogInterface) {
        // The external callback hears about the cancel before the dialog closes; a dismiss
        // triggered through onDismissEvent does not pass through onCancel.
        viewModel.externalCardCaptureCallback?.onCancelled()
        super.onCancel(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observers are tied to viewLifecycleOwner, so they are registered again for each new
        // view and removed when that view is destroyed.
        observeViewModel()

        // Initial setup
        viewModel.latestNavState?.also {
            updateTitle(it.title)
            updateIcon(it.navAction)
        }


        toolBarIcon?.setOnClickListener {
            // This does nothing until the controller exists.
            viewModel.cardCaptureController?.navActionTriggered()
            hideKeyboard(view)

        }
        // Because of this guard the controller is created and shown once per view model, so
        // recreating the view reuses the running flow instead of starting it again.
        if (viewModel.cardCaptureController == null) {
           // On API 33 and later the typed getParcelable is used; older releases use the
           // deprecated untyped call with a safe cast.
           val  paramsCard = if (Build.VERSION.SDK_INT >= 33) {
                arguments?.getParcelable(KEY_CARD_INPUT_PARAMS, CardCapturePrivateParams::class.java)
            } else {
                @Suppress("DEPRECATION") arguments?.getParcelable<Parcelable>(KEY_CARD_INPUT_PARAMS) as? CardCapturePrivateParams
            }
           // Throws if the arguments are missing or hold another type, as happens when the
           // fragment was not built through getInstance.
           paramsCard!!
            val cardCaptureController = DrasaZo(paramsCard.baseUri)
                .cardCaptureController()
                .also { viewModel.cardCaptureController = it }
            // show gets the view model's scope and callbacks, so its work and results outlive the
            // view.
            cardCaptureController.show(
                requireActivity(),
                viewModel.viewModelScope,
                paramsCard,
                viewModel.cardCaptureCallback,
                viewModel.navigationCallback
            )
        }

    }


    private fun observeViewModel() {
        viewModel.onDismissEvent.observe(viewLifecycleOwner) {

            dismiss()
        }
        viewModel.updateStateEvent.observe(viewLifecycleOwner) {

            // replace leaves only one child fragment in the container; commit is asynchronous.
            childFragmentManager.beginTransaction()
                .replace(R.id.bottom_sheet_fragment_container, it.fragment)
                .commit()

            updateTitle(it.title)
            updateIcon(it.navAction)
        }
    }
}
