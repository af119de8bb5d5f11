package com.ixtatia.mbmobilesdk.service.softupdate.local

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement

import com.ixtatia.mbmobilesdk.service.softupdate.local.entity.SoftUpdate

import javax.`annotation`.processing.Generated

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@Generated(
    value = ["androidx.room.RoomProcessor"],
)
internal class SoftUpdateDao_Impl(
    __db: RoomDatabase,
) : SoftUpdateDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfSoftUpdate: EntityInsertAdapter<SoftUpdate>
    init {
        this.__db = __db
        this.__insertAdapterOfSoftUpdate = object : EntityInsertAdapter<SoftUpdate>() {
            protected override fun createQuery(): String = "INSERT OR REPLACE INTO `soft_update` (`ciam_id`,`app_version`) VALUES (?,?)"

            protected override fun bind(statement: SQLiteStatement, entity: SoftUpdate) {
                statement.bindText(1, entity.ciamId)
                val _tmpAppVersion: String? = entity.appVersion
                if (_tmpAppVersion == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpAppVersion)
                }
            }
        }
    }

    public override fun insertLastCanceledSoftUpdate(softUpdate: SoftUpdate): Unit = performBlocking(__db, false, true) { _connection ->
        __insertAdapterOfSoftUpdate.insert(_connection, softUpdate)
    }

    public override fun getLastCanceledAppVersionForUser(ciamId: String): SoftUpdate? {
        val _sql: String = "SELECT * FROM soft_update WHERE ciam_id = ? LIMIT 1"
        return performBlocking(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, ciamId)
                val _columnIndexOfCiamId: Int = getColumnIndexOrThrow(_stmt, "ciam_id")
                val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_stmt, "app_version")
                val _result: SoftUpdate?
                if (_stmt.step()) {
                    val _tmpCiamId: String
                    _tmpCiamId = _stmt.getText(_columnIndexOfCiamId)
                    val _tmpAppVersion: String?
                    if (_stmt.isNull(_columnIndexOfAppVersion)) {
                        _tmpAppVersion = null
                    } else {
                        _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion)
                    }
                    _result = SoftUpdate(
                        ciamId = _tmpCiamId,
                        appVersion = _tmpAppVersion,
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun readLastCanceledAppVersionForUserAsFlow(ciamId: String): Flow<SoftUpdate?> {
        val _sql: String = "SELECT * FROM soft_update WHERE ciam_id = ? LIMIT 1"
        return createFlow(__db, false, arrayOf("soft_update")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, ciamId)
                val _columnIndexOfCiamId: Int = getColumnIndexOrThrow(_stmt, "ciam_id")
                val _columnIndexOfAppVersion: Int = getColumnIndexOrThrow(_stmt, "app_version")
                val _result: SoftUpdate?
                if (_stmt.step()) {
                    val _tmpCiamId: String
                    _tmpCiamId = _stmt.getText(_columnIndexOfCiamId)
                    val _tmpAppVersion: String?
                    if (_stmt.isNull(_columnIndexOfAppVersion)) {
                        _tmpAppVersion = null
                    } else {
                        _tmpAppVersion = _stmt.getText(_columnIndexOfAppVersion)
                    }
                    _result = SoftUpdate(
                        ciamId = _tmpCiamId,
                        appVersion = _tmpAppVersion,
                    )
                } else {
                    _result = null
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
