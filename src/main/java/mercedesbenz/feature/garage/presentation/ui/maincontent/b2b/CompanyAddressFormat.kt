package mercedesbenz.feature.garage.presentation.ui.maincontent.b2b

import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CompanyAddress

/** The company's address on one line: street and house number, then postal code and city; missing parts left out. */
internal fun CompanyAddress.toAddressFormat(): String =
    listOf(
        listOfNotNull(street, houseNo).filter { it.isNotBlank() }.joinToString(" "),
        listOfNotNull(zipCode, city).filter { it.isNotBlank() }.joinToString(" ")
    ).filter { it.isNotEmpty() }.joinToString(", ")
