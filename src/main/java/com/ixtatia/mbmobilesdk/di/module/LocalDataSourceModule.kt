/*
 * Wires the SDK's local storage into Dagger: each local data source interface is bound to its
 * implementation, and one encrypted Room database supplies every DAO. Building the database loads
 * the SQLCipher native library, builds Room with the listed migrations and a SQLCipher open helper
 * keyed by DatabaseKeys, then runs a probe query on an IO thread. If the probe throws, the
 * database is closed, its file deleted, a tracking event and error log are emitted, and a fresh
 * encrypted database replaces it. All DAO providers take the singleton MBMobileSdkDatabase, so
 * they share one database instance and its connections.
 */
package com.ixtatia.mbmobilesdk.di.module

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.tracing.Trace
import com.ixtatia.mbloggerkit.MBLoggerKit
import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase
import com.ixtatia.mbmobilesdk.persistence.encryption.CorruptedDatabaseKeyTrackingEvent
import com.ixtatia.mbmobilesdk.persistence.encryption.DatabaseKeys
import com.ixtatia.mbmobilesdk.persistence.filestorage.FileStorage
import com.ixtatia.mbmobilesdk.persistence.migration.MIGRATION_26_27
import com.ixtatia.mbmobilesdk.persistence.migration.MIGRATION_27_28
import com.ixtatia.mbmobilesdk.persistence.migration.MIGRATION_7_8
import com.ixtatia.mbmobilesdk.persistence.migration.MIGRATION_9_10
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationDao
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationLocalDataSource
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.agreements.shared.domain.model.UserAgreement
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSource
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.AgreementsLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.UserAgreementsDao
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.entity.mapper.UserAgreementsMapper
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.filestorage.AgreementsFileStorageImpl
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.filestorage.ByteFileWriter
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentDao
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentLocalDataSource
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarDao
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarLocalDataSource
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateDao
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateLocalDataSource
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.tracking.MBTrackingService
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryDao
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryLocalDataSource
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureDao
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureLocalDataSource
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.userdata.local.UserDao
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSource
import com.ixtatia.mbmobilesdk.service.userdata.local.UserLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementDao
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementLocalDataSource
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesDao
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesDao
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageDao
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetDao
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoDao
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoLocalDataSourceImpl
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceDao
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceLocalDataSource
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceLocalDataSourceImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.migration.DisableInstallInCheck
import java.io.File
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory

/**
 * DisableInstallInCheck lets Hilt accept this module without an InstallIn target, so a component
 * must include it explicitly for these bindings to exist.
 */
@Module
@DisableInstallInCheck
internal abstract class LocalDataSourceModule {
    /**
     * Each Binds method maps an implementation to the interface callers inject, and Singleton
     * keeps one instance per component; Dagger must be able to build every implementation, either
     * through an injectable constructor or a Provides method.
     */
    @Binds
    @Singleton
    internal abstract fun bindAgreementsLocalDataSource(
        impl: AgreementsLocalDataSourceImpl,
    ): AgreementsLocalDataSource

    @Binds
    @Singleton
    internal abstract fun bindRegionalInformationLocalDataSource(
        impl: RegionalInformationLocalDataSourceImpl,
    ): RegionalInformationLocalDataSource

    @Binds
    @Singleton
    internal abstract fun bindVehicleImageLocalDataSource(
        impl: VehicleImageLocalDataSourceImpl,
    ): VehicleImageLocalDataSource

    /**
     * The AgreementsFileStorageImpl consumed here is the one created by
     * provideAgreementsFileWriter, so injecting this FileStorage type yields that same instance
     * wired with a ByteFileWriter.
     */
    @Binds
    @Singleton
    internal abstract fun bindAgreementsFileStorage(
        impl: AgreementsFileStorageImpl,
    ): FileStorage<UserAgreement, ByteArray>

    @Binds
    @Singleton
    internal abstract fun bindUserLocalDataSource(impl: UserLocalDataSourceImpl): UserLocalDataSource

