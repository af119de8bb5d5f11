/*
 * Shows favorite fuel stations as a leaf page built on a data-bound layout. The page inflates the
 * binding and attaches the view model to it. Once the view exists, it loads favorites and closes
 * itself when the view model's dismiss event fires.
 */
package com.ixtatia.ris.enterprise.mymap.fueling.categorysearch.ui.favoritestations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.ixtatia.ris.enterprise.mymap.fueling.R
import com.ixtatia.ris.enterprise.mymap.fueling.databinding.LeafpageFavoriteStationsBinding
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage

import org.koin.androidx.viewmodel.ext.android.viewModel

class FavoriteStationsLeafPage internal constructor() : LeafPage() {

    companion object {
        fun newInstance() = FavoriteStationsLeafPage()
    }

    private var viewBinding: LeafpageFavoriteStationsBinding? = null

    private val favoriteStationsViewModel: FavoriteStationsViewModel by viewModel()

    override fun updateLeftIcon(): Int = R.drawable.ic_arrow_start

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = LeafpageFavoriteStationsBinding.inflate(inflater, container, false).also {
        // Binding to the view lifecycle rather than the fragment makes the layout's LiveData stop
        // once the view is destroyed.
        it.lifecycleOwner = viewLifecycleOwner
        it.viewModel = favoriteStationsViewModel
        viewBinding = it
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The load runs only once the view reaches started, and it is cancelled along with the
        // view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            favoriteStationsViewModel.getFavoriteFuelStations()
        }
        favoriteStationsViewModel.dismiss.observe(viewLifecycleOwner) {
            dismiss()
        }
    }
}
