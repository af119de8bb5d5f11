/*
 * Writes one User row into the user table. createQuery lists 22 columns, and bind fills them in
 * the same order: 18 optional text fields, then three optional flags stored as integers, then
 * ciam_id. loadUser in UserDao_Impl reads these columns back by name and rebuilds the same object,
 * so the integer encoding of the flags here has to match the non-zero test used there.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.ixtatia.mbmobilesdk.service.userdata.local.entity.User

public class UserInsertAdapter : EntityInsertAdapter<User>() {
  /**
   * OR REPLACE means that writing a user whose row conflicts with a stored one on a unique key
   * removes the stored row and inserts this one, instead of raising a constraint error.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `user` (`first_name`,`last_name`,`last_name2`,`middle_name`,`name_prefix`,`birthday`,`email`,`mobile_phone`,`landline_phone`,`country_code`,`language_code`,`created_at`,`updated_at`,`pin_status`,`account_identifier`,`title`,`salutation_code`,`tax_number`,`account_verified`,`is_email_verified`,`is_mobile_verified`,`ciam_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Every index below is tied to a position in the createQuery column list, starting at 1; moving
   * a column in one place but not the other shifts every later value into the wrong column.
   */
  protected override fun bind(statement: SQLiteStatement, entity: User) {
    // Text fields follow one pattern: a null value binds NULL, and any other value binds as text
    // unchanged.
    val _tmpFirstName: String? = entity.firstName
    if (_tmpFirstName == null) {
      statement.bindNull(1)
    } else {
      statement.bindText(1, _tmpFirstName)
    }
    val _tmpLastName: String? = entity.lastName
    if (_tmpLastName == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpLastName)
    }
    val _tmpLastName2: String? = entity.lastName2
    if (_tmpLastName2 == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpLastName2)
    }
    val _tmpMiddleName: String? = entity.middleName
    if (_tmpMiddleName == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpMiddleName)
    }
    val _tmpNamePrefix: String? = entity.namePrefix
    if (_tmpNamePrefix == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpNamePrefix)
    }
    val _tmpBirthday: String? = entity.birthday
    if (_tmpBirthday == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpBirthday)
    }
    val _tmpEmail: String? = entity.email
    if (_tmpEmail == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpEmail)
    }
    val _tmpMobilePhone: String? = entity.mobilePhone
    if (_tmpMobilePhone == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpMobilePhone)
    }
    val _tmpLandlinePhone: String? = entity.landlinePhone
    if (_tmpLandlinePhone == null) {
      statement.bindNull(9)
    } else {
      statement.bindText(9, _tmpLandlinePhone)
    }
    val _tmpCountryCode: String? = entity.countryCode
    if (_tmpCountryCode == null) {
      statement.bindNull(10)
    } else {
      statement.bindText(10, _tmpCountryCode)
    }
    val _tmpLanguageCode: String? = entity.languageCode
    if (_tmpLanguageCode == null) {
      statement.bindNull(11)
    } else {
      statement.bindText(11, _tmpLanguageCode)
    }
    // createdAt and updatedAt are bound as whatever text the entity holds; no date parsing or
    // formatting happens here.
    val _tmpCreatedAt: String? = entity.createdAt
    if (_tmpCreatedAt == null) {
      statement.bindNull(12)
    } else {
      statement.bindText(12, _tmpCreatedAt)
    }
    val _tmpUpdatedAt: String? = entity.updatedAt
    if (_tmpUpdatedAt == null) {
      statement.bindNull(13)
    } else {
      statement.bindText(13, _tmpUpdatedAt)
    }
    // pin_status is the column that updateUserPinStatus later changes in place without rewriting
    // the rest of the row.
    val _tmpPinStatus: String? = entity.pinStatus
    if (_tmpPinStatus == null) {
      statement.bindNull(14)
    } else {
      statement.bindText(14, _tmpPinStatus)
    }
    val _tmpAccountIdentifier: String? = entity.accountIdentifier
    if (_tmpAccountIdentifier == null) {
      statement.bindNull(15)
    } else {
      statement.bindText(15, _tmpAccountIdentifier)
    }
    val _tmpTitle: String? = entity.title
    if (_tmpTitle == null) {
      statement.bindNull(16)
    } else {
      statement.bindText(16, _tmpTitle)
    }
    val _tmpSalutationCode: String? = entity.salutationCode
    if (_tmpSalutationCode == null) {
      statement.bindNull(17)
    } else {
      statement.bindText(17, _tmpSalutationCode)
    }
    val _tmpTaxNumber: String? = entity.taxNumber
    if (_tmpTaxNumber == null) {
      statement.bindNull(18)
    } else {
      statement.bindText(18, _tmpTaxNumber)
    }
    val _tmp: Int?
    val _tmpAccountVerified: Boolean? = entity.accountVerified
    // Flags map true to 1 and false to 0, and null stays NULL, which gives three distinct stored
    // states; for example, accountVerified = false stores 0, which loadUser reads back as false.
    _tmp = _tmpAccountVerified?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(19)
    } else {
      statement.bindLong(19, _tmp.toLong())
    }
    val _tmp_1: Int?
    val _tmpIsEmailVerified: Boolean? = entity.isEmailVerified
    _tmp_1 = _tmpIsEmailVerified?.let { if (it) 1 else 0 }
    if (_tmp_1 == null) {
      statement.bindNull(20)
    } else {
      statement.bindLong(20, _tmp_1.toLong())
    }
    val _tmp_2: Int?
    val _tmpIsMobileVerified: Boolean? = entity.isMobileVerified
    _tmp_2 = _tmpIsMobileVerified?.let { if (it) 1 else 0 }
    if (_tmp_2 == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmp_2.toLong())
    }
    // ciam_id is bound without a null branch and fills placeholder 22; rows in the related tables
    // are matched to this user by the same value.
    statement.bindText(22, entity.ciamId)
  }
}
