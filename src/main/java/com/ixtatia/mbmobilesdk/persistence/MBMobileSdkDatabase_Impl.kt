package com.ixtatia.mbmobilesdk.persistence

import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationDao
import com.ixtatia.mbmobilesdk.service.agreements.regionalinformation.local.RegionalInformationDao_Impl
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.UserAgreementsDao
import com.ixtatia.mbmobilesdk.service.agreements.shared.local.UserAgreementsDao_Impl
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentDao
import com.ixtatia.mbmobilesdk.service.assignment.local.AssignmentDao_Impl
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsDao
import com.ixtatia.mbmobilesdk.service.familyapps.local.FamilyAppsDao_Impl
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarDao
import com.ixtatia.mbmobilesdk.service.sendtocar.local.SendToCarDao_Impl
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateDao
import com.ixtatia.mbmobilesdk.service.softupdate.local.SoftUpdateDao_Impl
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryDao
import com.ixtatia.mbmobilesdk.service.userdata.local.CountryDao_Impl
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureDao
import com.ixtatia.mbmobilesdk.service.userdata.local.ProfilePictureDao_Impl
import com.ixtatia.mbmobilesdk.service.userdata.local.UserDao
import com.ixtatia.mbmobilesdk.service.userdata.local.UserDao_Impl
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementDao
import com.ixtatia.mbmobilesdk.service.usermanagement.local.UserManagementDao_Impl
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesDao
import com.ixtatia.mbmobilesdk.service.vehiclecapabilities.local.VehicleCapabilitiesDao_Impl
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesDao
import com.ixtatia.mbmobilesdk.service.vehiclecommand.local.CommandCapabilitiesDao_Impl
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageDao
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.VehicleImageDao_Impl
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetDao
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.FleetDao_Impl
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoDao
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.VehicleInfoDao_Impl
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceDao
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.VehicleServiceDao_Impl
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataDao
import com.ixtatia.mbmobilesdk.wearable.synceddata.local.SyncedDataDao_Impl

// Generated database implementation; each DAO is created lazily on first use.
public class MBMobileSdkDatabase_Impl : MBMobileSdkDatabase() {
  /**
   * Kotlin's lazy defaults to synchronized mode, so concurrent first reads still build one
   * VehicleCapabilitiesDao_Impl, and every later read returns that same instance. The same holds
   * for each field below. The DAO is built only when first read, so it is given this database
   * after construction has finished.
   */
  private val _vehicleCapabilitiesDao: Lazy<VehicleCapabilitiesDao> = lazy {
      VehicleCapabilitiesDao_Impl(this)
  }

  /**
   * If a DAO constructor throws, nothing is cached. The exception reaches the caller, and the next
   * read runs the constructor again.
   */
  private val _assignmentDao: Lazy<AssignmentDao> = lazy {
      AssignmentDao_Impl(this)
  }

  /**
   * These Lazy holders are assigned in this class's own initializer, which runs after the
   * MBMobileSdkDatabase constructor. Reading one from inside that constructor would find the
   * holder itself still null.
   */
  private val _userManagementDao: Lazy<UserManagementDao> = lazy {
      UserManagementDao_Impl(this)
  }

  private val _userDao: Lazy<UserDao> = lazy {
      UserDao_Impl(this)
  }

  private val _softUpdateDao: Lazy<SoftUpdateDao> = lazy {
      SoftUpdateDao_Impl(this)
  }

  private val _profilePictureDao: Lazy<ProfilePictureDao> = lazy {
      ProfilePictureDao_Impl(this)
  }

  private val _sendToCarDao: Lazy<SendToCarDao> = lazy {
      SendToCarDao_Impl(this)
  }

  private val _vehicleInfoDao: Lazy<VehicleInfoDao> = lazy {
      VehicleInfoDao_Impl(this)
  }

  /**
   * FleetDao and VehicleInfoDao share a package but have separate holders. Reading one never
   * creates the other.
   */
  private val _fleetDao: Lazy<FleetDao> = lazy {
      FleetDao_Impl(this)
  }

  private val _vehicleImageDao: Lazy<VehicleImageDao> = lazy {
      VehicleImageDao_Impl(this)
  }

  private val _vehicleServiceDao: Lazy<VehicleServiceDao> = lazy {
      VehicleServiceDao_Impl(this)
  }

  private val _userAgreementsDao: Lazy<UserAgreementsDao> = lazy {
      UserAgreementsDao_Impl(this)
  }

  private val _regionalInformationDao: Lazy<RegionalInformationDao> = lazy {
      RegionalInformationDao_Impl(this)
  }

  private val _commandCapabilitiesDao: Lazy<CommandCapabilitiesDao> = lazy {
      CommandCapabilitiesDao_Impl(this)
  }

  private val _countryDao: Lazy<CountryDao> = lazy {
      CountryDao_Impl(this)
  }

  private val _syncedDataDao: Lazy<SyncedDataDao> = lazy {
      SyncedDataDao_Impl(this)
  }

  private val _familyAppsDao: Lazy<FamilyAppsDao> = lazy {
      FamilyAppsDao_Impl(this)
  }
}
