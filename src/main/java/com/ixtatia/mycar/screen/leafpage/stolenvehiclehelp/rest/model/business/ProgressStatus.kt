package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

/**
 * Status of a [Progress] step in a [ProgressLog]
 */
enum class ProgressStatus {
    /**
     * The field is nullable in ProgressLog, so a step may have neither value.
     */
    COMPLETED,
    PENDING,
}
