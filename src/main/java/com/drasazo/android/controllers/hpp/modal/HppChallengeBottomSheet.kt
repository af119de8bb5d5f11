/*
 * Hosts an HPP flow in a bottom sheet. The factory puts the params in the fragment arguments and
 * keeps the callback in a plain field. onCreate hands that callback to the view model.
 * onViewCreated starts observing navigation states and, on first creation only, builds a
 * controller that runs in the view model's scope. Each emitted navigation state swaps the child
 * fragment and refreshes the title and icon.
 */
package com.drasazo.android.controllers.hpp.modal

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.drasazo.android.DrasaZo
import com.drasazo.android.controllers.hpp.HppFlowPrivateParams
import com.drasazo.android.controllers.hpp.router.HppFlowCallback
import com.drasazo.android.controllers.shared.BaseBottomSheetFragment
import kotlinx.coroutines.launch

/**
 * Class responsible to create and manage an instance of [HppChallengeBottomSheet]
 *
 */
class HppChallengeBottomSheet : BaseBottomSheetFragment() {

    companion object {
        private const val HPP_FLOW_BOTTOM_SHEET_FRAGMENT_PARAMS =
            "HPP_FLOW_BOTTOM_SHEET_FRAGMENT_PARAMS"

        /**
         * Params go in the arguments bundle, so they survive recreation. The callback lives only
         * in a field and is null after the system recreates the fragment, which is why it is
         * copied into the view model.
         */
        fun getInstance(params: HppFlowPrivateParams, callback: HppFlowCallback) =
            HppChallengeBottomSheet()
                .apply {
                    arguments = Bundle().apply {
                        putParcelable(HPP_FLOW_BOTTOM_SHEET_FRAGMENT_PARAMS, params)
                    }
                    this.initialHppFlowCallback = callback
                }
    }

    private val viewModel: HppChallengeBottomSheetViewModel by viewModels()

    private var initialHppFlowCallback: HppFlowCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation this field is null, so the callback already held by the view model is
        // kept.
        initialHppFlowCallback?.let {
            viewModel.hppFlowCallback = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        // On a recreated view, this restores the title and icon from the last navigation state,
        // before any new state is emitted.
        viewModel.latestNavState?.apply {
            updateTitle(title)
            updateIcon(navAction)
        }
        getToolBarIcon()?.setOnClickListener {
            viewModel.controller?.navActionTriggered()
            hideKeyboard(view)
        }
        arguments?.let { bundle ->
            val hppFlowPrivateParams =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable(
                        HPP_FLOW_BOTTOM_SHEET_FRAGMENT_PARAMS,
                        HppFlowPrivateParams::class.java
                    )
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(HPP_FLOW_BOTTOM_SHEET_FRAGMENT_PARAMS)
                        as? HppFlowPrivateParams
                }
            hppFlowPrivateParams?.let { params ->
                if (savedInstanceState == null) {
                    val controller = DrasaZo(params.baseUri).hppFlowController()
                    viewModel.controller = controller
                    controller.show(
                        coroutineScope = viewModel.viewModelScope,
                        params = params,
                        callback = viewModel.hppFlowCallback,
                        navigationCallback = viewModel.navigationCallback
                    )
                }
            }
        } ?: throw IllegalStateException("Missing params")
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.externalHppFlowCallback?.onCancel()
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Each collector suspends until its scope ends, so the two run as separate child
            // coroutines rather than one after the other.
            launch {
                observeHppFlowCallback()
            }

            launch {
                observeNavigationState()
            }
        }
    }

    private suspend fun observeNavigationState() {
        viewModel.navigationStates.collect(NavigationStateCollector(this))
    }

    private suspend fun observeHppFlowCallback() {
    }
}
