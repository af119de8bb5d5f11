package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

/**
 * Step of a stolen vehicle case, as reported in a [ProgressLog]
 */
enum class Progress {
    /**
     * Alphabetical order, so ordinals compare names, not case steps.
     */
    CAR_FOUND_BY_SOC,
    CAR_NOT_FOUND_BY_SOC,
    CAR_TRACKED_BY_SOC,
    CRN_SUBMITTED_BY_USER,
    DATA_TRANSFER_TO_SOC,
    THEFT_CANCELLED_BY_SOC,
    THEFT_CREATED_IN_SOC_SYSTEMS,
    THEFT_INITIATED_IN_APP,
}
