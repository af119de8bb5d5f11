/*
 * Units in which a saved-CO2 amount is given; the charging mapper matches them regardless of case.
 */
package com.ixtatia.mbmobilesdk.service.transactions.domain.model.charging

enum class Co2Unit {
    KG,
    LBS
}
