/*
 * Pairs each vehicle's reimbursement status with the user's B2B flag.
 */
package com.ixtatia.ris.enterprise.mymap.features.mychargingstations

data class MyChargingStationVbrStatus(
    val vbrStatusList: List<MyChargingStationCarVbrStatus>,
    val isB2BUser: Boolean
)
