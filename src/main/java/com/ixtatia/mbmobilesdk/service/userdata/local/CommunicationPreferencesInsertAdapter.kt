/*
 * Writes one CommunicationPreferences row into communication_preferences, storing each of the four
 * optional contact flags as an integer and the owning ciam_id as text in the last placeholder.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.ixtatia.mbmobilesdk.service.userdata.local.entity.CommunicationPreferences

public class CommunicationPreferencesInsertAdapter : EntityInsertAdapter<CommunicationPreferences>() {
  /**
   * The five placeholders follow the column order, and OR REPLACE overwrites any row this one
   * conflicts with on a unique key.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `communication_preferences` (`contact_by_phone`,`contact_by_letter`,`contact_by_mail`,`contact_by_sms`,`ciam_id`) VALUES (?,?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: CommunicationPreferences) {
    val _tmp: Int?
    val _tmpContactByPhone: Boolean? = entity.contactByPhone
    // A true flag becomes 1, a false flag becomes 0 and a null flag stays NULL; UserDao_Impl reads
    // any non-zero value back as true.
    _tmp = _tmpContactByPhone?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmp.toLong())
    }
    val _tmp_1: Int?
    val _tmpContactByLetter: Boolean? = entity.contactByLetter
    _tmp_1 = _tmpContactByLetter?.let { if (it) 1 else 0 }
    if (_tmp_1 == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmp_1.toLong())
    }
    val _tmp_2: Int?
    val _tmpContactByMail: Boolean? = entity.contactByMail
    _tmp_2 = _tmpContactByMail?.let { if (it) 1 else 0 }
    if (_tmp_2 == null) {
      statement.bindNull(3)
    } else {
      statement.bindLong(3, _tmp_2.toLong())
    }
    val _tmp_3: Int?
    val _tmpContactBySms: Boolean? = entity.contactBySms
    _tmp_3 = _tmpContactBySms?.let { if (it) 1 else 0 }
    if (_tmp_3 == null) {
      statement.bindNull(4)
    } else {
      statement.bindLong(4, _tmp_3.toLong())
    }
    // ciam_id is bound without a null check and links these flags to the user row.
    statement.bindText(5, entity.ciamId)
  }
}
