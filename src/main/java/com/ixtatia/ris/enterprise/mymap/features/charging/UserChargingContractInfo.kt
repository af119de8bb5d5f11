/*
 * Pairs an optional charging contract id with an optional vehicle id.
 */
package com.ixtatia.ris.enterprise.mymap.features.charging

data class UserChargingContractInfo (
    val contractId: String?,
    val vinId: String?
)
