package com.ixtatia.mbappfamily.menu.interactor

/**
 * Provides features based on which the menu visibility is triggered
 */
internal interface MenuVisibilityInteractor {
    /**
     * Observe feature toggling changes for the relevant features and call callback accordingly.
     *
     * @see dispose
     */
    fun observeFeatures(callback: Callback)

    /**
     * Explicitly informs that Feature Toggling should fetch the related features again.
     */
    fun refresh()

    /**
     * Ends the observation begun by observeFeatures. The implementation clears the callback before
     * stopping, so a flag change arriving afterwards reaches no callback. Calling observeFeatures
     * again resumes observation with the new callback.
     */
    fun dispose()

    /**
     * Interface for retrieving the result of observing the relevant feature toggle changes.
     */
    interface Callback {
        /**
         * Indicates if the charging menu entry should be shown.  Drives the visibility by responding to
         * changes in feature toggling.
         */
        fun onChargingAvailabilityChanged(available: Boolean)

        /**
         * Indicates if the QR code menu entry should be shown. Drives the visibility by responding to
         * changes in feature toggling.
         */
        fun onQrCodeAvailabilityChanged(available: Boolean)

        /**
         * Indicates if the app family menu entry should be shown. Drives the visibility by responding to
         * changes in feature toggling.
         */
        fun onAppFamilyAvailabilityChanged(available: Boolean)

        /**
         * Indicates if the account linkage menu entry should be shown. Drives the visibility by responding to
         * changes in feature toggling.
         */
        fun onAccountLinkageAvailabilityChanged(available: Boolean)

        /**
         * Indicates if the support menu entry should be shown. Drives the visibility by responding to
         * changes in feature toggling.
         */
        fun onSupportVisibilityChanged(available: Boolean)
    }
}