    @Binds
    @Singleton
    internal abstract fun bindProfilePictureLocalDataSource(
        impl: ProfilePictureLocalDataSourceImpl,
    ): ProfilePictureLocalDataSource

    @Binds
    @Singleton
    internal abstract fun bindVehicleInfoLocalDataSource(
        impl: VehicleInfoLocalDataSourceImpl): VehicleInfoLocalDataSource

    @Binds
    @Singleton
    internal abstract fun bindCountryLocalDataSource(impl: CountryLocalDataSourceImpl): CountryLocalDataSource

    @Binds
    @Singleton
    internal abstract fun bindVehicleCapabilitiesLocalDataSource(
        impl: VehicleCapabilitiesLocalDataSourceImpl,
    ): VehicleCapabilitiesLocalDataSource

    @Binds
    @Singleton
    internal abstract fun bindSoftUpdateLocalDataSource(
        impl: SoftUpdateLocalDataSourceImpl,
    ): SoftUpdateLocalDataSource

    @Binds
    @Singleton
    internal abstract fun bindVehicleServiceLocalDataSource(
        impl: VehicleServiceLocalDataSourceImpl,
    ): VehicleServiceLocalDataSource

    @Binds
    @Singleton
    internal abstract fun bindCommandCapabilitiesLocalDataSource(
        impl: CommandCapabilitiesLocalDataSourceImpl,
    ): CommandCapabilitiesLocalDataSource

    @Binds
    @Singleton
    internal abstract fun bindSendToCarLocalDataSource(
        impl: SendToCarLocalDataSourceImpl,
    ): SendToCarLocalDataSource

    @Binds
    @Singleton
    internal abstract fun bindAssignmentLocalDataSource(
        impl: AssignmentLocalDataSourceImpl,
    ): AssignmentLocalDataSource

    @Binds
    @Singleton
    internal abstract fun bindUserManagementLocalDataSource(
        impl: UserManagementLocalDataSourceImpl,
    ): UserManagementLocalDataSource

    @Binds
    @Singleton
    internal abstract fun bindFleetLocalDataSource(impl: FleetLocalDataSourceImpl): FleetLocalDataSource

