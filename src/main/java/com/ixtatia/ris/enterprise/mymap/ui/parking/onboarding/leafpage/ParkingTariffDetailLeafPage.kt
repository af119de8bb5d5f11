/*
 * Shows tariff details in a leaf page. newInstance packs a TariffInfo into the fragment arguments,
 * and the binding is wired to the Koin-injected ParkingTariffDetailViewModel. onViewCreated then
 * passes the unpacked TariffInfo to updateData, which fills the view model's LiveData fields.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingTariffDetailBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.TariffInfo
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Leaf page showing the parking tariff details.
 * Takes the tariff info as input argument.
 */
class ParkingTariffDetailLeafPage : LeafPage() {

    companion object {
        const val PARKING_TARIFF_DATA = "tariffData"

        /**
         * Creating the page through this factory keeps the TariffInfo in the arguments Bundle,
         * which is restored when the system recreates the fragment.
         */
        fun newInstance(
            info: TariffInfo
        ): ParkingTariffDetailLeafPage =
            ParkingTariffDetailLeafPage().apply {
                arguments = Bundle().apply {
                    putSerializable(PARKING_TARIFF_DATA, info)
                }
            }
    }

    private val tariffDetailViewModel: ParkingTariffDetailViewModel by viewModel()
    /**
     * Read once on first access. A missing argument yields null and leaves the view model's fields
     * at their defaults.
     */
    private val tariffData: TariffInfo? by lazy {
        arguments?.getSerializable(PARKING_TARIFF_DATA) as TariffInfo?
    }

    override fun updateLeftIcon(): Int {
        return R.drawable.ic_chevron_left
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LeafpageParkingTariffDetailBinding.inflate(inflater, container, false)
        binding.viewModel = tariffDetailViewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after createContentView has set the lifecycle owner, so the posted values reach the
        // layout. After recreation this runs again with the same TariffInfo.
        tariffData?.let { tariffDetailViewModel.updateData(it) }
    }
}
