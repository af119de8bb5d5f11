/*
 * Answers whether a user record is stored locally by opening a database instance on each call and
 * querying it through the user DAO.
 */
package com.ixtatia.mbmobilesdk.configuration.interactor

import android.content.Context

import com.ixtatia.mbmobilesdk.di.module.LocalDataSourceModule
import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase

class UserDataAvailabilityInteractorImpl(private val context: Context) : UserDataAvailabilityInteractor {
    override fun userDataAvailable(): Boolean {
        val localDataSource: MBMobileSdkDatabase = LocalDataSourceModule.provideMainThreadMBMobileSdkDatabase(context)
        val isAvailable = localDataSource.userDao().loadUser() != null
        // The result is held in a local first, so the database can be closed before the value is
        // returned.
        localDataSource.close()
        return isAvailable
    }
}
