/*
 * Leaf page that only shows a static explanation layout for home charging history and has no logic
 * of its own. The binding is created in createContentView, kept in viewBinding while the view
 * exists, and cleared in onDestroyView.
 */
package com.ixtatia.ris.enterprise.mymap.categorysearch.ui.mychargingstationform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixtatia.ris.enterprise.mymap.categorysearch.databinding.LeafPageHomeChargingCdrExplanationBinding
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage

class HomeChargingHistoryExplanationLeafPage : LeafPage() {

    private var viewBinding: LeafPageHomeChargingCdrExplanationBinding? = null

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        LeafPageHomeChargingCdrExplanationBinding.inflate(inflater, container, false)
            .let {
                // Making this page the lifecycle owner lets data-binding expressions in the layout
                // observe LiveData against this page's lifecycle.
                it.setLifecycleOwner(this)
                viewBinding = it
                it.root
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        /* no-op */
    }

    override fun onDestroyView() {
        // The binding is cleared before super.onDestroyView so the page holds no reference to the
        // destroyed view tree while it stays in memory.
        viewBinding = null
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = HomeChargingHistoryExplanationLeafPage()
    }
}
