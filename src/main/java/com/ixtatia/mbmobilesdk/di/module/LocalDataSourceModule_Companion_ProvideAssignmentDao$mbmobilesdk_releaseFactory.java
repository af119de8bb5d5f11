/*
 * Supplies an AssignmentDao taken from the shared MBMobileSdkDatabase. get() asks the database
 * provider for the database, passes it to the module companion's provide method and returns the
 * result only if it is non-null. Whether the database is reused across calls depends on the
 * provider passed to create().
 */
package com.ixtatia.mbmobilesdk.di.module;

import com.ixtatia.mbmobilesdk.persistence.MBMobileSdkDatabase;
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class LocalDataSourceModule_Companion_ProvideAssignmentDao$mbmobilesdk_releaseFactory implements Factory<AssignmentDao> {
  private final Provider<MBMobileSdkDatabase> dbProvider;

  private LocalDataSourceModule_Companion_ProvideAssignmentDao$mbmobilesdk_releaseFactory(
      Provider<MBMobileSdkDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AssignmentDao get() {
    return provideAssignmentDao$mbmobilesdk_release(dbProvider.get());
  }

  public static LocalDataSourceModule_Companion_ProvideAssignmentDao$mbmobilesdk_releaseFactory create(
      Provider<MBMobileSdkDatabase> dbProvider) {
    return new LocalDataSourceModule_Companion_ProvideAssignmentDao$mbmobilesdk_releaseFactory(dbProvider);
  }

  public static AssignmentDao provideAssignmentDao$mbmobilesdk_release(MBMobileSdkDatabase db) {
    // If the module returns a null DAO, it ends here in a NullPointerException rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(LocalDataSourceModule.Companion.provideAssignmentDao$mbmobilesdk_release(db));
  }
}
