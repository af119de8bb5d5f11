package com.ixtatia.mbsupportkit.productionlogger

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SimpleSQLiteQuery
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.encryption.DatabaseKeys
import com.ixtatia.mbsupportkit.MBSupportKit
import com.ixtatia.mbsupportkit.productionlogger.strategy.db.Database
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * Utility class to be used to get the database size or create the database instance.
 */
internal object DatabaseUtil {

    /**
     * Stores the current database instance per database class so it can be closed before a new one is created.
     */
    private val dbInstanceMap: MutableMap<Class<out RoomDatabase>, RoomDatabase> = mutableMapOf()

    /**
     * Returns the room database size and logs the page size and page count.
     * Returns 0 if production logging is disabled.
     */
    suspend fun getRoomDatabaseSize(): Long {
        return if (MBSupportKit.featureProvider().isProductionLoggingEnabled()) {
            CoroutineScope(Dispatchers.IO).async {
                MBSupportKit.dbServiceProvider()?.run {
                    val pageSizeCursor = (this.getDBInstance() as Database).query(SimpleSQLiteQuery("PRAGMA page_size"), null)
                    pageSizeCursor.moveToFirst()
                    val pageSize = pageSizeCursor.getInt(0)
                    pageSizeCursor.close()

                    val pageCountCursor = (this.getDBInstance() as Database).query(SimpleSQLiteQuery("PRAGMA page_count"), null)
                    pageCountCursor.moveToFirst()
                    val pageCount = pageCountCursor.getInt(0)
                    pageCountCursor.close()

                    // Size in bytes, e.g. a page size of 4096 and a page count of 250 give
                    // 1,024,000.
                    val combinedSize = pageSize.let { it * pageCount }
                    MBLoggerKit.d("Page size: $pageSize\nPage count: $pageCount\nCombined size: $combinedSize")
                    return@async combinedSize
                }
                // Reached only when there is no database service provider.
                return@async 0
            }.await().toLong()
        } else 0
    }

    /**
     * Vacuums the room database to reclaim unused space.
     */
    suspend fun vacuumDatabase() {
        try {
            MBSupportKit.dbServiceProvider()?.run {
                // Any null along this chain skips VACUUM without logging; thrown errors are
                // logged, never rethrown.
                this.getDBInstance()?.openHelper?.writableDatabase?.execSQL("VACUUM")
            }
        } catch (e: Exception) {
            MBLoggerKit.e("An error occurred while vacuuming database: ${e.message}")
        }
    }

    /**
     * Creates a new database instance for the given class, closing any previously created one.
     *
     * @param context the application or activity context
     * @param databaseClass the database class to create
     * @return newly created database instance
     */
    internal fun <T : RoomDatabase> createAndCheckDatabase(
        context: Context,
        databaseClass: Class<T>
    ): T {
        // Locks on the class object, so concurrent calls for the same database class cannot both
        // build instances or close one the other just cached.
        synchronized(databaseClass) {
            // Ensure that if there's already an open instance, close it before replacing it.
            dbInstanceMap.remove(databaseClass)?.let { existingInstance ->
                try {
                    // A failed close is only logged; the old instance is already out of the map,
                    // so creation goes on regardless.
                    existingInstance.close()
                    MBLoggerKit.d("Closed existing DB instance for ${databaseClass.simpleName}", tag = "rssm")
                } catch (e: Exception) {
                    MBLoggerKit.e("Failed to close existing DB: ${e.localizedMessage}", tag = "rssm")
                }
            }
            // Creating the new encrypted DB
            var database = createEncryptedDatabase(context, databaseClass)

            // Validating the encrypted database and recreating it if needed
            validateDatabase(context, database) {
                MBLoggerKit.d("Recreating encrypted database for ${databaseClass.simpleName}", tag = "rssm")
                // The replacement is built on the freshly deleted file and is not validated again,
                // so a second failure only shows up on its first real use.
                database = createEncryptedDatabase(context, databaseClass)
            }
            // Cache the instance.
            dbInstanceMap[databaseClass] = database
            return database
        }
    }

    /**
     * Creates the encrypted database instance.
     *
     * This method constructs the encrypted database instance using Room's
     * [RoomDatabase.Builder] and SQLCipher's [SupportOpenHelperFactory].
     *
     * @param context Application context.
     * @param databaseClass The Room database class.
     */
    private fun <T : RoomDatabase> createEncryptedDatabase(
        context: Context,
        databaseClass: Class<T>
    ): T {

        MBLoggerKit.d("Starting Room.databaseBuilder for ${databaseClass.simpleName}", tag = "rssm")

        val baseBuilder = Room.databaseBuilder(
            context,
            databaseClass,
            "productionlogsdb"
        )

        MBLoggerKit.d("Applying SQLCipher SupportOpenHelperFactory for ${databaseClass.simpleName}", tag = "rssm")

        val databaseInstance = baseBuilder
            .openHelperFactory(createSqlCipherSupportFactory(context))
            .build()

        MBLoggerKit.d("Room database built for ${databaseClass.simpleName}", tag = "rssm")

        return databaseInstance
    }

    /**
     *  Creates a SQLCipher SupportOpenHelperFactory configured with a secure encryption key
     *  and a default SQLCipher hook.
     *
     * @param context The application context used to retrieve or generate the encryption key.
     * @return A configured [SupportOpenHelperFactory] for use with Room.
     */
    private fun createSqlCipherSupportFactory(context: Context): SupportOpenHelperFactory {

        // Every open must use the same key; a file written with another key fails validation and
        // is deleted, losing its logs.
        val key = DatabaseKeys.getOrCreate(context)

        val supportFactory = SupportOpenHelperFactory(
            key, DefaultSQLiteDatabaseHook(),false
        )
        return supportFactory
    }

    private fun <T : RoomDatabase> validateDatabase(
        context: Context,
        database: T,
        recoveryAction: () -> Unit) {
        // Room opens the database lazily, so this query is what first applies the SQLCipher key; a
        // wrong key or corrupt file fails here rather than later in a DAO.
        try {
            MBLoggerKit.d("Validating database for ${database.openHelper.databaseName}", tag = "rssm")
            // lightweight query to ensure DB is valid
            database.query("SELECT COUNT(*) FROM sqlite_master", arrayOf()).close()
        } catch (e: Exception) {
            MBLoggerKit.d(
                "Database validation failed for ${database.openHelper.databaseName}: ${e.localizedMessage}",
                tag = "rssm"
            )

            // The instance is closed before its file is deleted, and the deleted path must keep
            // the same name the builder uses, "productionlogsdb".
            database.close()

            // deleting old production log database if encrypted database not working properly.
            File("${context.applicationInfo.dataDir}/databases/productionlogsdb")
                .takeIf { it.exists() }
                ?.delete()

            MBLoggerKit.e("'productionlogsdb' database file deleted because of ${e.localizedMessage}!")
            recoveryAction()
        }
    }

    private class DefaultSQLiteDatabaseHook: SQLiteDatabaseHook {
        override fun preKey(connection: SQLiteConnection?) {
        }
        override fun postKey(connection: SQLiteConnection?) {
        }
    }
}
