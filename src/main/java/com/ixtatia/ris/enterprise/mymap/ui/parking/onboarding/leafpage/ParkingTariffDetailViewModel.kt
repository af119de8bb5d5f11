package com.ixtatia.ris.enterprise.mymap.ui.parking.onboarding.leafpage

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixtatia.ris.enterprise.mymap.domain.parking.onboarding.TariffInfo

class ParkingTariffDetailViewModel(val viewMapper: ParkingTariffViewMapper) :
    ViewModel() {
    /**
     * Start empty so the layout has no null to bind before updateData runs.
     */
    val tariffDetail: MutableLiveData<String> = MutableLiveData("")
    val parkingTransactionFee: MutableLiveData<String> = MutableLiveData("")
    val parkingCardOrderFee: MutableLiveData<String> = MutableLiveData("")
    /** The layout hides the card order fee row while this is true: the tariff names no ordering fee. */
    val hideCardOrderFee: MutableLiveData<Boolean> = MutableLiveData(false)

    fun updateData(data: TariffInfo) {
        // A null orderingFee or detailText leaves the previous value, while the transaction fee is
        // always posted; a null orderingFee hides the order fee row.
        hideCardOrderFee.postValue(data.orderingFee == null)
        data.orderingFee?.let {

            parkingCardOrderFee.postValue(viewMapper.getOrderFee(it))
        }
        parkingTransactionFee.postValue(viewMapper.getTransactionFee(data.transactionFee))
        data.detailText?.let {
            tariffDetail.postValue(it)
        }
    }
}
