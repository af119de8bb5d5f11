/*
 * Shows the details of one TariffInfo passed in through the fragment arguments. newInstance stores
 * the TariffInfo in a Bundle under PARKING_TARIFF_DATA, and the lazy tariffData reads it back.
 * onViewCreated then hands it to the Koin-provided view model, which the data-bound layout reads.
 * If the argument is missing or has another type, the view model is never updated.
 */
package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.tariff

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixtatia.ris.enterprise.mymap.R
import com.ixtatia.ris.enterprise.mymap.databinding.LeafpageParkingTariffDetailBinding
import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.TariffInfo
import com.ixtatia.ris.enterprise.mymap.ui.leafpage.LeafPage
import com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage.ParkingTariffDetailViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class ParkingTariffDetailLeafPage : LeafPage() {

    private val tariffDetailViewModel: ParkingTariffDetailViewModel by viewModel()

    override fun updateLeftIcon(): Int = R.drawable.ic_arrow_start

    /**
     * The Bundle is read once, on first access, which is after newInstance has set the arguments.
     * The value is null when there are no arguments or the stored value is not a TariffInfo.
     */
    private val tariffData: TariffInfo? by lazy {
        arguments?.let {
            // From API 33 the typed getSerializable overload is used. Older versions use the
            // untyped call with a safe cast, which yields null on a type mismatch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                it.getSerializable(PARKING_TARIFF_DATA, TariffInfo::class.java)
            else
                it.getSerializable(PARKING_TARIFF_DATA) as? TariffInfo
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = LeafpageParkingTariffDetailBinding.inflate(inflater, container, false)
        binding.viewModel = tariffDetailViewModel
        // Binding to viewLifecycleOwner ties the layout's observation to the view's lifetime
        // rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tariffData?.also { data ->
            tariffDetailViewModel.updateData(data)
        }
    }

    companion object {
        const val PARKING_TARIFF_DATA = "tariffData"
        fun newInstance(
            tariffData: TariffInfo
        ) =
            ParkingTariffDetailLeafPage().apply {
                val bundle = Bundle()
                // The key must match the one tariffData reads back.
                bundle.putSerializable(PARKING_TARIFF_DATA, tariffData as Serializable)
                arguments = bundle
            }
    }
}
