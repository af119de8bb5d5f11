/*
 * Flattens the packages and individual services of a ServiceInfo into one list of
 * AvailableServiceInfo, with packages first and every entry marked as not recommended.
 */
package com.ixtatia.mycar.usfeature.scheduling

import com.ixtatia.mycar.usfeature.history.repository.ServiceInfo
import com.ixtatia.mycar.usfeature.scheduling.model.AvailableServiceInfo

fun ServiceInfo.toAvailableServicesList(): List<AvailableServiceInfo> {
    val availableServicesInfo = mutableListOf<AvailableServiceInfo>()
    // Packages get isPackage set to true, null titles and opcodes become empty strings, the long
    // description fills the show-more text, and no price argument is passed.
    servicePackages.forEach { servicePackage ->
        availableServicesInfo.add(
            AvailableServiceInfo(
                title = servicePackage.title.orEmpty(),
                isPackage = true,
                opcode = servicePackage.opcode.orEmpty(),
                isRecommended = false,
                priceFormatted = servicePackage.priceFormatted,
                shortDescription = servicePackage.shortDescription,
                showMoreDescription = servicePackage.longDescription
            )
        )
    }
    // Individual services pass their numeric price, use their description as the short description
    // and get no show-more text.
    services.forEach { service ->
        availableServicesInfo.add(
            AvailableServiceInfo(
                title = service.name.orEmpty(),
                isPackage = false,
                opcode = service.opcode.orEmpty(),
                isRecommended = false,
                price = service.price,
                priceFormatted = service.priceFormatted,
                shortDescription = service.description,
                showMoreDescription = null
            )
        )
    }
    // For example, two packages and three services give five entries: packages at indices 0 and 1,
    // services at 2 to 4.
    return availableServicesInfo
}
