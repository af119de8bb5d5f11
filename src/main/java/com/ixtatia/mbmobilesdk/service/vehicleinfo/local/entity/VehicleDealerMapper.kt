/*
 * Converts between the domain VehicleDealer model and a stored CombinedVehicleDealer, which pairs
 * one flat VehicleDealer row with a list of per-weekday opening-day entities. mapToDomain rebuilds
 * the nested Merchant (address, region, coordinates, communication, opening hours) from the flat
 * row and looks up each weekday's entry by name. mapToEntity flattens the merchant back into the
 * row and creates a random uniqueId. It writes that id and the weekday name into every opening-day
 * entity. The weekday constants are the shared key both directions depend on.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity

import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.EntityMapper
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Address
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Communication
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Day
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Merchant
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.OpeningHours
import com.ixtatia.mbmobilesdk.service.merchants.domain.model.Region
import com.ixtatia.mbmobilesdk.service.shared.domain.model.GeoCoordinates
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.DealerRole
import com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer as VehicleDealerModel
import java.util.Date
import java.util.UUID

/**
 * [VehicleDealerModel] mapper.
 *
 * @See EntityMapper
 */
object VehicleDealerMapper : EntityMapper<VehicleDealerModel, CombinedVehicleDealer> {

  /**
   * These strings are written into each opening-day entity's name on save and compared against it
   * on load, so both directions must use the same values; a stored day whose name differs comes
   * back as an empty Day.
   */
  private const val MONDAY = "MONDAY"
  private const val TUESDAY = "TUESDAY"
  private const val WEDNESDAY = "WEDNESDAY"
  private const val THURSDAY = "THURSDAY"
  private const val FRIDAY = "FRIDAY"
  private const val SATURDAY = "SATURDAY"
  private const val SUNDAY = "SUNDAY"

  /**
   * Maps [com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.CombinedVehicleDealer] to [com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer].
   *
   * @param entity to be mapped
   * @return [com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer]
   */
  override fun mapToDomain(entity: CombinedVehicleDealer): VehicleDealerModel {
    // updatedAt is kept as epoch milliseconds and rebuilt with Date(Long), and a missing
    // merchantId becomes an empty string.
    return VehicleDealerModel(
        entity.vehicleDealer.dealerId,
        entity.vehicleDealer.role?.let {
          // A stored role that matches no DealerRole constant makes valueOf throw; the error is
          // logged and the role becomes null instead of failing the whole mapping. For example, a
          // null domain role is saved as "", which comes back here as a logged error and a null
          // role.
          try {
            DealerRole.valueOf(it)
          } catch (e: Exception) {
            MBLoggerKit.e("Safe enum value didn't find value with $it for DealerRole")
            null
          }
        },
        entity.vehicleDealer.updatedAt?.let(::Date),
        Merchant(
            entity.vehicleDealer.merchantId ?: "",
            entity.vehicleDealer.name,
            entity.vehicleDealer.legalName,
            entity.vehicleDealer.statusName,
            entity.vehicleDealer.nameAddition,
            Address(
                entity.vehicleDealer.street,
                entity.vehicleDealer.addressAddition,
                entity.vehicleDealer.zipCode,
                entity.vehicleDealer.city,
                entity.vehicleDealer.district,
                entity.vehicleDealer.countryIsoCode
            ),
            Region(
                entity.vehicleDealer.region,
                entity.vehicleDealer.subRegion
            ),
            GeoCoordinates(
                entity.vehicleDealer.latitude,
                entity.vehicleDealer.longitude
            ),
            Communication(
                entity.vehicleDealer.fax,
                entity.vehicleDealer.email,
                entity.vehicleDealer.website,
                entity.vehicleDealer.facebook,
                entity.vehicleDealer.mobile,
                entity.vehicleDealer.googlePlus,
                entity.vehicleDealer.twitter,
                entity.vehicleDealer.phone
            ),
            OpeningHours(
                mapToDomainOpeningDay(entity, MONDAY),
                mapToDomainOpeningDay(entity, TUESDAY),
                mapToDomainOpeningDay(entity, WEDNESDAY),
                mapToDomainOpeningDay(entity, THURSDAY),
                mapToDomainOpeningDay(entity, FRIDAY),
                mapToDomainOpeningDay(entity, SATURDAY),
                mapToDomainOpeningDay(entity, SUNDAY)
            )
        )
    )
  }

