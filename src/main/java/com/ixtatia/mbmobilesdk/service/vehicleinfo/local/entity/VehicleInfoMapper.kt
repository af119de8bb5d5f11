/*
 * Converts vehicle data between the domain VehicleInfo and the stored CombinedVehicleInfo, which
 * pairs one VehicleInfo row with a list of dealer rows. Enum fields are stored as their constant
 * names and parsed back with valueOf, and accessibleUntil travels as epoch milliseconds (Date.time
 * on write, Date(Long) on read). Paint, upholstery and line amenities are split into separate code
 * and description columns. Dealers are converted one by one through VehicleDealerMapper in both
 * directions, and mapToEntity keys every dealer row to the vehicle's finOrVin.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.shared.domain.model.AssignmentPendingState
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.AuthorizationType
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.ProfileSyncSupport
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleAmenity
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleConnectivity
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo as DomainVehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleSegment
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleUserManual
import com.ixtatia.mbmobilesdk.utils.ifNotNull
import com.ixtatia.mbmobilesdk.utils.ifOneOfNotNull
import java.util.Date

/**
 * Stateless singleton, so both directions can be called from any place without setup or shared
 * state.
 */
internal object VehicleInfoMapper : EntityMapper<DomainVehicleInfo, CombinedVehicleInfo> {

    // Stored enum names that no longer resolve are logged and mapped to null.
    override fun mapToDomain(entity: CombinedVehicleInfo): DomainVehicleInfo =
        DomainVehicleInfo(
            vin = entity.vehicleInfo.vin,
            fin = entity.vehicleInfo.fin,
            licensePlate = entity.vehicleInfo.licensePlate,
            model = entity.vehicleInfo.model,
            assignmentState = entity.vehicleInfo.assignmentState?.let {
                // valueOf matches the exact, case-sensitive constant name, which is the form
                // mapToEntity writes with .name, so values written by this mapper read back
                // unchanged.
                try {
                    AssignmentPendingState.valueOf(it)
                } catch (e: Exception) {
                    // The unknown name is included in the log so the stored string can be traced
                    // while the rest of the vehicle still maps.
                    MBLoggerKit.e("Safe enum value didn't find value with $it for AssignmentPendingState")
                    null
                }
            },
            trustLevel = entity.vehicleInfo.trustLevel ?: 0,
            baumuster = entity.vehicleInfo.baumuster,
            dealers = entity.vehicleDealers.map { VehicleDealerMapper.mapToDomain(it) },
            carline = entity.vehicleInfo.carline,
            vehicleConnectivity = entity.vehicleInfo.vehicleConnectivity?.let {
                // Same lookup with logging and a null fallback as assignmentState, so one bad
                // column nulls only its own field.
                try {
                    VehicleConnectivity.valueOf(it)
                } catch (e: Exception) {
                    MBLoggerKit.e("Safe enum value didn't find value with $it for VehicleConnectivity")
                    null
                }
            },
            canReceiveVAC = entity.vehicleInfo.canReceiveVAC,
            vehicleSegment = entity.vehicleInfo.vehicleSegment?.let {
                try {
                    VehicleSegment.valueOf(it)
                } catch (e: Exception) {
                    MBLoggerKit.e("Safe enum value didn't find value with $it for VehicleSegment")
                    null
                }
            },
            isOwner = entity.vehicleInfo.isOwner ?: false,
            indicatorImageUrl = entity.vehicleInfo.indicatorImageUrl,
            temporarilyAccessible = entity.vehicleInfo.temporarilyAccessible ?: false,
            accessibleUntil = entity.vehicleInfo.accessibleUntil?.let(::Date),
            profileSyncSupport = entity.vehicleInfo.profileSyncSupport?.let {
                // A missing or unparseable sync support value both become null, so the domain
                // model cannot tell them apart.
                try {
                    ProfileSyncSupport.valueOf(it)
                } catch (e: Exception) {
                    MBLoggerKit.e("Safe enum value didn't find value with $it for ProfileSyncSupport")
                    null
                }
            },
            authorizationType = entity.vehicleInfo.authorizationType?.let {
                // The catch is per field, so an unknown authorization type does not discard the
                // enum values already parsed above.
                try {
                    AuthorizationType.valueOf(it)
                } catch (e: Exception) {
                    MBLoggerKit.e("Safe enum value didn't find value with $it for AuthorizationType")
                    null
                }
            },
            paint = ifNotNull(entity.vehicleInfo.paintCode, entity.vehicleInfo.paintDescription) { code, description ->
                VehicleAmenity(code, description)
            },
            upholstery = ifNotNull(entity.vehicleInfo.upholsteryCode, entity.vehicleInfo.upholsteryDescription) { code, description ->
                VehicleAmenity(code, description)
            },
            line = ifNotNull(entity.vehicleInfo.lineCode, entity.vehicleInfo.lineDescription) { code, description ->
                VehicleAmenity(code, description)
            },
            fleetId = entity.vehicleInfo.fleetId,
            userManual = ifOneOfNotNull(entity.vehicleInfo.userManualPdfUrl, entity.vehicleInfo.userManualOomUrl) { pdfUrl, oomUrl ->
                VehicleUserManual(pdfUrl, oomUrl)
            }
        )

    /**
     * Nulls stay null in every column, and the row is keyed by domain.finOrVin, which mapToDomain
     * never reads back. A null amenity writes null for both its code and its description, and a
     * null user manual writes null for both URLs.
     */
    override fun mapToEntity(domain: DomainVehicleInfo): CombinedVehicleInfo =
        CombinedVehicleInfo(
            vehicleInfo = VehicleInfo(
                finOrVin = domain.finOrVin,
                vin = domain.vin,
                fin = domain.fin,
                licensePlate = domain.licensePlate,
                model = domain.model,
                assignmentState = domain.assignmentState?.name,
                trustLevel = domain.trustLevel,
                baumuster = domain.baumuster,
                carline = domain.carline,
                vehicleConnectivity = domain.vehicleConnectivity?.name,
                canReceiveVAC = domain.canReceiveVAC,
                vehicleSegment = domain.vehicleSegment?.name,
                isOwner = domain.isOwner,
                indicatorImageUrl = domain.indicatorImageUrl,
                temporarilyAccessible = domain.temporarilyAccessible,
                accessibleUntil = domain.accessibleUntil?.time,
                profileSyncSupport = domain.profileSyncSupport?.name,
                authorizationType = domain.authorizationType?.name,
                paintCode = domain.paint?.code,
                paintDescription = domain.paint?.description,
                upholsteryCode = domain.upholstery?.code,
                upholsteryDescription = domain.upholstery?.description,
                lineCode = domain.line?.code,
                lineDescription = domain.line?.description,
                fleetId = domain.fleetId,
                userManualPdfUrl = domain.userManual?.pdfUrl,
                userManualOomUrl = domain.userManual?.oomUrl
            ),
            vehicleDealers = domain.dealers.distinctBy { it.role }.map {
                // distinctBy keeps only the first dealer for each role, in list order. For
                // example, with dealers [A(role=R), B(role=R), C(role=S)], only A and C are
                // stored. apply returns the same entity after it is changed.
                VehicleDealerMapper.mapToEntity(it).apply {
                    // This overwrites whatever key the dealer mapper set, so each stored dealer
                    // row points at its parent vehicle.
                    vehicleDealer.finOrVin = domain.finOrVin
                }
            }
        )
}
