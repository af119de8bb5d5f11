/*
 * Converts a fleet between its domain model and the stored CombinedFleet, which holds the fleet
 * row plus separate fleet-role and company-role rows. mapToEntity saves each role under its enum
 * name and gives every role row the fleet's id, and mapToDomain reads those names back with
 * valueOf. The flat address columns are gathered into one CompanyAddress on the way in and spread
 * out again on the way out. A round trip always returns an empty vehicle list.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CompanyAddress
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.CompanyRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.Fleet as DomainFleet
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.FleetRole as DomainFleetRole

internal object FleetMapper : EntityMapper<DomainFleet, CombinedFleet> {

    override fun mapToDomain(entity: CombinedFleet): DomainFleet? {
        return entity.run {
            // Unknown role names are logged and skipped
            val domainFleetRoles = fleetRoles.mapNotNull {
                // A row whose role is null is dropped without logging. A name that matches no
                // constant makes valueOf throw, and catching that here keeps one bad row from
                // failing the whole fleet.
                it.role?.let { role ->
                    try {
                        DomainFleetRole.valueOf(role)
                    } catch (e: Exception) {
                        MBLoggerKit.e("Safe enum value didn't find value with $role for FleetRole")
                        null
                    }
                }
            }
            val domainCompanyRoles = companyRoles.mapNotNull {
                it.role?.let { role ->
                    try {
                        CompanyRole.valueOf(role)
                    } catch (e: Exception) {
                        MBLoggerKit.e("Safe enum value didn't find value with $role for CompanyRole")
                        null
                    }
                }
            }
            // The address is built even when every column is null, so a fleet saved without an
            // address comes back with an all-null CompanyAddress.
            DomainFleet(
                fleetId = fleet.fleetId,
                fleetName = fleet.fleetName,
                fleetRoles = domainFleetRoles,
                companyName = fleet.companyName,
                companyAddress = CompanyAddress(
                    countryCode = fleet.countryCode,
                    street = fleet.street,
                    houseNo = fleet.houseNo,
                    zipCode = fleet.zipCode,
                    city = fleet.city
                ),
                companyRoles = domainCompanyRoles,
                companyId = fleet.companyId,
                vehicles = emptyList()
            )
        }
    }

    override fun mapToEntity(domain: DomainFleet): CombinedFleet {
        var fleet = Fleet(
            fleetId = domain.fleetId,
            companyName = domain.companyName,
            companyId = domain.companyId,
            fleetName = domain.fleetName,
            countryCode = domain.companyAddress?.countryCode,
            street = domain.companyAddress?.street,
            houseNo = domain.companyAddress?.houseNo,
            zipCode = domain.companyAddress?.zipCode,
            city = domain.companyAddress?.city
        )
        // Roles are stored by name to match the valueOf lookup in mapToDomain, so renaming an enum
        // constant causes stored rows to be skipped on read. fleetId is set after construction to
        // link each row to its fleet.
        var companyRoles = domain.companyRoles.map {
            FleetCompanyRole(role = it.name).apply {
                fleetId = domain.fleetId
            }
        }
        var fleetRoles = domain.fleetRoles.map {
            FleetRole(role = it.name).apply {
                fleetId = domain.fleetId
            }
        }
        return CombinedFleet(
            fleet = fleet,
            companyRoles = companyRoles,
            fleetRoles = fleetRoles
        )
    }

}
