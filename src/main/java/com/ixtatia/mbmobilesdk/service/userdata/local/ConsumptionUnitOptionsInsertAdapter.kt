/*
 * Writes one consumption unit options row, binding the option text, the id and a nullable ciam_id.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.ixtatia.mbmobilesdk.service.userdata.local.entity.ConsumptionUnitOptions

public class ConsumptionUnitOptionsInsertAdapter : EntityInsertAdapter<ConsumptionUnitOptions>() {
  /**
   * nullif(?, 0) stores NULL instead of an id of 0, so only non-zero ids, such as 5, reach the id
   * column unchanged.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `consumption_unit_options` (`consumption_unit_options`,`id`,`ciam_id`) VALUES (?,nullif(?, 0),?)"

  protected override fun bind(statement: SQLiteStatement, entity: ConsumptionUnitOptions) {
    val _tmpConsumptionUnitOptions: String? = entity.consumptionUnitOptions
    if (_tmpConsumptionUnitOptions == null) {
      statement.bindNull(1)
    } else {
      statement.bindText(1, _tmpConsumptionUnitOptions)
    }
    statement.bindLong(2, entity.id.toLong())
    // Unlike the other tables, ciam_id may be null here and is then written as NULL.
    val _tmpCiamId: String? = entity.ciamId
    if (_tmpCiamId == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpCiamId)
    }
  }
}
