/*
 * Writes one UnitPreferences row into unit_preferences: eight optional text settings bound in
 * column order, with NULL where a setting is absent, followed by the ciam_id that ties the row to
 * a user.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement

import com.ixtatia.mbmobilesdk.service.userdata.local.entity.UnitPreferences

public class UnitPreferencesInsertAdapter : EntityInsertAdapter<UnitPreferences>() {
  /**
   * OR REPLACE swaps out any existing row this one conflicts with on a unique key. The consumption
   * unit options for these preferences are not part of this row;
   * ConsumptionUnitOptionsInsertAdapter writes them.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `unit_preferences` (`clock_hours`,`speed_distance`,`consumption_co`,`consumption_ev`,`consumption_gas`,`tire_pressure`,`temperature`,`length`,`ciam_id`) VALUES (?,?,?,?,?,?,?,?,?)"

  /**
   * Indexes 1 to 8 follow the createQuery column list, so a new column has to be added at the same
   * position in both places.
   */
  protected override fun bind(statement: SQLiteStatement, entity: UnitPreferences) {
    val _tmpClockHours: String? = entity.clockHours
    if (_tmpClockHours == null) {
      statement.bindNull(1)
    } else {
      statement.bindText(1, _tmpClockHours)
    }
    val _tmpSpeedDistance: String? = entity.speedDistance
    if (_tmpSpeedDistance == null) {
      statement.bindNull(2)
    } else {
      statement.bindText(2, _tmpSpeedDistance)
    }
    val _tmpConsumptionCo: String? = entity.consumptionCo
    if (_tmpConsumptionCo == null) {
      statement.bindNull(3)
    } else {
      statement.bindText(3, _tmpConsumptionCo)
    }
    val _tmpConsumptionEv: String? = entity.consumptionEv
    if (_tmpConsumptionEv == null) {
      statement.bindNull(4)
    } else {
      statement.bindText(4, _tmpConsumptionEv)
    }
    val _tmpConsumptionGas: String? = entity.consumptionGas
    if (_tmpConsumptionGas == null) {
      statement.bindNull(5)
    } else {
      statement.bindText(5, _tmpConsumptionGas)
    }
    val _tmpTirePressure: String? = entity.tirePressure
    if (_tmpTirePressure == null) {
      statement.bindNull(6)
    } else {
      statement.bindText(6, _tmpTirePressure)
    }
    val _tmpTemperature: String? = entity.temperature
    if (_tmpTemperature == null) {
      statement.bindNull(7)
    } else {
      statement.bindText(7, _tmpTemperature)
    }
    val _tmpLength: String? = entity.length
    if (_tmpLength == null) {
      statement.bindNull(8)
    } else {
      statement.bindText(8, _tmpLength)
    }
    // Index 9 is ciam_id, bound without a null check.
    statement.bindText(9, entity.ciamId)
  }
}
