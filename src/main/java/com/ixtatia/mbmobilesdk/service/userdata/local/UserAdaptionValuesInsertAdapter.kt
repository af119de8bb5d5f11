/*
 * Writes one UserAdaptionValues row: body height as an integer, the pre-adjustment flag as 1, 0 or
 * NULL, an optional alias as text, and the ciam_id last.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.ixtatia.mbmobilesdk.service.userdata.local.entity.UserAdaptionValues

public class UserAdaptionValuesInsertAdapter : EntityInsertAdapter<UserAdaptionValues>() {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `user_adaption_values` (`body_height`,`pre_adjustment`,`alias`,`ciam_id`) VALUES (?,?,?,?)"

  protected override fun bind(statement: SQLiteStatement, entity: UserAdaptionValues) {
    // A null height is stored as NULL; otherwise the Int is widened to Long for bindLong.
    val _tmpBodyHeight: Int? = entity.bodyHeight
    if (_tmpBodyHeight == null) {
      statement.bindNull(1)
    } else {
      statement.bindLong(1, _tmpBodyHeight.toLong())
    }
    val _tmp: Int?
    val _tmpPreAdjustment: Boolean? = entity.preAdjustment
    _tmp = _tmpPreAdjustment?.let { if (it) 1 else 0 }
    if (_tmp == null) {
      statement.bindNull(2)
    } else {
      statement.bindLong(2, _tmp.toLong())
    }
    val _tmpAlias: String? = entity.alias
    if (_tmpAlias == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpAlias)
    }
    // ciam_id fills the fourth placeholder and is the value fetchUserAdaptionValuesRelationship
    // matches on.
    statement.bindText(4, entity.ciamId)
  }
}
