/*
 * Twelve case states, kept apart from the per-step Progress values.
 */
package com.ixtatia.mycar.screen.leafpage.stolenvehiclehelp.rest.model.business

enum class Status {
    CAR_BACK_IN_POSSESSION,
    CAR_FOUND,
    CAR_NOT_FOUND,
    CAR_NOT_FOUND_CONFIRMATION,
    CRN_REQUESTED,
    CUSTOMER_DATA_REQUESTED,
    POLICE_CONTACT_REQUESTED,
    THEFT_CANCELLED,
    /**
     * Same name as a Progress constant, yet a distinct type.
     */
    THEFT_CANCELLED_BY_SOC,
    THEFT_CLOSED,
    THEFT_MANAGED_BY_SOC,
    THEFT_STARTED,
}