    @SuppressWarnings("LongMethod")
    companion object {
        /**
         * Shared by both database factories and handed to Room, which chains consecutive steps; a
         * file at version 26, for example, is moved through 26 to 27 and then 27 to 28.
         */
        private val migrations = arrayOf(
            MIGRATION_7_8,
            MIGRATION_9_10,
            MIGRATION_26_27,
            MIGRATION_27_28,
        )

        /**
         * Lacks Provides, so Dagger never calls it; each direct call builds a new database object
         * on the same file name, separate from the Dagger singleton, with main-thread queries
         * permitted.
         */
        internal fun provideMainThreadMBMobileSdkDatabase(context: Context): MBMobileSdkDatabase =
            createAndCheckDatabase(
                context,
                MBMobileSdkDatabase::class.java,
                allowMainThread = true,
                migrations = *migrations,
            )

        /**
         * The single instance behind every DAO below; with main-thread queries off, Room rejects
         * queries issued on the main thread.
         */
        @Provides
        @Singleton
        internal fun provideMBMobileSdkDatabase(context: Context): MBMobileSdkDatabase =
            createAndCheckDatabase(
                context,
                MBMobileSdkDatabase::class.java,
                allowMainThread = false,
                migrations = *migrations,
            )

        /**
         * Every DAO provider reads from the same singleton database, so all DAOs see one schema
         * and one set of connections.
         */
        @Provides
        @Singleton
        internal fun provideUserAgreementsDao(db: MBMobileSdkDatabase): UserAgreementsDao =
            db.userAgreementsDao()

        /**
         * Returns the declaration itself as the value, which works because UserAgreementsMapper is
         * an object declaration.
         */
        @Provides
        @Singleton
        internal fun provideUserAgreementsMapper(): UserAgreementsMapper = UserAgreementsMapper

        /**
         * The return type is inferred as AgreementsFileStorageImpl, the concrete type that
         * bindAgreementsFileStorage expects as input.
         */
        @Provides
        @Singleton
        internal fun provideAgreementsFileWriter(context: Context) =
            AgreementsFileStorageImpl(context, ByteFileWriter())

        @Provides
        @Singleton
        internal fun provideRegionalInformationDao(
            db: MBMobileSdkDatabase,
        ): RegionalInformationDao = db.regionalInformationDao()

        @Provides
        @Singleton
        internal fun provideUserDao(
            db: MBMobileSdkDatabase,
        ): UserDao = db.userDao()

        @Provides
        @Singleton
        internal fun provideSoftUpdateDao(
            db: MBMobileSdkDatabase,
        ): SoftUpdateDao = db.softUpdateDao()

        @Provides
        @Singleton
        internal fun provideProfilePictureDao(
            db: MBMobileSdkDatabase,
        ): ProfilePictureDao = db.profilePictureDao()

        @Provides
        @Singleton
        internal fun provideCountryDao(
            db: MBMobileSdkDatabase,
        ): CountryDao = db.countryDao()

        @Provides
        @Singleton
        internal fun provideVehicleImageDao(
            db: MBMobileSdkDatabase,
        ): VehicleImageDao = db.vehicleImageDao()

        @Provides
        @Singleton
        internal fun provideVehicleServiceDao(
            db: MBMobileSdkDatabase,
        ): VehicleServiceDao = db.vehicleServiceDao()

        @Provides
        @Singleton
        internal fun provideCommandCapabilitiesDao(
            db: MBMobileSdkDatabase,
        ): CommandCapabilitiesDao = db.commandCapabilitiesDao()

        @Provides
        @Singleton
        internal fun provideSendToCarDao(
            db: MBMobileSdkDatabase,
        ): SendToCarDao = db.sendToCarDao()

        @Provides
        @Singleton
        internal fun provideVehicleCapabilitiesDao(
            db: MBMobileSdkDatabase,
        ): VehicleCapabilitiesDao = db.vehicleCapabilitiesDao()

        @Provides
        @Singleton
        internal fun provideAssignmentDao(
            db: MBMobileSdkDatabase,
        ): AssignmentDao = db.assignmentDao()

        @Provides
        @Singleton
        internal fun provideUserManagementDao(
            db: MBMobileSdkDatabase,
        ): UserManagementDao = db.userManagementDao()

        @Provides
        @Singleton
        internal fun provideVehicleInfoDao(db: MBMobileSdkDatabase): VehicleInfoDao =
            db.vehicleInfoDao()

        @Provides
        @Singleton
        internal fun provideFleetDao(db: MBMobileSdkDatabase): FleetDao =
            db.fleetDao()

        /**
         * SQLCipher calls this hook on each connection it opens, around the moment the key is
         * applied; only the post-key step runs statements.
         */
        private class DefaultSQLiteDatabaseHook : SQLiteDatabaseHook {
            override fun postKey(connection: SQLiteConnection) {
                connection.executeRaw("PRAGMA cipher_memory_security = ON", null, null)
                connection.executeRaw("PRAGMA cipher_log_source = 'NONE'", null, null)
                connection.executeRaw("PRAGMA cipher_log_source = 'CORE'", null, null)
                connection.executeRaw("PRAGMA cipher_log_source = 'PROVIDER'", null, null)
            }

            override fun preKey(connection: SQLiteConnection) {
                // no-op
            }
        }

        /**
         * Builds a database and proves it can be read before returning it, replacing it with a
         * freshly created one when the read fails; the file name defaults so both public factories
         * open the same file.
         */
        private fun <T : RoomDatabase> createAndCheckDatabase(
            context: Context,
            databaseClass: Class<T>,
            databaseName: String = "mb-mobile-sdk-database",
            allowMainThread: Boolean,
            vararg migrations: Migration,
        ): T {
            // The native library must be loaded before SQLCipher opens any connection; repeated
            // loads of the same library are ignored by the JVM, so calling this on every build is
            // harmless.
            System.loadLibrary("sqlcipher")
            // Paired with endSection in the finally block so the trace section closes even when
            // building or recovery throws.
            Trace.beginSection("createAndCheckDatabase")
            try {
                // Declared var because the recovery callback below swaps in a newly built
                // database.
                var database: T = createEncryptedDatabase(
                    context,
                    databaseClass,
                    databaseName,
                    allowMainThread,
                    *migrations,
                )

                // Room opens the file lazily, so the probe is what actually opens and decrypts it;
                // running it on Dispatchers.IO keeps Room's main-thread check from firing, while
                // runBlocking makes the caller wait for the outcome.
                runBlocking(Dispatchers.IO) {
                    // If the database cannot be read, its file is deleted and a new database is created.
                    validateDatabase(context, database, databaseName) {
                        // The corruption event is reported before the rebuild, so it is recorded
                        // even if the rebuild later fails.
                        MBTrackingService.trackEvent(CorruptedDatabaseKeyTrackingEvent.CorruptedRoomDatabaseKeyEvent)
                        // No migrations are passed because the old file was deleted and Room
                        // creates the new file at the current schema; this replacement is not
                        // probed again.
                        database = createEncryptedDatabase(
                            context,
                            databaseClass,
                            databaseName,
                            allowMainThread,
                        )
                    }
                }
                // Either the original database that passed the probe or the replacement built
                // during recovery.
                return database
            } finally {
                Trace.endSection()
            }
        }

        /**
         * Each call returns a new, unopened RoomDatabase; nothing touches the file until the first
         * query.
         */
        private fun <T : RoomDatabase> createEncryptedDatabase(
            context: Context,
            databaseClass: Class<T>,
            databaseName: String,
            allowMainThread: Boolean,
            vararg migrations: Migration,
        ): T =
            Room.databaseBuilder(
                context,
                databaseClass,
                databaseName,
            ).apply {
                // Only the non-injected factory enables this, turning off Room's guard against
                // queries on the main thread.
                if (allowMainThread) {
                    allowMainThreadQueries()
                }
                addMigrations(*migrations)
                // Replaces Room's default SQLite helper with SQLCipher's, so the file is read and
                // written encrypted with the supplied key and hook.
                openHelperFactory(createSqlCipherSupportFactory(context))
            }.build()

        /**
         * DatabaseKeys.getOrCreate runs on every build, including the recovery build, so each
         * database object receives the key that call returns.
         */
        private fun createSqlCipherSupportFactory(context: Context) =
            SupportOpenHelperFactory(
                DatabaseKeys.getOrCreate(context),
                DefaultSQLiteDatabaseHook(),
                false,
            )

        /**
         * Runs recoveryAction only when the probe throws; a readable database leaves the caller's
         * instance untouched.
         */
        private fun validateDatabase(
            context: Context,
            database: RoomDatabase,
            databaseName: String,
            recoveryAction: () -> Unit,
        ) {
            try {
                // Reading sqlite_master forces the file to be opened and its schema decrypted, so
                // a wrong key or damaged file throws here; the empty array supplies no bind
                // arguments.
                database.query("SELECT COUNT(*) FROM sqlite_master", arrayOf())
            } catch (e: Exception) {
                // Closed first so no open handle on the file remains when it is deleted.
                database.close()
                // Builds the path from the app data directory plus databases and the name; takeIf
                // skips the delete when no file exists, and the boolean result of delete is
                // discarded.
                File("${context.applicationInfo.dataDir}/databases/$databaseName").takeIf(File::exists)
                    ?.delete()
                // localizedMessage can be null, in which case the log text contains the word null.
                MBLoggerKit.e("Needed to delete '$databaseName' file because of ${e.localizedMessage}!")
                // The callback reassigns the database variable in createAndCheckDatabase, which
                // then returns the rebuilt instance.
                recoveryAction()
            }
        }
    }
}
