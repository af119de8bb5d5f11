/*
 * Implements ProfilePictureDao against a RoomDatabase with prepared SQLite statements. Writes go
 * through performBlocking as blocking read-write transactions. The read is a flow from createFlow
 * that reruns the query whenever profile_picture changes. Every statement is closed in a finally
 * block, even when stepping throws.
 */
package com.ixtatia.mbmobilesdk.service.userdata.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.ixtatia.mbmobilesdk.service.userdata.local.entity.ProfilePicture
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST")
internal class ProfilePictureDao_Impl(
  private val __db: RoomDatabase,
) : ProfilePictureDao() {
  private val __insertAdapterOfProfilePicture: EntityInsertAdapter<ProfilePicture>
  init {
    this.__insertAdapterOfProfilePicture = object : EntityInsertAdapter<ProfilePicture>() {
      // OR REPLACE makes an insert that conflicts with an existing row's key overwrite that row
      // rather than fail.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `profile_picture` (`image_bytes`,`ciam_id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProfilePicture) {
        // Bind positions are 1-based and follow the column list in the query: the image first, the
        // ciam id second.
        statement.bindBlob(1, entity.image)
        statement.bindText(2, entity.ciamId)
      }
    }
  }

  public override fun insert(profilePicture: ProfilePicture): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfProfilePicture.insert(_connection, profilePicture)
  }

  public override fun loadProfilePicture(ciamId: String): Flow<ByteArray?> {
    val _sql: String = "SELECT * FROM profile_picture WHERE ciam_id = ? LIMIT 1"
    // The flow is tied to the profile_picture table, so any write to that table re-emits the
    // current picture.
    return createFlow(__db, true, arrayOf("profile_picture")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, ciamId)
        val _result: ByteArray?
        if (_stmt.step()) {
          val _tmpResult: ByteArray?
          if (_stmt.isNull(0)) {
            _tmpResult = null
          } else {
            _tmpResult = _stmt.getBlob(0)
          }
          _result = _tmpResult
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun delete(ciamId: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM profile_picture WHERE ciam_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, ciamId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun delete(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM profile_picture"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * This DAO needs no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
