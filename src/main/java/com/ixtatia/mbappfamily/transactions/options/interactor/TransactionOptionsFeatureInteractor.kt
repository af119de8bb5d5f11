package com.ixtatia.mbappfamily.transactions.options.interactor

/**
 * Interactor used to pass informations about availability of features inside of [TransactionOptionsViewModel]
 */
interface TransactionOptionsFeatureInteractor {

    /**
     * Start observation to provided [observer]
     */
    fun observeFeatureAvailabilities(observer: TransactionOptionsFeatureObserver)

    /**
     * Dispose observation of features
     */
    fun dispose()

    /**
     * Each feature reports on its own, so calls arrive one flag at a time and in no fixed order.
     * TransactionOptionsViewModel keeps a separate visibility flag per callback and combines them.
     */
    interface TransactionOptionsFeatureObserver {

        /**
         * Notifies when Charging feature is changing it's availability
         *
         * @param available [Boolean] flag indicating if the feature is available
         */
        fun onChargingAvailabilityChanged(available: Boolean)

        /**
         * Notifies when Parking features is changing it's availability
         *
         * @param available [Boolean] flag indicating if the feature is available
         */
        fun onParkingAvailabilityChanged(available: Boolean)

        /**
         * Notifies when Shop feature is changing it's availability
         *
         * @param available [Boolean] flag indicating if the feature is available
         */
        fun onShopAvailabilityChanged(available: Boolean)

        /**
         * Notifies when Fuel and Pay feature is changing it's availability
         *
         * @param available [Boolean] flag indicating if the feature is available
         */
        fun onFuelAndPayAvailabilityChanged(available: Boolean)
    }
}
