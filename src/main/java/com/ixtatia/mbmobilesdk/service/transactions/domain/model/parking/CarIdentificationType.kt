/*
 * An enum with two constants naming how a parked car is identified.
 */
package com.ixtatia.mbmobilesdk.service.transactions.domain.model.parking

enum class CarIdentificationType {
    LICENSE_MINUS_PLATE,
    UHF
}
