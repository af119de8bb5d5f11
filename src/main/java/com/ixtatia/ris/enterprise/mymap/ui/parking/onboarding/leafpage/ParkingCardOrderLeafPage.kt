/*
 * Hosts the card-order screen inside a leaf page. newInstance stores an OnBoarding in the fragment
 * arguments, and the inflated binding gets the Koin-injected ParkingCardOrderViewModel. Once the
 * view exists, the stored OnBoarding is handed to that view model.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingOrderCardBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.OnBoarding
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Leaf page for ordering a parking card.
 * Takes the onboarding data as input argument.
 */
class ParkingCardOrderLeafPage : LeafPage() {

    companion object {
        const val PARKING_ONBOARDING = "onboardingData"

        /**
         * Create the page through this factory rather than the bare constructor, because the
         * arguments Bundle is kept when the system recreates the fragment, so the OnBoarding
         * survives recreation.
         */
        fun newInstance(boarding: OnBoarding): ParkingCardOrderLeafPage =
            ParkingCardOrderLeafPage().apply {
                arguments = Bundle().apply {
                    putSerializable(PARKING_ONBOARDING, boarding)
                }
            }

    }

    private val orderViewModel: ParkingCardOrderViewModel by viewModel()

    /**
     * Read lazily on first use. It is null when there are no arguments or no entry under
     * PARKING_ONBOARDING, and in that case onViewCreated skips updateData.
     */
    private val onboarding: OnBoarding? by lazy {
        getArguments()?.getSerializable(PARKING_ONBOARDING) as OnBoarding?
    }

    override fun updateLeftIcon(): Int {
        return R.drawable.ic_chevron_left
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LeafpageParkingOrderCardBinding.inflate(inflater, container, false)
        binding.viewModel = orderViewModel
        // Ties LiveData-backed expressions in the layout to the view's lifecycle rather than the
        // fragment's, so they stop updating once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onboarding?.let { orderViewModel.updateData(it) }
        subscribeToEvents()
    }

    private fun subscribeToEvents() {}
}
