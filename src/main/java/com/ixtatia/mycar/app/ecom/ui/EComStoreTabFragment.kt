/*
 * Places the store tab view, built by EComProvider, inside this fragment's inflated layout root.
 */
package com.ixtatia.mycar.app.ecom.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixtatia.mycar.app.ecom.EComProvider
import com.ixtatia.mycar.databinding.FragmentEcomStoreTabBinding
import org.koin.android.ext.android.inject

class EComStoreTabFragment : Fragment() {

    private lateinit var viewBinding: FragmentEcomStoreTabBinding
    private val eComProvider: EComProvider by inject()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is kept in a lateinit field, and onViewCreated uses it, so it must be
        // assigned here first.
        viewBinding = FragmentEcomStoreTabBinding.inflate(inflater)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each time the fragment's view is created again, a new store view is built from
        // requireContext and added to the new root.
        viewBinding.root.addView(
            eComProvider.createEComStoreTabUiView(
                context = requireContext()
            )
        )
    }
}
