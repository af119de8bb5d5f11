/*
 * Unit of a search radius, mapped one-to-one to the request's unit.
 */
package com.ixtatia.mbmobilesdk.service.dealerlocator.domain.model

enum class DealerSearchRadiusUnit {
    KM,
    MI
}
