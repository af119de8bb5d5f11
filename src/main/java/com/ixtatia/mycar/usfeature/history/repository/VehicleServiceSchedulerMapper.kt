package com.ixtatia.mycar.usfeature.history.repository

import com.ixtatia.mycar.usfeature.history.networking.models.BookingResponse
import com.ixtatia.mycar.usfeature.history.networking.models.ServicesResponse
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

/**
 * The date must be ISO date-time text with an offset; anything else throws DateTimeParseException.
 * getAppointments does not catch it, so one bad appointment fails the whole call.
 */
internal fun com.ixtatia.mycar.usfeature.history.networking.models.Appointment.toDomainAppointment(): com.ixtatia.mycar.usfeature.history.repository.Appointment =
    Appointment(
        id = appointmentId,
        firstName = firstName,
        lastName = lastName,
        transportType = transportType,
        advisorId = advisorId,
        date = OffsetDateTime.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME),
        comment = comment,
        emailAddress = emailAddress,
        phoneNumber = phoneNumber,
        services = services?.map { it.toDomainService() } ?: emptyList(),
        tellUsMore = tellUsMore?.toDomainTellUsMore(),
        valet = valet?.toDomainValet(),
        dealerCode = dealerCode
    )

/**
 * The network loaner flag becomes isLoaner, and null stays null.
 */
internal fun com.ixtatia.mycar.usfeature.history.networking.models.Valet.toDomainValet(): com.ixtatia.mycar.usfeature.history.repository.Valet =
    com.ixtatia.mycar.usfeature.history.repository.Valet(
        pickupAddress = pickupAddress,
        dropOffAddress = dropOffAddress,
        comments = comments,
        isLoaner = loaner
    )

internal fun com.ixtatia.mycar.usfeature.history.networking.models.Service.toDomainService(): com.ixtatia.mycar.usfeature.history.repository.Service =
    com.ixtatia.mycar.usfeature.history.repository.Service(
        name = serviceName,
        description = serviceDescription,
        opcode = opcode,
        price = price,
        priceFormatted = priceFormatted,
        comment = comment,
        serviceCategoryId = serviceCategoryId,
        serviceCategoryName = serviceCategoryName,
        isPackage = isPackage
    )

/**
 * Services inside a package copy only name, description and priceFormatted; the other Service
 * fields take the constructor's defaults.
 */
internal fun com.ixtatia.mycar.usfeature.history.networking.models.ServicePackage.toDomainServicePackage(): com.ixtatia.mycar.usfeature.history.repository.ServicePackage =
    com.ixtatia.mycar.usfeature.history.repository.ServicePackage(
        name = serviceName,
        opcode = opcode,
        price = price,
        priceFormatted = priceFormatted,
        comment = comment,
        services = packageServices?.map {
            com.ixtatia.mycar.usfeature.history.repository.Service(
                name = it.serviceName,
                description = it.serviceDescription,
                priceFormatted = it.priceFormatted
            )
        } ?: emptyList(),
        title = title,
        shortDescription = shortDescription,
        longDescription = longDescription
    )

/**
 * Missing lists map to empty lists and a missing loanerAvailable maps to false, so only tellUsMore
 * can stay null.
 */
internal fun ServicesResponse.toDomainServiceInfo(): ServiceInfo =
    ServiceInfo(
        services = services?.map { it.toDomainService() } ?: emptyList(),
        servicePackages = servicePackages?.map { it.toDomainServicePackage() } ?: emptyList(),
        advisors = advisors?.map {
            com.ixtatia.mycar.usfeature.history.repository.Advisor(
                it.id,
                it.name
            )
        } ?: emptyList(),
        transportTypes = transportTypes?.map {
            com.ixtatia.mycar.usfeature.history.repository.TransportType(
                it.transportType,
                it.label,
                it.loanerAvailable ?: false
            )
        } ?: emptyList(),
        tellUsMore = tellUsMore?.toDomainTellUsMore()
    )

/**
 * Field names differ only for tellUsMoreInformation, which becomes info.
 */
internal fun com.ixtatia.mycar.usfeature.history.networking.models.TellUsMore.toDomainTellUsMore(): com.ixtatia.mycar.usfeature.history.repository.TellUsMore =
    com.ixtatia.mycar.usfeature.history.repository.TellUsMore(
        serviceName = serviceName,
        opcode = opcode,
        priceFormatted = priceFormatted,
        comment = comment,
        serviceCategoryId = serviceCategoryId,
        serviceCategoryName = serviceCategoryName,
        info = tellUsMoreInformation
    )

/**
 * Returns null instead of throwing when dateTime is missing or is not ISO offset date-time text.
 * mapNotNull in getAppointmentAvailabilities then drops that slot and keeps the rest.
 */
fun com.ixtatia.mycar.usfeature.history.networking.models.AvailableAppointment.toDomainAvailableAppointment(): com.ixtatia.mycar.usfeature.history.repository.AvailableAppointment? {
    val dateTimeString = dateTime ?: return null

    val localDateTime = try {
        OffsetDateTime.parse(dateTimeString, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    } catch (e: DateTimeParseException) {
        return null
    }

    return com.ixtatia.mycar.usfeature.history.repository.AvailableAppointment(
        durationInMinutes = durationMinutes,
        dateTime = localDateTime
    )
}

/**
 * Copies id, success, code and message unchanged.
 */
internal fun BookingResponse.toDomainBookingResult(): BookingResult =
    BookingResult(
        id = id,
        success = success,
        code = code,
        message = message
    )
