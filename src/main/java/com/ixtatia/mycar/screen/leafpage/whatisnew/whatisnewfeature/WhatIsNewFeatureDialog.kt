/*
 * Shows a dialog describing one feature: the config passed to newInstance is read back from the
 * fragment arguments, given to the view model, and used to set up an optional action button. The
 * view model answers through viewState, which either fills the title, description, optional header
 * image and bullet list, or asks to open a service page. On each resume the config is rebuilt
 * through createFeatureConfig and pushed again, so the button text follows the current service
 * activation. onViewCreated uses viewBinding, which is a lateinit set only in onVisualAreaCreated.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWhatIsNewFeatureBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNoStatusBarDialog
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewFeatureConfig
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewfeature.items.WhatIsNewBulletPointItem
import com.ixtatia.mycar.screen.shared.featurevisibility.service.ServiceIdChecker
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerListAdapter
import com.ixtatia.ris.enterprise.shared.extension.openServiceActivationOverview
import com.ixtatia.ris.enterprise.shared.extension.openServiceDetailsPage
import com.ixtatia.ris.enterprise.shared.ui.setTextResource
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import kotlinx.coroutines.launch

class WhatIsNewFeatureDialog : BaseNoStatusBarDialog<WhatIsNewFeatureViewModel>() {

    /**
     * Lazy, so the arguments are read on first use rather than at construction. A missing bundle,
     * a missing entry or a value of another type ends in IllegalStateException from checkNotNull.
     * On API 33 and later the typed getParcelable is used. Older versions use the deprecated
     * untyped call, and its safe cast turns a wrong type into null.
     */
    private val config by lazy {
        val config = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(ARG_CONFIG, WhatIsNewFeatureConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(ARG_CONFIG) as? WhatIsNewFeatureConfig
            }
        }
        checkNotNull(config) { "no WhatIsNewFeatureConfig found." }
    }

    /**
     * Reading this before onVisualAreaCreated has run throws UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: DialogWhatIsNewFeatureBinding

    protected val serviceIdChecker: ServiceIdChecker by inject()

    override fun getLayoutRes(): Int = R.layout.dialog_what_is_new_feature
    override val titleRes = R.string.mystar_leafpage_feature_hint_detail_page_title

    override fun createViewModel(): WhatIsNewFeatureViewModel = getViewModel()

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogWhatIsNewFeatureBinding.bind(visualArea)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleHeaderLine()
        // A new adapter is built for each view, tied to viewLifecycleOwner, and handed to
        // observeViewState so that state updates can submit lists to it.
        val adapter = DynamicRecyclerListAdapter<WhatIsNewBulletPointItem>(viewLifecycleOwner)
        viewBinding.bulletPointList.apply {
            layoutManager = LinearLayoutManager(view.context)
            this.adapter = adapter
        }
        observeViewState(adapter)
        viewModel.updateConfig(config)
        configureGoToAction(config)
    }

    override fun onResume() {
        super.onResume()

        // We need to recreate the config, so that the button states will be refreshed.
        config.feature.createFeatureConfig().let { refreshedConfig ->
            viewModel.updateConfig(refreshedConfig)
            configureGoToAction(refreshedConfig)
        }
    }

    /**
     * If the related services are reported as activated and stringActionRes is set, that text is
     * shown; otherwise stringActivateRes is used. A result of 0 hides the button. For example,
     * with the services activated, stringActionRes null and stringActivateRes set, the activation
     * text appears.
     */
    private fun configureGoToAction(config: WhatIsNewFeatureConfig) {
        config.buttonAction?.also { buttonAction ->
            val buttonTextRes: Int =
                if (serviceIdChecker.isServiceActivated(*buttonAction.relatedServiceIds.toIntArray()) &&
                    buttonAction.stringActionRes != null
                ) {
                    buttonAction.stringActionRes!!
                } else {
                    buttonAction.stringActivateRes ?: 0
                }
            if (buttonTextRes == 0) {
                viewBinding.btnAction.visibility = View.GONE
            } else {
                viewBinding.btnAction.setTextResource(buttonTextRes)
                viewBinding.btnAction.visibility = View.VISIBLE
            }
        }
        // The group is hidden only when buttonAction is null. In that case btnAction keeps
        // whatever visibility it had before.
        viewBinding.groupBtnAction.isVisible = config.buttonAction != null

        // The listener is replaced on every call, so a click sends the config from the latest
        // call, such as the refreshed one from onResume.
        viewBinding.btnAction.setOnClickListener {
            viewModel.onGoToActionClicked(config)
        }
    }

    private fun observeViewState(adapter: DynamicRecyclerListAdapter<WhatIsNewBulletPointItem>) {
        viewModel.viewState.observe(viewLifecycleOwner) {
            when (it) {
                is WhatIsNewFeatureViewState.ShowBulletPoints -> {
                    viewBinding.title.setText(it.titleRes)
                    viewBinding.description.setText(it.descriptionRes)
                    it.picture?.also { viewBinding.headerImage.setImageResource(it) }
                    adapter.submitList(it.bulletPoints)
                }
                is WhatIsNewFeatureViewState.OpenServiceActivation -> {
                    // Navigation runs in the view lifecycle's scope, so it is cancelled if the
                    // view is destroyed first.
                    viewLifecycleOwner.lifecycleScope.launch {
                        openServiceActivationOverview(requireContext())
                    }
                }
                is WhatIsNewFeatureViewState.OpenServiceOverview -> {
                    val serviceID = it.serviceID
                    viewLifecycleOwner.lifecycleScope.launch {
                        openServiceDetailsPage(requireContext(), serviceID)
                    }
                }
            }
        }
    }

    companion object {
        private const val ARG_CONFIG = "config"
        /**
         * Stores the config under ARG_CONFIG, the key that the lazy config property reads back.
         */
        fun newInstance(config: WhatIsNewFeatureConfig): WhatIsNewFeatureDialog {
            val fragment = WhatIsNewFeatureDialog()
            val args = Bundle().apply {
                putParcelable(ARG_CONFIG, config)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
