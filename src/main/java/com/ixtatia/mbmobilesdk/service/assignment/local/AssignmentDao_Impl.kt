/*
 * Implements AssignmentDao over a RoomDatabase, running every method's SQL inside performBlocking,
 * which gets a connection from __db and blocks the calling thread until the block returns. The
 * insert adapter is built once in init and reused for each batch insert. The other methods each
 * prepare a statement per call, bind text parameters by 1-based index and step it. They close it
 * in finally so the statement is released even when binding or reading throws. Reads build
 * MissingAssignmentStep objects row by row from the result.
 */
package com.ixtatia.mbmobilesdk.service.assignment.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.ixtatia.mbmobilesdk.service.assignment.local.entity.MissingAssignmentStep

import kotlin.reflect.KClass

class AssignmentDao_Impl(
    __db: RoomDatabase
) : AssignmentDao() {
  private val __db: RoomDatabase

  private val __insertAdapterOfMissingAssignmentStep: EntityInsertAdapter<MissingAssignmentStep>

  init {
    this.__db = __db
    this.__insertAdapterOfMissingAssignmentStep = object : EntityInsertAdapter<MissingAssignmentStep>() {
      // The column order here fixes the bind indices used in bind below, and OR REPLACE matches
      // the DAO's REPLACE conflict strategy.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `missing_assignment_steps` (`missing_step`,`fin_or_vin`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: MissingAssignmentStep) {
        // The entity's value goes to missing_step at index 1 and finOrVin to fin_or_vin at index
        // 2, so swapping them would store vehicle ids as step names.
        statement.bindText(1, entity.value)
        statement.bindText(2, entity.finOrVin)
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction, so the whole list is inserted as one unit.
   */
  public override fun insertMissingAssignmentSteps(missingSteps: List<MissingAssignmentStep>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfMissingAssignmentStep.insert(_connection, missingSteps)

  }

  public override fun loadMissingAssignmentStepsByVin(finOrVin: String): List<MissingAssignmentStep> {
    val _sql: String = "SELECT * FROM missing_assignment_steps WHERE fin_or_vin = ?"
    // Uses a read-only connection with no transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, finOrVin)
        // The column positions are looked up by name once before the loop, and a missing column
        // throws here instead of producing a wrong read.
        val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "missing_step")
        val _columnIndexOfFinOrVin: Int = getColumnIndexOrThrow(_stmt, "fin_or_vin")
        val _result: MutableList<MissingAssignmentStep> = mutableListOf()
        while (_stmt.step()) {
          val _item: MissingAssignmentStep
          // The step name is passed to the constructor while fin_or_vin is set afterwards on the
          // mutable property, and a vehicle with no rows yields an empty list.
          _item = MissingAssignmentStep(_stmt.getText(_columnIndexOfValue))
          _item.finOrVin = _stmt.getText(_columnIndexOfFinOrVin)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteMissingAssignmentStep(finOrVin: String, step: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM missing_assignment_steps WHERE fin_or_vin = ? AND missing_step = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, finOrVin)
      _argIndex = 2
      _stmt.bindText(_argIndex, step)
      // One step() executes the DELETE, and deleting zero rows is not an error.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteMissingAssignmentStepsForFinOrVin(finOrVin: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM missing_assignment_steps WHERE fin_or_vin = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, finOrVin)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM missing_assignment_steps"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Both columns are plain text, so no type converters are listed.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
