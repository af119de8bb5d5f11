/*
 * Implements VehicleImageDao on a Room database by preparing SQLite statements directly. Each
 * method runs its statement through performBlocking, with load as a read-only call and the writes
 * in a transaction, and each prepared statement is closed in a finally block. The insert adapter
 * binds entity fields to the five columns in the order of its SQL text. load maps a single row
 * back into a VehicleImage by column name.
 */
package com.ixtatia.mbmobilesdk.service.vehicleimages.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.entity.VehicleImage
import kotlin.reflect.KClass

/** In the form Room generates for [VehicleImageDao]. */
@Suppress("UNCHECKED_CAST")
internal class VehicleImageDao_Impl(
  private val __db: RoomDatabase,
) : VehicleImageDao() {
  private val __insertAdapterOfVehicleImage: EntityInsertAdapter<VehicleImage>
  init {
    this.__insertAdapterOfVehicleImage = object : EntityInsertAdapter<VehicleImage>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `vehicle_image` (`id`,`finOrVin`,`imageKey`,`imageData`,`eTag`) VALUES (?,?,?,?,?)"

      // Bind positions 1 to 5 must follow the column list in createQuery. imageData is the only
      // nullable field, so it alone needs a null check.
      protected override fun bind(statement: SQLiteStatement, entity: VehicleImage) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.finOrVin)
        statement.bindText(3, entity.imageKey)
        val _tmpImageData: ByteArray? = entity.imageData
        if (_tmpImageData == null) {
          statement.bindNull(4)
        } else {
          statement.bindBlob(4, _tmpImageData)
        }
        statement.bindText(5, entity.eTag)
      }
    }
  }

  public override fun insert(image: VehicleImage): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfVehicleImage.insert(_connection, image)
  }

  public override fun load(id: String): VehicleImage? {
    val _sql: String = "SELECT * FROM vehicle_image WHERE id = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindText(1, id)
        // Columns are found by name, so the column order of SELECT * does not matter; a missing
        // column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfFinOrVin: Int = getColumnIndexOrThrow(_stmt, "finOrVin")
        val _columnIndexOfImageKey: Int = getColumnIndexOrThrow(_stmt, "imageKey")
        val _columnIndexOfImageData: Int = getColumnIndexOrThrow(_stmt, "imageData")
        val _columnIndexOfETag: Int = getColumnIndexOrThrow(_stmt, "eTag")
        val _result: VehicleImage?
        if (_stmt.step()) {
          // A NULL blob reads back as null bytes, not as an empty array.
          val _tmpImageData: ByteArray? = if (_stmt.isNull(_columnIndexOfImageData)) null else _stmt.getBlob(_columnIndexOfImageData)
          _result = VehicleImage(
            _stmt.getText(_columnIndexOfId),
            _stmt.getText(_columnIndexOfFinOrVin),
            _stmt.getText(_columnIndexOfImageKey),
            _tmpImageData,
            _stmt.getText(_columnIndexOfETag),
          )
        } else {
          _result = null
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding or reading throws.
        _stmt.close()
      }
    }
  }

  public override fun delete(id: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM vehicle_image WHERE id = ?")
    try {
      _stmt.bindText(1, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every cached image of the vehicle, whatever its key.
   */
  public override fun deleteByVin(finOrVin: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM vehicle_image WHERE finOrVin = ?")
    try {
      _stmt.bindText(1, finOrVin)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM vehicle_image")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No type converters are needed because every column is text or blob.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
