/*
 * Lists the charging contract states; ContractStatusMapper matches API constants to them by name.
 */
package com.ixtatia.mbmobilesdk.service.chargingcontract.domain.model

enum class ContractStatus {
    ACTIVE,
    LOCKED,
    UNKNOWN
}
