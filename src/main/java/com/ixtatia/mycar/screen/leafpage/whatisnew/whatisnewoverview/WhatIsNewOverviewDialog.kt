/*
 * Shows a list of feature configurations as rows of a list inside a dialog. newInstance stores the
 * configurations in the argument bundle, and config reads them back once. onViewCreated hands them
 * to the view model, which publishes the built items as view state. The observer set up in
 * onVisualAreaCreated submits that state to the list adapter. LiveData gives an active observer
 * its latest value, so the list still arrives if updateConfig runs before the observer is
 * registered.
 */
package com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtatia.mycar.R
import com.ixtatia.mycar.databinding.DialogWhatIsNewFeatureOverviewBinding
import com.ixtatia.mycar.screen.leafpage.shared.view.BaseNoStatusBarDialog
import com.ixtatia.mycar.screen.leafpage.whatisnew.WhatIsNewFeatureConfig
import com.ixtatia.mycar.screen.leafpage.whatisnew.whatisnewoverview.items.WhatIsNewFeatureItem
import com.ixtatia.mycar.screen.shared.recyclerview.DynamicRecyclerListAdapter
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WhatIsNewOverviewDialog : BaseNoStatusBarDialog<WhatIsNewOverviewViewModel>() {

    companion object {
        private const val ARG_CONFIG = "config"

        /**
         * The list is copied into an ArrayList because the bundle only stores parcelable
         * ArrayLists. The framework restores arguments when the dialog is recreated, so the list
         * outlives that.
         */
        fun newInstance(config: List<WhatIsNewFeatureConfig>): WhatIsNewOverviewDialog {
            return WhatIsNewOverviewDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_CONFIG, ArrayList(config))
                }
            }
        }
    }

    override fun getLayoutRes() = R.layout.dialog_what_is_new_feature_overview

    override fun createViewModel(): WhatIsNewOverviewViewModel {
        return getViewModel()
    }

    private lateinit var viewBinding: DialogWhatIsNewFeatureOverviewBinding

    /**
     * From API 33 the typed overload is used, and the deprecated one below that. If there are no
     * arguments or no stored list, the result is an empty list, so the dialog shows no rows
     * instead of failing.
     */
    private val config: List<WhatIsNewFeatureConfig> by lazy {
        val parcelableArrayList = arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelableArrayList(ARG_CONFIG, WhatIsNewFeatureConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<WhatIsNewFeatureConfig>(ARG_CONFIG)
            }
        }
        parcelableArrayList.orEmpty()
    }

    override var hasGreyVisualArea = true

    override fun onVisualAreaCreated(visualArea: View) {
        viewBinding = DialogWhatIsNewFeatureOverviewBinding.bind(visualArea)
        val wihatIsNewAdapter = DynamicRecyclerListAdapter<WhatIsNewFeatureItem>(viewLifecycleOwner)
        // With no orientation given, LinearLayoutManager stacks the rows vertically.
        viewBinding.bulletPointList.layoutManager = LinearLayoutManager(visualArea.context)
        viewBinding.bulletPointList.adapter = wihatIsNewAdapter
        observeViewState(wihatIsNewAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideTitleHeaderLine()
        // This runs on every view creation, so each new view gets freshly built items from the
        // same arguments.
        viewModel.updateConfig(config)
    }

    override val titleRes = R.string.mystar_leafpage_feature_hint_list_page_title

    private fun observeViewState(recyclerListAdapter: DynamicRecyclerListAdapter<WhatIsNewFeatureItem>) {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so a
        // recreated view registers its own observer.
        viewModel.viewState.observe(viewLifecycleOwner, Observer {
            when (it) {
                is WhatIsNewOverviewViewState.ShowWhatIsNewFeatureList -> {
                   recyclerListAdapter.submitList(it.featureList)
                }
            }
        })
    }
}