  /**
   * Returns the first opening-day entity whose name equals day, so the first of any duplicates
   * wins. If openingDays is null or nothing matches, it returns an empty Day(), so all seven days
   * of OpeningHours are always filled.
   */
  private fun mapToDomainOpeningDay(entity: CombinedVehicleDealer, day: String): Day {
    return entity.openingDays?.firstOrNull { it.openingDay.name == day }
        ?.let { DealerOpeningDayMapper.mapToDomain(it) } ?: Day()
  }

  /**
   * Maps [com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleDealer] to [CombinedVehicleDealer].
   *
   * @param domain to be mapped
   * @return [com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.CombinedVehicleDealer]
   */
  override fun mapToEntity(domain: VehicleDealerModel): CombinedVehicleDealer {
    // A new random id is made on each call, so mapping the same dealer twice gives two entities
    // with different ids.
    val uniqueId = UUID.randomUUID().toString()
    // Arguments are positional and must follow VehicleDealer's constructor order. When merchant is
    // null, every merchant-derived column is null.
    val dealer = VehicleDealer(
        domain.dealerId,
        domain.role?.name ?: "",
        domain.updatedAt?.time,
        domain.merchant?.id,
        domain.merchant?.name,
        domain.merchant?.legalName,
        domain.merchant?.statusName,
        domain.merchant?.nameAddition,
        domain.merchant?.address?.street,
        domain.merchant?.address?.addressAddition,
        domain.merchant?.address?.zipCode,
        domain.merchant?.address?.city,
        domain.merchant?.address?.district,
        domain.merchant?.address?.countryIsoCode,
        domain.merchant?.communication?.fax,
        domain.merchant?.communication?.email,
        domain.merchant?.communication?.website,
        domain.merchant?.communication?.facebook,
        domain.merchant?.communication?.mobile,
        domain.merchant?.communication?.googlePlus,
        domain.merchant?.communication?.twitter,
        domain.merchant?.communication?.phone,
        domain.merchant?.region?.region,
        domain.merchant?.region?.subRegion,
        domain.merchant?.coordinates?.latitude,
        domain.merchant?.coordinates?.longitude
    ).apply { this.uniqueId = uniqueId }
    // listOfNotNull drops days that are null in the domain. A merchant with only Monday set gives
    // a one-element list, and on load the other six days come back as empty Day().
    val openingDays = listOfNotNull(
        domain.merchant?.openingHours?.monday?.mapToEntityOpeningDay(uniqueId, MONDAY),
        domain.merchant?.openingHours?.tuesday?.mapToEntityOpeningDay(uniqueId, TUESDAY),
        domain.merchant?.openingHours?.wednesday?.mapToEntityOpeningDay(uniqueId, WEDNESDAY),
        domain.merchant?.openingHours?.thursday?.mapToEntityOpeningDay(uniqueId, THURSDAY),
        domain.merchant?.openingHours?.friday?.mapToEntityOpeningDay(uniqueId, FRIDAY),
        domain.merchant?.openingHours?.saturday?.mapToEntityOpeningDay(uniqueId, SATURDAY),
        domain.merchant?.openingHours?.sunday?.mapToEntityOpeningDay(uniqueId, SUNDAY)
    )
    return CombinedVehicleDealer(dealer, openingDays)
  }

  /**
   * Field mapping is delegated to DealerOpeningDayMapper. Then dealerId is overwritten with the
   * generated uniqueId and name with the weekday constant, which is what mapToDomainOpeningDay
   * matches on.
   */
  private fun Day.mapToEntityOpeningDay(dealerId: String, name: String): CombinedDealerOpeningDay {
    return DealerOpeningDayMapper.mapToEntity(this)
        .apply {
          openingDay.dealerId = dealerId
          openingDay.name = name
        }
  }
}
