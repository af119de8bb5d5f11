/*
 * Writes one Address into the user_address table through Room's insert adapter: createQuery
 * supplies an INSERT OR REPLACE statement with 17 placeholders, and bind fills them from the
 * entity's fields in column order. The 16 address fields are optional text and are written as SQL
 * NULL when absent. ciam_id, the last column, is always bound as text and is the key UserDao_Impl
 * uses to attach the address to its user.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.ixtatia.mbmobilesdk.service.userdata.local.entity.Address

public class AddressInsertAdapter : EntityInsertAdapter<Address>() {
  /**
   * OR REPLACE means that if the new row conflicts with an existing row on a unique or primary
   * key, the existing row is removed and this one is stored, so saving an address again overwrites
   * it instead of failing.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `user_address` (`street`,`house_number`,`zip_code`,`city`,`country_code`,`state`,`province`,`street_type`,`house_name`,`floor_number`,`door_number`,`address_line_1`,`address_line_2`,`address_line_3`,`post_office_box`,`formatted_address`,`ciam_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Parameter indexes start at 1 and must follow the column list in createQuery exactly, so adding
   * or reordering a column means renumbering every bind after it.
   */
  protected override fun bind(statement: SQLiteStatement, entity: Address) {
    // Each nullable field is copied to a local once and then bound as NULL or as text, and the
    // same pattern repeats for columns 1 through 16.
    val _tmpStreet: String? = entity.street
    if (_tmpStreet == null) {
      statement.bindNull(1)
    } else {
      statement.bindText(1, _tmpStreet)
    }
    val _tmpHouseNumber: String? = entity.houseNumber
    if (_tmpHouseNumber == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpHouseNumber)
    }
    val _tmpZipCode: String? = entity.zipCode
    if (_tmpZipCode == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpZipCode)
    }
    val _tmpCity: String? = entity.city
    if (_tmpCity == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpCity)
    }
    val _tmpCountryCode: String? = entity.countryCode
    if (_tmpCountryCode == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpCountryCode)
    }
    val _tmpState: String? = entity.state
    if (_tmpState == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpState)
    }
    val _tmpProvince: String? = entity.province
    if (_tmpProvince == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpProvince)
    }
    val _tmpStreetType: String? = entity.streetType
    if (_tmpStreetType == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpStreetType)
    }
    val _tmpHouseName: String? = entity.houseName
    if (_tmpHouseName == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpHouseName)
    }
    val _tmpFloorNumber: String? = entity.floorNumber
    if (_tmpFloorNumber == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpFloorNumber)
    }
    val _tmpDoorNumber: String? = entity.doorNumber
    if (_tmpDoorNumber == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpDoorNumber)
    }
    val _tmpAddressLine1: String? = entity.addressLine1
    if (_tmpAddressLine1 == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpAddressLine1)
    }
    val _tmpAddressLine2: String? = entity.addressLine2
    if (_tmpAddressLine2 == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpAddressLine2)
    }
    val _tmpAddressLine3: String? = entity.addressLine3
    if (_tmpAddressLine3 == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpAddressLine3)
    }
    val _tmpPostOfficeBox: String? = entity.postOfficeBox
    if (_tmpPostOfficeBox == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpPostOfficeBox)
    }
    val _tmpFormattedAddress: String? = entity.formattedAddress
    if (_tmpFormattedAddress == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpFormattedAddress)
    }
    // ciam_id has no null branch, unlike the other columns; it fills placeholder 17 and is the
    // value fetchAddressRelationship later matches on.
    statement.bindText(17, entity.ciamId)
  }
}
