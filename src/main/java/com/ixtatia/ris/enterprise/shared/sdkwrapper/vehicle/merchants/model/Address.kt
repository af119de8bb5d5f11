/*
 * Holds a merchant address as six nullable strings, copies it field for field into the SDK's
 * merchant Address model, and implements Parcelable by hand. writeToParcel and
 * Creator.createFromParcel must use the same field order, because the parcel is read back by
 * position.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.merchants.model

import android.os.Parcel
import android.os.Parcelable

data class Address(
  val street: String?,
  val addressAddition: String?,
  val zipCode: String?,
  val city: String?,
  val district: String?,
  val countryIsoCode: String?,
) : Parcelable {
  internal fun mapAddress() = com.ixtatia.mbmobilesdk.service.merchants.domain.model.Address(
    street = street,
    addressAddition = addressAddition,
    zipCode = zipCode,
    city = city,
    district = district,
    countryIsoCode = countryIsoCode,
  )

  override fun describeContents(): Int = 0

  /**
   * Null fields are written as well, and readString returns them as null, so missing parts of an
   * address survive the round trip.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(street)
    dest.writeString(addressAddition)
    dest.writeString(zipCode)
    dest.writeString(city)
    dest.writeString(district)
    dest.writeString(countryIsoCode)
  }

  class Creator : Parcelable.Creator<Address> {
    /**
     * Reads fields in the exact order writeToParcel wrote them. Reordering either side silently
     * swaps values, for example city into zipCode.
     */
    override fun createFromParcel(parcel: Parcel): Address {
      return Address(
        street = parcel.readString(),
        addressAddition = parcel.readString(),
        zipCode = parcel.readString(),
        city = parcel.readString(),
        district = parcel.readString(),
        countryIsoCode = parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Address> = Creator()
  }
}
