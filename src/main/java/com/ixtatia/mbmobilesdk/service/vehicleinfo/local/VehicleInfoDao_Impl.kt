/*
 * Stores vehicle records and their dealer data in four SQLite tables and reads them back:
 * vehicle_info, vehicle_dealer, dealer_opening_day and dealer_day_period. Writes go through four
 * insert adapters that bind each entity field to one positional parameter of an INSERT OR REPLACE
 * statement, turning nulls into SQL NULL and booleans into 1 or 0. Reads scan vehicle_info twice.
 * The first pass gathers fin_or_vin keys, then a chain of private fetchers loads dealers, their
 * opening days and each day's periods by key, and the second pass builds CombinedVehicleInfo
 * objects around the filled lists. Blocking calls run inside a transaction through
 * performBlocking, while the Flow variants rerun the same read whenever any of the four tables
 * changes.
 */
package com.ixtatia.mbmobilesdk.service.vehicleinfo.local

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.CombinedDealerOpeningDay
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.CombinedVehicleDealer
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.CombinedVehicleInfo
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.DealerDayPeriod
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.DealerOpeningDay
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.VehicleDealer
import com.ixtatia.mbmobilesdk.service.vehicleinfo.local.entity.VehicleInfo
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Room implementation of VehicleInfoDao bound to one RoomDatabase. The adapters are built once in
 * init and reused by every insert. Each query method prepares and closes its own statement on the
 * connection handed to it by performBlocking or createFlow, so no statement outlives a single call
 * and the object keeps no cursor state between calls.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
    "REMOVAL"])
public class VehicleInfoDao_Impl(
  __db: RoomDatabase,
) : VehicleInfoDao() {
  /**
   * Database that every method borrows connections from. performBlocking and createFlow take it to
   * obtain a connection and to open the transaction around the work.
   */
  private val __db: RoomDatabase

  /**
   * Writer for vehicle_info rows, one per VehicleInfo. Its INSERT names 27 columns in the same
   * order that bind fills them, so parameter n always lands in the nth named column; adding a
   * column means changing both the SQL text and bind together.
   */
  private val __insertAdapterOfVehicleInfo: EntityInsertAdapter<VehicleInfo>

  /**
   * Writer for vehicle_dealer rows. Its 28 parameters follow the column list in the SQL text,
   * ending with unique_dealer_id and fin_or_vin, which the readers use as link keys.
   */
  private val __insertAdapterOfVehicleDealer: EntityInsertAdapter<VehicleDealer>

  /**
   * Writer for dealer_opening_day rows. The entity's dealerId and dayId become the dealer_id and
   * id columns that the readers match against.
   */
  private val __insertAdapterOfDealerOpeningDay: EntityInsertAdapter<DealerOpeningDay>

  /**
   * Writer for dealer_day_period rows. Its day_id column ties each period to the id of an opening
   * day.
   */
  private val __insertAdapterOfDealerDayPeriod: EntityInsertAdapter<DealerDayPeriod>

  /**
   * Assigns the database and then builds the four adapters. Each adapter only supplies its SQL
   * text and a bind function; EntityInsertAdapter runs the statement for each element passed to
   * insert.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfVehicleInfo = object : EntityInsertAdapter<VehicleInfo>() {
      // OR REPLACE means a row that collides with an existing row on a primary or unique key
      // overwrites it instead of failing. Inserting a vehicle that is already stored therefore
      // refreshes it rather than raising a constraint error.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `vehicle_info` (`fin_or_vin`,`vin`,`fin`,`licensePlate`,`model`,`assignment_state`,`trust_level`,`baumuster`,`carline`,`vehicle_connectivity`,`can_receive_vAC`,`vehicle_segment`,`is_owner`,`indicator_imageUrl`,`temporarily_accessible`,`accessible_until`,`profile_sync_support`,`authorization_type`,`paint_code`,`paint_description`,`upholstery_code`,`upholstery_description`,`line_code`,`line_description`,`fleet_id`,`user_manual_pdf_url`,`user_manual_oom_url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds one VehicleInfo to parameters 1 to 27, which are 1-based. finOrVin is bound directly
      // because the entity field is non-null. Every other field is checked first and bound as NULL
      // when absent, so a null field stores NULL in its column.
      protected override fun bind(statement: SQLiteStatement, entity: VehicleInfo) {
        statement.bindText(1, entity.finOrVin)
        val _tmpVin: String? = entity.vin
        if (_tmpVin == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpVin)
        }
        val _tmpFin: String? = entity.fin
        if (_tmpFin == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpFin)
        }
        val _tmpLicensePlate: String? = entity.licensePlate
        if (_tmpLicensePlate == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLicensePlate)
        }
        val _tmpModel: String? = entity.model
        if (_tmpModel == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpModel)
        }
        val _tmpAssignmentState: String? = entity.assignmentState
        if (_tmpAssignmentState == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpAssignmentState)
        }
        // trust_level is an Int in the entity, but SQLite integers are bound as Long; toLong
        // widens without loss, so 3 is stored as 3.
        val _tmpTrustLevel: Int? = entity.trustLevel
        if (_tmpTrustLevel == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpTrustLevel.toLong())
        }
        val _tmpBaumuster: String? = entity.baumuster
        if (_tmpBaumuster == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpBaumuster)
        }
        val _tmpCarline: String? = entity.carline
        if (_tmpCarline == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpCarline)
        }
        val _tmpVehicleConnectivity: String? = entity.vehicleConnectivity
        if (_tmpVehicleConnectivity == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpVehicleConnectivity)
        }
        // A nullable Boolean becomes 1, 0 or NULL, so true, false and unknown all survive the
        // round trip. When read back, any non-zero value turns into true again.
        val _tmp: Int? = entity.canReceiveVAC?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp.toLong())
        }
        val _tmpVehicleSegment: String? = entity.vehicleSegment
        if (_tmpVehicleSegment == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpVehicleSegment)
        }
        val _tmp_1: Int? = entity.isOwner?.let { if (it) 1 else 0 }
        if (_tmp_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_1.toLong())
        }
        val _tmpIndicatorImageUrl: String? = entity.indicatorImageUrl
        if (_tmpIndicatorImageUrl == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpIndicatorImageUrl)
        }
        val _tmp_2: Int? = entity.temporarilyAccessible?.let { if (it) 1 else 0 }
        if (_tmp_2 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_2.toLong())
        }
        // accessible_until is already a Long in the entity and is bound unchanged, with no
        // conversion of units.
        val _tmpAccessibleUntil: Long? = entity.accessibleUntil
        if (_tmpAccessibleUntil == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpAccessibleUntil)
        }
        val _tmpProfileSyncSupport: String? = entity.profileSyncSupport
        if (_tmpProfileSyncSupport == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpProfileSyncSupport)
        }
        val _tmpAuthorizationType: String? = entity.authorizationType
        if (_tmpAuthorizationType == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpAuthorizationType)
        }
        val _tmpPaintCode: String? = entity.paintCode
        if (_tmpPaintCode == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpPaintCode)
        }
        val _tmpPaintDescription: String? = entity.paintDescription
        if (_tmpPaintDescription == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpPaintDescription)
        }
        val _tmpUpholsteryCode: String? = entity.upholsteryCode
        if (_tmpUpholsteryCode == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpUpholsteryCode)
        }
        val _tmpUpholsteryDescription: String? = entity.upholsteryDescription
        if (_tmpUpholsteryDescription == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpUpholsteryDescription)
        }
        val _tmpLineCode: String? = entity.lineCode
        if (_tmpLineCode == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpLineCode)
        }
        val _tmpLineDescription: String? = entity.lineDescription
        if (_tmpLineDescription == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpLineDescription)
        }
        // fleet_id follows the same Int-to-Long widening as trust_level; it is narrowed back to
        // Int when read.
        val _tmpFleetId: Int? = entity.fleetId
        if (_tmpFleetId == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmpFleetId.toLong())
        }
        val _tmpUserManualPdfUrl: String? = entity.userManualPdfUrl
        if (_tmpUserManualPdfUrl == null) {
          statement.bindNull(26)
        } else {
          statement.bindText(26, _tmpUserManualPdfUrl)
        }
        val _tmpUserManualOomUrl: String? = entity.userManualOomUrl
        if (_tmpUserManualOomUrl == null) {
          statement.bindNull(27)
        } else {
          statement.bindText(27, _tmpUserManualOomUrl)
        }
      }
    }
    // Same binding pattern for vehicle_dealer. dealerId, role, uniqueId and finOrVin are bound
    // with no null check, which requires them to be non-null on the entity; all other fields may
    // be NULL.
    this.__insertAdapterOfVehicleDealer = object : EntityInsertAdapter<VehicleDealer>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `vehicle_dealer` (`dealer_id`,`role`,`updated_at`,`merchant_id`,`name`,`legal_name`,`status_name`,`name_addition`,`street`,`addressAddition`,`zipCode`,`city`,`district`,`countryIsoCode`,`fax`,`email`,`website`,`facebook`,`mobile`,`google_plus`,`twitter`,`phone`,`region`,`sub_region`,`latitude`,`longitude`,`unique_dealer_id`,`fin_or_vin`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VehicleDealer) {
        statement.bindText(1, entity.dealerId)
        statement.bindText(2, entity.role)
        val _tmpUpdatedAt: Long? = entity.updatedAt
        if (_tmpUpdatedAt == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpUpdatedAt)
        }
        val _tmpMerchantId: String? = entity.merchantId
        if (_tmpMerchantId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpMerchantId)
        }
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpName)
        }
        val _tmpLegalName: String? = entity.legalName
        if (_tmpLegalName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLegalName)
        }
        val _tmpStatusName: String? = entity.statusName
        if (_tmpStatusName == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpStatusName)
        }
        val _tmpNameAddition: String? = entity.nameAddition
        if (_tmpNameAddition == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpNameAddition)
        }
        val _tmpStreet: String? = entity.street
        if (_tmpStreet == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpStreet)
        }
        val _tmpAddressAddition: String? = entity.addressAddition
        if (_tmpAddressAddition == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpAddressAddition)
        }
        val _tmpZipCode: String? = entity.zipCode
        if (_tmpZipCode == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpZipCode)
        }
        val _tmpCity: String? = entity.city
        if (_tmpCity == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpCity)
        }
        val _tmpDistrict: String? = entity.district
        if (_tmpDistrict == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDistrict)
        }
        val _tmpCountryIsoCode: String? = entity.countryIsoCode
        if (_tmpCountryIsoCode == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpCountryIsoCode)
        }
        val _tmpFax: String? = entity.fax
        if (_tmpFax == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpFax)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpEmail)
        }
        val _tmpWebsite: String? = entity.website
        if (_tmpWebsite == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpWebsite)
        }
        val _tmpFacebook: String? = entity.facebook
        if (_tmpFacebook == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpFacebook)
        }
        val _tmpMobile: String? = entity.mobile
        if (_tmpMobile == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpMobile)
        }
        val _tmpGooglePlus: String? = entity.googlePlus
        if (_tmpGooglePlus == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpGooglePlus)
        }
        val _tmpTwitter: String? = entity.twitter
        if (_tmpTwitter == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpTwitter)
        }
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpPhone)
        }
        val _tmpRegion: String? = entity.region
        if (_tmpRegion == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpRegion)
        }
        val _tmpSubRegion: String? = entity.subRegion
        if (_tmpSubRegion == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpSubRegion)
        }
        // Coordinates are bound with bindDouble and read back with getDouble, so they keep double
        // precision across the round trip.
        val _tmpLatitude: Double? = entity.latitude
        if (_tmpLatitude == null) {
          statement.bindNull(25)
        } else {
          statement.bindDouble(25, _tmpLatitude)
        }
        val _tmpLongitude: Double? = entity.longitude
        if (_tmpLongitude == null) {
          statement.bindNull(26)
        } else {
          statement.bindDouble(26, _tmpLongitude)
        }
        // uniqueId and finOrVin fill the last two columns, unique_dealer_id and fin_or_vin.
        // fin_or_vin is what the readers match against vehicle_info.fin_or_vin to attach this
        // dealer to its vehicle. unique_dealer_id is matched against dealer_opening_day.dealer_id
        // to find the dealer's days.
        statement.bindText(27, entity.uniqueId)
        statement.bindText(28, entity.finOrVin)
      }
    }
    this.__insertAdapterOfDealerOpeningDay = object : EntityInsertAdapter<DealerOpeningDay>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `dealer_opening_day` (`status`,`dealer_id`,`name`,`id`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DealerOpeningDay) {
        // Only status may be NULL for an opening day; the other three values are bound as plain
        // text.
        val _tmpStatus: String? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpStatus)
        }
        statement.bindText(2, entity.dealerId)
        statement.bindText(3, entity.name)
        // entity.dayId goes into the column called id, not into one called day_id; only
        // dealer_day_period has a day_id column, and that column refers back to this id.
        statement.bindText(4, entity.dayId)
      }
    }
    this.__insertAdapterOfDealerDayPeriod = object : EntityInsertAdapter<DealerDayPeriod>() {
      // The id parameter passes through nullif(?, 0), so an entity id of 0 is stored as NULL. For
      // an INTEGER PRIMARY KEY column, SQLite then assigns a fresh id. Any other value, such as 7,
      // is written as 7 and, through OR REPLACE, overwrites an existing period with that id.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `dealer_day_period` (`from`,`until`,`id`,`day_id`) VALUES (?,?,nullif(?, 0),?)"

      protected override fun bind(statement: SQLiteStatement, entity: DealerDayPeriod) {
        val _tmpFrom: String? = entity.from
        if (_tmpFrom == null) {
          statement.bindNull(1)
        } else {
          statement.bindText(1, _tmpFrom)
        }
        val _tmpUntil: String? = entity.until
        if (_tmpUntil == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpUntil)
        }
        // id is a non-null Int, so 0 is the only value that reaches the database as NULL. dayId
        // must hold the id of an opening day for the period to be found by the readers.
        statement.bindLong(3, entity.id.toLong())
        statement.bindText(4, entity.dayId)
      }
    }
  }

  /**
   * Writes all four lists in one writable transaction, because read-only is false and
   * in-transaction is true. Either every row is stored or, when any insert throws, none are. The
   * order runs vehicle, dealer, opening day, period, from parent to child along the keys the
   * readers follow. An empty list inserts nothing for its table. The lists are not checked against
   * one another. A dealer whose fin_or_vin matches no vehicle row is still written, but none of
   * the loaders here ever reaches it.
   */
  public override fun insertVehicleInfo(
    vehicleInfo: List<VehicleInfo>,
    vehicleDealers: List<VehicleDealer>,
    merchantOpeningDays: List<DealerOpeningDay>,
    merchantDayPeriods: List<DealerDayPeriod>,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfVehicleInfo.insert(_connection, vehicleInfo)
    __insertAdapterOfVehicleDealer.insert(_connection, vehicleDealers)
    __insertAdapterOfDealerOpeningDay.insert(_connection, merchantOpeningDays)
    __insertAdapterOfDealerDayPeriod.insert(_connection, merchantDayPeriods)
  }

  /**
   * Runs the inherited clearAllAndInsertVehicleInfo inside one writable transaction. The
   * connection argument is ignored. Whatever the inherited method does happens inside this
   * transaction, so an exception thrown from it rolls back all work done there and leaves the
   * stored data as it was before the call.
   */
  public override fun clearAllAndInsertVehicleInfo(
    vehicleInfo: List<VehicleInfo>,
    vehicleDealers: List<VehicleDealer>,
    merchantOpeningDays: List<DealerOpeningDay>,
    merchantDayPeriods: List<DealerDayPeriod>,
  ): Unit = performBlocking(__db, false, true) { _ ->
    super@VehicleInfoDao_Impl.clearAllAndInsertVehicleInfo(vehicleInfo, vehicleDealers,
        merchantOpeningDays, merchantDayPeriods)
  }

  /**
   * Returns every vehicle together with its dealers, their opening days and each day's periods.
   * Everything runs in one read-only transaction, so the repeated scans of the same statement and
   * the nested dealer queries all see the same data. An empty vehicle_info table yields an empty
   * list and runs no dealer query, because the fetchers return at once on an empty key map.
   */
  public override fun load(): List<CombinedVehicleInfo> {
    val _sql: String = "SELECT * FROM vehicle_info"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SELECT * leaves the column order to the table definition, so each index is looked up by
        // name. getColumnIndexOrThrow fails the whole call if a column is missing from the result,
        // for instance when the table lacks one of these columns.
        val _cursorIndexOfFinOrVin: Int = getColumnIndexOrThrow(_stmt, "fin_or_vin")
        val _cursorIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
        val _cursorIndexOfFin: Int = getColumnIndexOrThrow(_stmt, "fin")
        val _cursorIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "licensePlate")
        val _cursorIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _cursorIndexOfAssignmentState: Int = getColumnIndexOrThrow(_stmt, "assignment_state")
        val _cursorIndexOfTrustLevel: Int = getColumnIndexOrThrow(_stmt, "trust_level")
        val _cursorIndexOfBaumuster: Int = getColumnIndexOrThrow(_stmt, "baumuster")
        val _cursorIndexOfCarline: Int = getColumnIndexOrThrow(_stmt, "carline")
        val _cursorIndexOfVehicleConnectivity: Int = getColumnIndexOrThrow(_stmt,
            "vehicle_connectivity")
        val _cursorIndexOfCanReceiveVAC: Int = getColumnIndexOrThrow(_stmt, "can_receive_vAC")
        val _cursorIndexOfVehicleSegment: Int = getColumnIndexOrThrow(_stmt, "vehicle_segment")
        val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "is_owner")
        val _cursorIndexOfIndicatorImageUrl: Int = getColumnIndexOrThrow(_stmt,
            "indicator_imageUrl")
        val _cursorIndexOfTemporarilyAccessible: Int = getColumnIndexOrThrow(_stmt,
            "temporarily_accessible")
        val _cursorIndexOfAccessibleUntil: Int = getColumnIndexOrThrow(_stmt, "accessible_until")
        val _cursorIndexOfProfileSyncSupport: Int = getColumnIndexOrThrow(_stmt,
            "profile_sync_support")
        val _cursorIndexOfAuthorizationType: Int = getColumnIndexOrThrow(_stmt,
            "authorization_type")
        val _cursorIndexOfPaintCode: Int = getColumnIndexOrThrow(_stmt, "paint_code")
        val _cursorIndexOfPaintDescription: Int = getColumnIndexOrThrow(_stmt, "paint_description")
        val _cursorIndexOfUpholsteryCode: Int = getColumnIndexOrThrow(_stmt, "upholstery_code")
        val _cursorIndexOfUpholsteryDescription: Int = getColumnIndexOrThrow(_stmt,
            "upholstery_description")
        val _cursorIndexOfLineCode: Int = getColumnIndexOrThrow(_stmt, "line_code")
        val _cursorIndexOfLineDescription: Int = getColumnIndexOrThrow(_stmt, "line_description")
        val _cursorIndexOfFleetId: Int = getColumnIndexOrThrow(_stmt, "fleet_id")
        val _cursorIndexOfUserManualPdfUrl: Int = getColumnIndexOrThrow(_stmt, "user_manual_pdf_url")
        val _cursorIndexOfUserManualOomUrl: Int = getColumnIndexOrThrow(_stmt, "user_manual_oom_url")
        // Maps each vehicle's fin_or_vin to the list that will hold its dealers. The lists start
        // empty and are filled in place by fetchCombinedVehicleDealers. The second pass then hands
        // these same list objects to the results.
        val _collectionListVehiclesDealer: ArrayMap<String, MutableList<CombinedVehicleDealer>> =
            ArrayMap<String, MutableList<CombinedVehicleDealer>>()
        // First pass over the rows: each distinct key is registered once. The containsKey check
        // stops a later row with the same fin_or_vin from replacing a list that is already stored,
        // so rows sharing a key share one list.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_cursorIndexOfFinOrVin)
          if (!_collectionListVehiclesDealer.containsKey(_key)) {
            _collectionListVehiclesDealer.put(_key, mutableListOf<CombinedVehicleDealer>())
          }
        }
        // reset rewinds the statement so the same rows can be stepped again without preparing the
        // query a second time. Bound parameters survive the reset, which matters for the variants
        // that bind a fin_or_vin.
        _stmt.reset()
        // Runs before the second pass, so that each vehicle is built around a dealer list that is
        // already complete, with the nested opening days and periods filled as well.
        fetchCombinedVehicleDealers(_connection, _collectionListVehiclesDealer)
        val _result: MutableList<CombinedVehicleInfo> = mutableListOf<CombinedVehicleInfo>()
        // Second pass: one CombinedVehicleInfo per row, in the order SQLite returns the rows. That
        // order is not fixed, because the query has no ORDER BY.
        while (_stmt.step()) {
          val _item: CombinedVehicleInfo
          val _tmpFinOrVin: String
          _tmpFinOrVin = _stmt.getText(_cursorIndexOfFinOrVin)
          val _tmpVin: String?
          if (_stmt.isNull(_cursorIndexOfVin)) {
            _tmpVin = null
          } else {
            _tmpVin = _stmt.getText(_cursorIndexOfVin)
          }
          val _tmpFin: String?
          if (_stmt.isNull(_cursorIndexOfFin)) {
            _tmpFin = null
          } else {
            _tmpFin = _stmt.getText(_cursorIndexOfFin)
          }
          val _tmpLicensePlate: String?
          if (_stmt.isNull(_cursorIndexOfLicensePlate)) {
            _tmpLicensePlate = null
          } else {
            _tmpLicensePlate = _stmt.getText(_cursorIndexOfLicensePlate)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_cursorIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_cursorIndexOfModel)
          }
          val _tmpAssignmentState: String?
          if (_stmt.isNull(_cursorIndexOfAssignmentState)) {
            _tmpAssignmentState = null
          } else {
            _tmpAssignmentState = _stmt.getText(_cursorIndexOfAssignmentState)
          }
          val _tmpTrustLevel: Int?
          if (_stmt.isNull(_cursorIndexOfTrustLevel)) {
            _tmpTrustLevel = null
          } else {
            // getLong followed by toInt keeps only the low 32 bits. A stored 5 comes back as 5,
            // while a stored value beyond Int range would wrap to a different number.
            _tmpTrustLevel = _stmt.getLong(_cursorIndexOfTrustLevel).toInt()
          }
          val _tmpBaumuster: String?
          if (_stmt.isNull(_cursorIndexOfBaumuster)) {
            _tmpBaumuster = null
          } else {
            _tmpBaumuster = _stmt.getText(_cursorIndexOfBaumuster)
          }
          val _tmpCarline: String?
          if (_stmt.isNull(_cursorIndexOfCarline)) {
            _tmpCarline = null
          } else {
            _tmpCarline = _stmt.getText(_cursorIndexOfCarline)
          }
          val _tmpVehicleConnectivity: String?
          if (_stmt.isNull(_cursorIndexOfVehicleConnectivity)) {
            _tmpVehicleConnectivity = null
          } else {
            _tmpVehicleConnectivity = _stmt.getText(_cursorIndexOfVehicleConnectivity)
          }
          val _tmpCanReceiveVAC: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfCanReceiveVAC)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfCanReceiveVAC).toInt()
          }
          // The Boolean comes back from the integer column: NULL stays null, 0 becomes false, and
          // any other number, whether 1 or 2, becomes true.
          _tmpCanReceiveVAC = _tmp?.let { it != 0 }
          val _tmpVehicleSegment: String?
          if (_stmt.isNull(_cursorIndexOfVehicleSegment)) {
            _tmpVehicleSegment = null
          } else {
            _tmpVehicleSegment = _stmt.getText(_cursorIndexOfVehicleSegment)
          }
          val _tmpIsOwner: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_cursorIndexOfIsOwner)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_cursorIndexOfIsOwner).toInt()
          }
          _tmpIsOwner = _tmp_1?.let { it != 0 }
          val _tmpIndicatorImageUrl: String?
          if (_stmt.isNull(_cursorIndexOfIndicatorImageUrl)) {
            _tmpIndicatorImageUrl = null
          } else {
            _tmpIndicatorImageUrl = _stmt.getText(_cursorIndexOfIndicatorImageUrl)
          }
          val _tmpTemporarilyAccessible: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_cursorIndexOfTemporarilyAccessible)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_cursorIndexOfTemporarilyAccessible).toInt()
          }
          _tmpTemporarilyAccessible = _tmp_2?.let { it != 0 }
          val _tmpAccessibleUntil: Long?
          if (_stmt.isNull(_cursorIndexOfAccessibleUntil)) {
            _tmpAccessibleUntil = null
          } else {
            _tmpAccessibleUntil = _stmt.getLong(_cursorIndexOfAccessibleUntil)
          }
          val _tmpProfileSyncSupport: String?
          if (_stmt.isNull(_cursorIndexOfProfileSyncSupport)) {
            _tmpProfileSyncSupport = null
          } else {
            _tmpProfileSyncSupport = _stmt.getText(_cursorIndexOfProfileSyncSupport)
          }
          val _tmpAuthorizationType: String?
          if (_stmt.isNull(_cursorIndexOfAuthorizationType)) {
            _tmpAuthorizationType = null
          } else {
            _tmpAuthorizationType = _stmt.getText(_cursorIndexOfAuthorizationType)
          }
          val _tmpPaintCode: String?
          if (_stmt.isNull(_cursorIndexOfPaintCode)) {
            _tmpPaintCode = null
          } else {
            _tmpPaintCode = _stmt.getText(_cursorIndexOfPaintCode)
          }
          val _tmpPaintDescription: String?
          if (_stmt.isNull(_cursorIndexOfPaintDescription)) {
            _tmpPaintDescription = null
          } else {
            _tmpPaintDescription = _stmt.getText(_cursorIndexOfPaintDescription)
          }
          val _tmpUpholsteryCode: String?
          if (_stmt.isNull(_cursorIndexOfUpholsteryCode)) {
            _tmpUpholsteryCode = null
          } else {
            _tmpUpholsteryCode = _stmt.getText(_cursorIndexOfUpholsteryCode)
          }
          val _tmpUpholsteryDescription: String?
          if (_stmt.isNull(_cursorIndexOfUpholsteryDescription)) {
            _tmpUpholsteryDescription = null
          } else {
            _tmpUpholsteryDescription = _stmt.getText(_cursorIndexOfUpholsteryDescription)
          }
          val _tmpLineCode: String?
          if (_stmt.isNull(_cursorIndexOfLineCode)) {
            _tmpLineCode = null
          } else {
            _tmpLineCode = _stmt.getText(_cursorIndexOfLineCode)
          }
          val _tmpLineDescription: String?
          if (_stmt.isNull(_cursorIndexOfLineDescription)) {
            _tmpLineDescription = null
          } else {
            _tmpLineDescription = _stmt.getText(_cursorIndexOfLineDescription)
          }
          val _tmpFleetId: Int?
          if (_stmt.isNull(_cursorIndexOfFleetId)) {
            _tmpFleetId = null
          } else {
            _tmpFleetId = _stmt.getLong(_cursorIndexOfFleetId).toInt()
          }
          val _tmpUserManualPdfUrl: String?
          if (_stmt.isNull(_cursorIndexOfUserManualPdfUrl)) {
            _tmpUserManualPdfUrl = null
          } else {
            _tmpUserManualPdfUrl = _stmt.getText(_cursorIndexOfUserManualPdfUrl)
          }
          val _tmpUserManualOomUrl: String?
          if (_stmt.isNull(_cursorIndexOfUserManualOomUrl)) {
            _tmpUserManualOomUrl = null
          } else {
            _tmpUserManualOomUrl = _stmt.getText(_cursorIndexOfUserManualOomUrl)
          }
          // getValue cannot miss here, because the first pass put every fin_or_vin from this same
          // statement into the map. The read-only transaction keeps the rows unchanged between the
          // passes. A vehicle without dealer rows gets the empty list created in that first pass.
          _item =
              CombinedVehicleInfo(VehicleInfo(_tmpFinOrVin,_tmpVin,_tmpFin,_tmpLicensePlate,_tmpModel,_tmpAssignmentState,_tmpTrustLevel,_tmpBaumuster,_tmpCarline,_tmpVehicleConnectivity,_tmpCanReceiveVAC,_tmpVehicleSegment,_tmpIsOwner,_tmpIndicatorImageUrl,_tmpTemporarilyAccessible,_tmpAccessibleUntil,_tmpProfileSyncSupport,_tmpAuthorizationType,_tmpPaintCode,_tmpPaintDescription,_tmpUpholsteryCode,_tmpUpholsteryDescription,_tmpLineCode,_tmpLineDescription,_tmpFleetId,_tmpUserManualPdfUrl,_tmpUserManualOomUrl),
                  _collectionListVehiclesDealer.getValue(_stmt.getText(_cursorIndexOfFinOrVin)))
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup, a nested fetch or
        // an entity constructor throws.
        _stmt.close()
      }
    }
  }

  /**
   * Same two-pass read as load, but returned as a Flow. The query reruns whenever any of the four
   * listed tables changes, so editing a single day period emits the whole vehicle list again. The
   * true argument runs each rerun in a transaction, which gives every emission one consistent view
   * of all four tables.
   */
  public override fun loadAsFlow(): Flow<List<CombinedVehicleInfo>> {
    val _sql: String = "SELECT * FROM vehicle_info"
    // The list names every table that the nested fetchers read. A change to a table left off the
    // list would not trigger a new emission, even though it alters the result.
    return createFlow(__db, true, arrayOf(
        "dealer_day_period",
        "dealer_opening_day",
        "vehicle_dealer",
        "vehicle_info"
    )) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indices are resolved again on each emission rather than cached, because the
        // statement is prepared afresh each time the block runs.
        val _cursorIndexOfFinOrVin: Int = getColumnIndexOrThrow(_stmt, "fin_or_vin")
        val _cursorIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
        val _cursorIndexOfFin: Int = getColumnIndexOrThrow(_stmt, "fin")
        val _cursorIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "licensePlate")
        val _cursorIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _cursorIndexOfAssignmentState: Int = getColumnIndexOrThrow(_stmt, "assignment_state")
        val _cursorIndexOfTrustLevel: Int = getColumnIndexOrThrow(_stmt, "trust_level")
        val _cursorIndexOfBaumuster: Int = getColumnIndexOrThrow(_stmt, "baumuster")
        val _cursorIndexOfCarline: Int = getColumnIndexOrThrow(_stmt, "carline")
        val _cursorIndexOfVehicleConnectivity: Int = getColumnIndexOrThrow(_stmt,
            "vehicle_connectivity")
        val _cursorIndexOfCanReceiveVAC: Int = getColumnIndexOrThrow(_stmt, "can_receive_vAC")
        val _cursorIndexOfVehicleSegment: Int = getColumnIndexOrThrow(_stmt, "vehicle_segment")
        val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "is_owner")
        val _cursorIndexOfIndicatorImageUrl: Int = getColumnIndexOrThrow(_stmt,
            "indicator_imageUrl")
        val _cursorIndexOfTemporarilyAccessible: Int = getColumnIndexOrThrow(_stmt,
            "temporarily_accessible")
        val _cursorIndexOfAccessibleUntil: Int = getColumnIndexOrThrow(_stmt, "accessible_until")
        val _cursorIndexOfProfileSyncSupport: Int = getColumnIndexOrThrow(_stmt,
            "profile_sync_support")
        val _cursorIndexOfAuthorizationType: Int = getColumnIndexOrThrow(_stmt,
            "authorization_type")
        val _cursorIndexOfPaintCode: Int = getColumnIndexOrThrow(_stmt, "paint_code")
        val _cursorIndexOfPaintDescription: Int = getColumnIndexOrThrow(_stmt, "paint_description")
        val _cursorIndexOfUpholsteryCode: Int = getColumnIndexOrThrow(_stmt, "upholstery_code")
        val _cursorIndexOfUpholsteryDescription: Int = getColumnIndexOrThrow(_stmt,
            "upholstery_description")
        val _cursorIndexOfLineCode: Int = getColumnIndexOrThrow(_stmt, "line_code")
        val _cursorIndexOfLineDescription: Int = getColumnIndexOrThrow(_stmt, "line_description")
        val _cursorIndexOfFleetId: Int = getColumnIndexOrThrow(_stmt, "fleet_id")
        val _cursorIndexOfUserManualPdfUrl: Int = getColumnIndexOrThrow(_stmt, "user_manual_pdf_url")
        val _cursorIndexOfUserManualOomUrl: Int = getColumnIndexOrThrow(_stmt, "user_manual_oom_url")
        // A new key map is created for each emission, so lists from an earlier emission are never
        // reused or mutated later.
        val _collectionListVehiclesDealer: ArrayMap<String, MutableList<CombinedVehicleDealer>> =
            ArrayMap<String, MutableList<CombinedVehicleDealer>>()
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_cursorIndexOfFinOrVin)
          if (!_collectionListVehiclesDealer.containsKey(_key)) {
            _collectionListVehiclesDealer.put(_key, mutableListOf<CombinedVehicleDealer>())
          }
        }
        _stmt.reset()
        // As in load, dealers must be fetched before the second pass, because each result takes
        // its finished list from the map when it is constructed.
        fetchCombinedVehicleDealers(_connection, _collectionListVehiclesDealer)
        val _result: MutableList<CombinedVehicleInfo> = mutableListOf<CombinedVehicleInfo>()
        while (_stmt.step()) {
          val _item: CombinedVehicleInfo
          val _tmpFinOrVin: String
          _tmpFinOrVin = _stmt.getText(_cursorIndexOfFinOrVin)
          val _tmpVin: String?
          if (_stmt.isNull(_cursorIndexOfVin)) {
            _tmpVin = null
          } else {
            _tmpVin = _stmt.getText(_cursorIndexOfVin)
          }
          val _tmpFin: String?
          if (_stmt.isNull(_cursorIndexOfFin)) {
            _tmpFin = null
          } else {
            _tmpFin = _stmt.getText(_cursorIndexOfFin)
          }
          val _tmpLicensePlate: String?
          if (_stmt.isNull(_cursorIndexOfLicensePlate)) {
            _tmpLicensePlate = null
          } else {
            _tmpLicensePlate = _stmt.getText(_cursorIndexOfLicensePlate)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_cursorIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_cursorIndexOfModel)
          }
          val _tmpAssignmentState: String?
          if (_stmt.isNull(_cursorIndexOfAssignmentState)) {
            _tmpAssignmentState = null
          } else {
            _tmpAssignmentState = _stmt.getText(_cursorIndexOfAssignmentState)
          }
          val _tmpTrustLevel: Int?
          if (_stmt.isNull(_cursorIndexOfTrustLevel)) {
            _tmpTrustLevel = null
          } else {
            _tmpTrustLevel = _stmt.getLong(_cursorIndexOfTrustLevel).toInt()
          }
          val _tmpBaumuster: String?
          if (_stmt.isNull(_cursorIndexOfBaumuster)) {
            _tmpBaumuster = null
          } else {
            _tmpBaumuster = _stmt.getText(_cursorIndexOfBaumuster)
          }
          val _tmpCarline: String?
          if (_stmt.isNull(_cursorIndexOfCarline)) {
            _tmpCarline = null
          } else {
            _tmpCarline = _stmt.getText(_cursorIndexOfCarline)
          }
          val _tmpVehicleConnectivity: String?
          if (_stmt.isNull(_cursorIndexOfVehicleConnectivity)) {
            _tmpVehicleConnectivity = null
          } else {
            _tmpVehicleConnectivity = _stmt.getText(_cursorIndexOfVehicleConnectivity)
          }
          val _tmpCanReceiveVAC: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfCanReceiveVAC)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfCanReceiveVAC).toInt()
          }
          _tmpCanReceiveVAC = _tmp?.let { it != 0 }
          val _tmpVehicleSegment: String?
          if (_stmt.isNull(_cursorIndexOfVehicleSegment)) {
            _tmpVehicleSegment = null
          } else {
            _tmpVehicleSegment = _stmt.getText(_cursorIndexOfVehicleSegment)
          }
          val _tmpIsOwner: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_cursorIndexOfIsOwner)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_cursorIndexOfIsOwner).toInt()
          }
          _tmpIsOwner = _tmp_1?.let { it != 0 }
          val _tmpIndicatorImageUrl: String?
          if (_stmt.isNull(_cursorIndexOfIndicatorImageUrl)) {
            _tmpIndicatorImageUrl = null
          } else {
            _tmpIndicatorImageUrl = _stmt.getText(_cursorIndexOfIndicatorImageUrl)
          }
          val _tmpTemporarilyAccessible: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_cursorIndexOfTemporarilyAccessible)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_cursorIndexOfTemporarilyAccessible).toInt()
          }
          _tmpTemporarilyAccessible = _tmp_2?.let { it != 0 }
          val _tmpAccessibleUntil: Long?
          if (_stmt.isNull(_cursorIndexOfAccessibleUntil)) {
            _tmpAccessibleUntil = null
          } else {
            _tmpAccessibleUntil = _stmt.getLong(_cursorIndexOfAccessibleUntil)
          }
          val _tmpProfileSyncSupport: String?
          if (_stmt.isNull(_cursorIndexOfProfileSyncSupport)) {
            _tmpProfileSyncSupport = null
          } else {
            _tmpProfileSyncSupport = _stmt.getText(_cursorIndexOfProfileSyncSupport)
          }
          val _tmpAuthorizationType: String?
          if (_stmt.isNull(_cursorIndexOfAuthorizationType)) {
            _tmpAuthorizationType = null
          } else {
            _tmpAuthorizationType = _stmt.getText(_cursorIndexOfAuthorizationType)
          }
          val _tmpPaintCode: String?
          if (_stmt.isNull(_cursorIndexOfPaintCode)) {
            _tmpPaintCode = null
          } else {
            _tmpPaintCode = _stmt.getText(_cursorIndexOfPaintCode)
          }
          val _tmpPaintDescription: String?
          if (_stmt.isNull(_cursorIndexOfPaintDescription)) {
            _tmpPaintDescription = null
          } else {
            _tmpPaintDescription = _stmt.getText(_cursorIndexOfPaintDescription)
          }
          val _tmpUpholsteryCode: String?
          if (_stmt.isNull(_cursorIndexOfUpholsteryCode)) {
            _tmpUpholsteryCode = null
          } else {
            _tmpUpholsteryCode = _stmt.getText(_cursorIndexOfUpholsteryCode)
          }
          val _tmpUpholsteryDescription: String?
          if (_stmt.isNull(_cursorIndexOfUpholsteryDescription)) {
            _tmpUpholsteryDescription = null
          } else {
            _tmpUpholsteryDescription = _stmt.getText(_cursorIndexOfUpholsteryDescription)
          }
          val _tmpLineCode: String?
          if (_stmt.isNull(_cursorIndexOfLineCode)) {
            _tmpLineCode = null
          } else {
            _tmpLineCode = _stmt.getText(_cursorIndexOfLineCode)
          }
          val _tmpLineDescription: String?
          if (_stmt.isNull(_cursorIndexOfLineDescription)) {
            _tmpLineDescription = null
          } else {
            _tmpLineDescription = _stmt.getText(_cursorIndexOfLineDescription)
          }
          val _tmpFleetId: Int?
          if (_stmt.isNull(_cursorIndexOfFleetId)) {
            _tmpFleetId = null
          } else {
            _tmpFleetId = _stmt.getLong(_cursorIndexOfFleetId).toInt()
          }
          val _tmpUserManualPdfUrl: String?
          if (_stmt.isNull(_cursorIndexOfUserManualPdfUrl)) {
            _tmpUserManualPdfUrl = null
          } else {
            _tmpUserManualPdfUrl = _stmt.getText(_cursorIndexOfUserManualPdfUrl)
          }
          val _tmpUserManualOomUrl: String?
          if (_stmt.isNull(_cursorIndexOfUserManualOomUrl)) {
            _tmpUserManualOomUrl = null
          } else {
            _tmpUserManualOomUrl = _stmt.getText(_cursorIndexOfUserManualOomUrl)
          }
          _item =
              CombinedVehicleInfo(VehicleInfo(_tmpFinOrVin,_tmpVin,_tmpFin,_tmpLicensePlate,_tmpModel,_tmpAssignmentState,_tmpTrustLevel,_tmpBaumuster,_tmpCarline,_tmpVehicleConnectivity,_tmpCanReceiveVAC,_tmpVehicleSegment,_tmpIsOwner,_tmpIndicatorImageUrl,_tmpTemporarilyAccessible,_tmpAccessibleUntil,_tmpProfileSyncSupport,_tmpAuthorizationType,_tmpPaintCode,_tmpPaintDescription,_tmpUpholsteryCode,_tmpUpholsteryDescription,_tmpLineCode,_tmpLineDescription,_tmpFleetId,_tmpUserManualPdfUrl,_tmpUserManualOomUrl),
                  _collectionListVehiclesDealer.getValue(_stmt.getText(_cursorIndexOfFinOrVin)))
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up one vehicle by exact fin_or_vin, together with its related rows, and returns null
   * when no row matches. With LIMIT 1 the first pass sees at most one key, so the dealer query
   * binds a single parameter.
   */
  public override fun loadVehicleInfoPerVin(finOrVin: String): CombinedVehicleInfo? {
    val _sql: String = "SELECT * FROM vehicle_info WHERE fin_or_vin = ? LIMIT 1"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // finOrVin is the only parameter and is bound before the column lookups; those lookups
        // depend only on the result's columns, not on its rows.
        _stmt.bindText(_argIndex, finOrVin)
        val _cursorIndexOfFinOrVin: Int = getColumnIndexOrThrow(_stmt, "fin_or_vin")
        val _cursorIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
        val _cursorIndexOfFin: Int = getColumnIndexOrThrow(_stmt, "fin")
        val _cursorIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "licensePlate")
        val _cursorIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _cursorIndexOfAssignmentState: Int = getColumnIndexOrThrow(_stmt, "assignment_state")
        val _cursorIndexOfTrustLevel: Int = getColumnIndexOrThrow(_stmt, "trust_level")
        val _cursorIndexOfBaumuster: Int = getColumnIndexOrThrow(_stmt, "baumuster")
        val _cursorIndexOfCarline: Int = getColumnIndexOrThrow(_stmt, "carline")
        val _cursorIndexOfVehicleConnectivity: Int = getColumnIndexOrThrow(_stmt,
            "vehicle_connectivity")
        val _cursorIndexOfCanReceiveVAC: Int = getColumnIndexOrThrow(_stmt, "can_receive_vAC")
        val _cursorIndexOfVehicleSegment: Int = getColumnIndexOrThrow(_stmt, "vehicle_segment")
        val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "is_owner")
        val _cursorIndexOfIndicatorImageUrl: Int = getColumnIndexOrThrow(_stmt,
            "indicator_imageUrl")
        val _cursorIndexOfTemporarilyAccessible: Int = getColumnIndexOrThrow(_stmt,
            "temporarily_accessible")
        val _cursorIndexOfAccessibleUntil: Int = getColumnIndexOrThrow(_stmt, "accessible_until")
        val _cursorIndexOfProfileSyncSupport: Int = getColumnIndexOrThrow(_stmt,
            "profile_sync_support")
        val _cursorIndexOfAuthorizationType: Int = getColumnIndexOrThrow(_stmt,
            "authorization_type")
        val _cursorIndexOfPaintCode: Int = getColumnIndexOrThrow(_stmt, "paint_code")
        val _cursorIndexOfPaintDescription: Int = getColumnIndexOrThrow(_stmt, "paint_description")
        val _cursorIndexOfUpholsteryCode: Int = getColumnIndexOrThrow(_stmt, "upholstery_code")
        val _cursorIndexOfUpholsteryDescription: Int = getColumnIndexOrThrow(_stmt,
            "upholstery_description")
        val _cursorIndexOfLineCode: Int = getColumnIndexOrThrow(_stmt, "line_code")
        val _cursorIndexOfLineDescription: Int = getColumnIndexOrThrow(_stmt, "line_description")
        val _cursorIndexOfFleetId: Int = getColumnIndexOrThrow(_stmt, "fleet_id")
        val _cursorIndexOfUserManualPdfUrl: Int = getColumnIndexOrThrow(_stmt, "user_manual_pdf_url")
        val _cursorIndexOfUserManualOomUrl: Int = getColumnIndexOrThrow(_stmt, "user_manual_oom_url")
        val _collectionListVehiclesDealer: ArrayMap<String, MutableList<CombinedVehicleDealer>> =
            ArrayMap<String, MutableList<CombinedVehicleDealer>>()
        // The two-pass pattern holds even for a single row. The loop registers the key, reset
        // rewinds, and the dealer fetch fills the list before the row is read again.
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_cursorIndexOfFinOrVin)
          if (!_collectionListVehiclesDealer.containsKey(_key)) {
            _collectionListVehiclesDealer.put(_key, mutableListOf<CombinedVehicleDealer>())
          }
        }
        _stmt.reset()
        fetchCombinedVehicleDealers(_connection, _collectionListVehiclesDealer)
        val _result: CombinedVehicleInfo?
        if (_stmt.step()) {
          val _tmpFinOrVin: String
          _tmpFinOrVin = _stmt.getText(_cursorIndexOfFinOrVin)
          val _tmpVin: String?
          if (_stmt.isNull(_cursorIndexOfVin)) {
            _tmpVin = null
          } else {
            _tmpVin = _stmt.getText(_cursorIndexOfVin)
          }
          val _tmpFin: String?
          if (_stmt.isNull(_cursorIndexOfFin)) {
            _tmpFin = null
          } else {
            _tmpFin = _stmt.getText(_cursorIndexOfFin)
          }
          val _tmpLicensePlate: String?
          if (_stmt.isNull(_cursorIndexOfLicensePlate)) {
            _tmpLicensePlate = null
          } else {
            _tmpLicensePlate = _stmt.getText(_cursorIndexOfLicensePlate)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_cursorIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_cursorIndexOfModel)
          }
          val _tmpAssignmentState: String?
          if (_stmt.isNull(_cursorIndexOfAssignmentState)) {
            _tmpAssignmentState = null
          } else {
            _tmpAssignmentState = _stmt.getText(_cursorIndexOfAssignmentState)
          }
          val _tmpTrustLevel: Int?
          if (_stmt.isNull(_cursorIndexOfTrustLevel)) {
            _tmpTrustLevel = null
          } else {
            _tmpTrustLevel = _stmt.getLong(_cursorIndexOfTrustLevel).toInt()
          }
          val _tmpBaumuster: String?
          if (_stmt.isNull(_cursorIndexOfBaumuster)) {
            _tmpBaumuster = null
          } else {
            _tmpBaumuster = _stmt.getText(_cursorIndexOfBaumuster)
          }
          val _tmpCarline: String?
          if (_stmt.isNull(_cursorIndexOfCarline)) {
            _tmpCarline = null
          } else {
            _tmpCarline = _stmt.getText(_cursorIndexOfCarline)
          }
          val _tmpVehicleConnectivity: String?
          if (_stmt.isNull(_cursorIndexOfVehicleConnectivity)) {
            _tmpVehicleConnectivity = null
          } else {
            _tmpVehicleConnectivity = _stmt.getText(_cursorIndexOfVehicleConnectivity)
          }
          val _tmpCanReceiveVAC: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfCanReceiveVAC)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfCanReceiveVAC).toInt()
          }
          _tmpCanReceiveVAC = _tmp?.let { it != 0 }
          val _tmpVehicleSegment: String?
          if (_stmt.isNull(_cursorIndexOfVehicleSegment)) {
            _tmpVehicleSegment = null
          } else {
            _tmpVehicleSegment = _stmt.getText(_cursorIndexOfVehicleSegment)
          }
          val _tmpIsOwner: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_cursorIndexOfIsOwner)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_cursorIndexOfIsOwner).toInt()
          }
          _tmpIsOwner = _tmp_1?.let { it != 0 }
          val _tmpIndicatorImageUrl: String?
          if (_stmt.isNull(_cursorIndexOfIndicatorImageUrl)) {
            _tmpIndicatorImageUrl = null
          } else {
            _tmpIndicatorImageUrl = _stmt.getText(_cursorIndexOfIndicatorImageUrl)
          }
          val _tmpTemporarilyAccessible: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_cursorIndexOfTemporarilyAccessible)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_cursorIndexOfTemporarilyAccessible).toInt()
          }
          _tmpTemporarilyAccessible = _tmp_2?.let { it != 0 }
          val _tmpAccessibleUntil: Long?
          if (_stmt.isNull(_cursorIndexOfAccessibleUntil)) {
            _tmpAccessibleUntil = null
          } else {
            _tmpAccessibleUntil = _stmt.getLong(_cursorIndexOfAccessibleUntil)
          }
          val _tmpProfileSyncSupport: String?
          if (_stmt.isNull(_cursorIndexOfProfileSyncSupport)) {
            _tmpProfileSyncSupport = null
          } else {
            _tmpProfileSyncSupport = _stmt.getText(_cursorIndexOfProfileSyncSupport)
          }
          val _tmpAuthorizationType: String?
          if (_stmt.isNull(_cursorIndexOfAuthorizationType)) {
            _tmpAuthorizationType = null
          } else {
            _tmpAuthorizationType = _stmt.getText(_cursorIndexOfAuthorizationType)
          }
          val _tmpPaintCode: String?
          if (_stmt.isNull(_cursorIndexOfPaintCode)) {
            _tmpPaintCode = null
          } else {
            _tmpPaintCode = _stmt.getText(_cursorIndexOfPaintCode)
          }
          val _tmpPaintDescription: String?
          if (_stmt.isNull(_cursorIndexOfPaintDescription)) {
            _tmpPaintDescription = null
          } else {
            _tmpPaintDescription = _stmt.getText(_cursorIndexOfPaintDescription)
          }
          val _tmpUpholsteryCode: String?
          if (_stmt.isNull(_cursorIndexOfUpholsteryCode)) {
            _tmpUpholsteryCode = null
          } else {
            _tmpUpholsteryCode = _stmt.getText(_cursorIndexOfUpholsteryCode)
          }
          val _tmpUpholsteryDescription: String?
          if (_stmt.isNull(_cursorIndexOfUpholsteryDescription)) {
            _tmpUpholsteryDescription = null
          } else {
            _tmpUpholsteryDescription = _stmt.getText(_cursorIndexOfUpholsteryDescription)
          }
          val _tmpLineCode: String?
          if (_stmt.isNull(_cursorIndexOfLineCode)) {
            _tmpLineCode = null
          } else {
            _tmpLineCode = _stmt.getText(_cursorIndexOfLineCode)
          }
          val _tmpLineDescription: String?
          if (_stmt.isNull(_cursorIndexOfLineDescription)) {
            _tmpLineDescription = null
          } else {
            _tmpLineDescription = _stmt.getText(_cursorIndexOfLineDescription)
          }
          val _tmpFleetId: Int?
          if (_stmt.isNull(_cursorIndexOfFleetId)) {
            _tmpFleetId = null
          } else {
            _tmpFleetId = _stmt.getLong(_cursorIndexOfFleetId).toInt()
          }
          val _tmpUserManualPdfUrl: String?
          if (_stmt.isNull(_cursorIndexOfUserManualPdfUrl)) {
            _tmpUserManualPdfUrl = null
          } else {
            _tmpUserManualPdfUrl = _stmt.getText(_cursorIndexOfUserManualPdfUrl)
          }
          val _tmpUserManualOomUrl: String?
          if (_stmt.isNull(_cursorIndexOfUserManualOomUrl)) {
            _tmpUserManualOomUrl = null
          } else {
            _tmpUserManualOomUrl = _stmt.getText(_cursorIndexOfUserManualOomUrl)
          }
          _result =
              CombinedVehicleInfo(VehicleInfo(_tmpFinOrVin,_tmpVin,_tmpFin,_tmpLicensePlate,_tmpModel,_tmpAssignmentState,_tmpTrustLevel,_tmpBaumuster,_tmpCarline,_tmpVehicleConnectivity,_tmpCanReceiveVAC,_tmpVehicleSegment,_tmpIsOwner,_tmpIndicatorImageUrl,_tmpTemporarilyAccessible,_tmpAccessibleUntil,_tmpProfileSyncSupport,_tmpAuthorizationType,_tmpPaintCode,_tmpPaintDescription,_tmpUpholsteryCode,_tmpUpholsteryDescription,_tmpLineCode,_tmpLineDescription,_tmpFleetId,_tmpUserManualPdfUrl,_tmpUserManualOomUrl),
                  _collectionListVehiclesDealer.getValue(_stmt.getText(_cursorIndexOfFinOrVin)))
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flow form of loadVehicleInfoPerVin. It emits the matching vehicle, or null, at first and again
   * after each change to any of the four tables. Invalidation works per table rather than per row,
   * so changes that concern other vehicles also cause a rerun and may emit an equal value.
   */
  public override fun loadVehicleInfoByVinAsFlow(finOrVin: String): Flow<CombinedVehicleInfo?> {
    val _sql: String = "SELECT * FROM vehicle_info WHERE fin_or_vin = ? LIMIT 1"
    return createFlow(__db, true, arrayOf(
        "dealer_day_period",
        "dealer_opening_day",
        "vehicle_dealer",
        "vehicle_info"
    )) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, finOrVin)
        // Column lookups run after the bind, just as in the blocking variant; they inspect the
        // result's columns, not its rows.
        val _cursorIndexOfFinOrVin: Int = getColumnIndexOrThrow(_stmt, "fin_or_vin")
        val _cursorIndexOfVin: Int = getColumnIndexOrThrow(_stmt, "vin")
        val _cursorIndexOfFin: Int = getColumnIndexOrThrow(_stmt, "fin")
        val _cursorIndexOfLicensePlate: Int = getColumnIndexOrThrow(_stmt, "licensePlate")
        val _cursorIndexOfModel: Int = getColumnIndexOrThrow(_stmt, "model")
        val _cursorIndexOfAssignmentState: Int = getColumnIndexOrThrow(_stmt, "assignment_state")
        val _cursorIndexOfTrustLevel: Int = getColumnIndexOrThrow(_stmt, "trust_level")
        val _cursorIndexOfBaumuster: Int = getColumnIndexOrThrow(_stmt, "baumuster")
        val _cursorIndexOfCarline: Int = getColumnIndexOrThrow(_stmt, "carline")
        val _cursorIndexOfVehicleConnectivity: Int = getColumnIndexOrThrow(_stmt,
            "vehicle_connectivity")
        val _cursorIndexOfCanReceiveVAC: Int = getColumnIndexOrThrow(_stmt, "can_receive_vAC")
        val _cursorIndexOfVehicleSegment: Int = getColumnIndexOrThrow(_stmt, "vehicle_segment")
        val _cursorIndexOfIsOwner: Int = getColumnIndexOrThrow(_stmt, "is_owner")
        val _cursorIndexOfIndicatorImageUrl: Int = getColumnIndexOrThrow(_stmt,
            "indicator_imageUrl")
        val _cursorIndexOfTemporarilyAccessible: Int = getColumnIndexOrThrow(_stmt,
            "temporarily_accessible")
        val _cursorIndexOfAccessibleUntil: Int = getColumnIndexOrThrow(_stmt, "accessible_until")
        val _cursorIndexOfProfileSyncSupport: Int = getColumnIndexOrThrow(_stmt,
            "profile_sync_support")
        val _cursorIndexOfAuthorizationType: Int = getColumnIndexOrThrow(_stmt,
            "authorization_type")
        val _cursorIndexOfPaintCode: Int = getColumnIndexOrThrow(_stmt, "paint_code")
        val _cursorIndexOfPaintDescription: Int = getColumnIndexOrThrow(_stmt, "paint_description")
        val _cursorIndexOfUpholsteryCode: Int = getColumnIndexOrThrow(_stmt, "upholstery_code")
        val _cursorIndexOfUpholsteryDescription: Int = getColumnIndexOrThrow(_stmt,
            "upholstery_description")
        val _cursorIndexOfLineCode: Int = getColumnIndexOrThrow(_stmt, "line_code")
        val _cursorIndexOfLineDescription: Int = getColumnIndexOrThrow(_stmt, "line_description")
        val _cursorIndexOfFleetId: Int = getColumnIndexOrThrow(_stmt, "fleet_id")
        val _cursorIndexOfUserManualPdfUrl: Int = getColumnIndexOrThrow(_stmt, "user_manual_pdf_url")
        val _cursorIndexOfUserManualOomUrl: Int = getColumnIndexOrThrow(_stmt, "user_manual_oom_url")
        val _collectionListVehiclesDealer: ArrayMap<String, MutableList<CombinedVehicleDealer>> =
            ArrayMap<String, MutableList<CombinedVehicleDealer>>()
        while (_stmt.step()) {
          val _key: String = _stmt.getText(_cursorIndexOfFinOrVin)
          if (!_collectionListVehiclesDealer.containsKey(_key)) {
            _collectionListVehiclesDealer.put(_key, mutableListOf<CombinedVehicleDealer>())
          }
        }
        _stmt.reset()
        fetchCombinedVehicleDealers(_connection, _collectionListVehiclesDealer)
        val _result: CombinedVehicleInfo?
        if (_stmt.step()) {
          val _tmpFinOrVin: String
          _tmpFinOrVin = _stmt.getText(_cursorIndexOfFinOrVin)
          val _tmpVin: String?
          if (_stmt.isNull(_cursorIndexOfVin)) {
            _tmpVin = null
          } else {
            _tmpVin = _stmt.getText(_cursorIndexOfVin)
          }
          val _tmpFin: String?
          if (_stmt.isNull(_cursorIndexOfFin)) {
            _tmpFin = null
          } else {
            _tmpFin = _stmt.getText(_cursorIndexOfFin)
          }
          val _tmpLicensePlate: String?
          if (_stmt.isNull(_cursorIndexOfLicensePlate)) {
            _tmpLicensePlate = null
          } else {
            _tmpLicensePlate = _stmt.getText(_cursorIndexOfLicensePlate)
          }
          val _tmpModel: String?
          if (_stmt.isNull(_cursorIndexOfModel)) {
            _tmpModel = null
          } else {
            _tmpModel = _stmt.getText(_cursorIndexOfModel)
          }
          val _tmpAssignmentState: String?
          if (_stmt.isNull(_cursorIndexOfAssignmentState)) {
            _tmpAssignmentState = null
          } else {
            _tmpAssignmentState = _stmt.getText(_cursorIndexOfAssignmentState)
          }
          val _tmpTrustLevel: Int?
          if (_stmt.isNull(_cursorIndexOfTrustLevel)) {
            _tmpTrustLevel = null
          } else {
            _tmpTrustLevel = _stmt.getLong(_cursorIndexOfTrustLevel).toInt()
          }
          val _tmpBaumuster: String?
          if (_stmt.isNull(_cursorIndexOfBaumuster)) {
            _tmpBaumuster = null
          } else {
            _tmpBaumuster = _stmt.getText(_cursorIndexOfBaumuster)
          }
          val _tmpCarline: String?
          if (_stmt.isNull(_cursorIndexOfCarline)) {
            _tmpCarline = null
          } else {
            _tmpCarline = _stmt.getText(_cursorIndexOfCarline)
          }
          val _tmpVehicleConnectivity: String?
          if (_stmt.isNull(_cursorIndexOfVehicleConnectivity)) {
            _tmpVehicleConnectivity = null
          } else {
            _tmpVehicleConnectivity = _stmt.getText(_cursorIndexOfVehicleConnectivity)
          }
          val _tmpCanReceiveVAC: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_cursorIndexOfCanReceiveVAC)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_cursorIndexOfCanReceiveVAC).toInt()
          }
          _tmpCanReceiveVAC = _tmp?.let { it != 0 }
          val _tmpVehicleSegment: String?
          if (_stmt.isNull(_cursorIndexOfVehicleSegment)) {
            _tmpVehicleSegment = null
          } else {
            _tmpVehicleSegment = _stmt.getText(_cursorIndexOfVehicleSegment)
          }
          val _tmpIsOwner: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_cursorIndexOfIsOwner)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_cursorIndexOfIsOwner).toInt()
          }
          _tmpIsOwner = _tmp_1?.let { it != 0 }
          val _tmpIndicatorImageUrl: String?
          if (_stmt.isNull(_cursorIndexOfIndicatorImageUrl)) {
            _tmpIndicatorImageUrl = null
          } else {
            _tmpIndicatorImageUrl = _stmt.getText(_cursorIndexOfIndicatorImageUrl)
          }
          val _tmpTemporarilyAccessible: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_cursorIndexOfTemporarilyAccessible)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_cursorIndexOfTemporarilyAccessible).toInt()
          }
          _tmpTemporarilyAccessible = _tmp_2?.let { it != 0 }
          val _tmpAccessibleUntil: Long?
          if (_stmt.isNull(_cursorIndexOfAccessibleUntil)) {
            _tmpAccessibleUntil = null
          } else {
            _tmpAccessibleUntil = _stmt.getLong(_cursorIndexOfAccessibleUntil)
          }
          val _tmpProfileSyncSupport: String?
          if (_stmt.isNull(_cursorIndexOfProfileSyncSupport)) {
            _tmpProfileSyncSupport = null
          } else {
            _tmpProfileSyncSupport = _stmt.getText(_cursorIndexOfProfileSyncSupport)
          }
          val _tmpAuthorizationType: String?
          if (_stmt.isNull(_cursorIndexOfAuthorizationType)) {
            _tmpAuthorizationType = null
          } else {
            _tmpAuthorizationType = _stmt.getText(_cursorIndexOfAuthorizationType)
          }
          val _tmpPaintCode: String?
          if (_stmt.isNull(_cursorIndexOfPaintCode)) {
            _tmpPaintCode = null
          } else {
            _tmpPaintCode = _stmt.getText(_cursorIndexOfPaintCode)
          }
          val _tmpPaintDescription: String?
          if (_stmt.isNull(_cursorIndexOfPaintDescription)) {
            _tmpPaintDescription = null
          } else {
            _tmpPaintDescription = _stmt.getText(_cursorIndexOfPaintDescription)
          }
          val _tmpUpholsteryCode: String?
          if (_stmt.isNull(_cursorIndexOfUpholsteryCode)) {
            _tmpUpholsteryCode = null
          } else {
            _tmpUpholsteryCode = _stmt.getText(_cursorIndexOfUpholsteryCode)
          }
          val _tmpUpholsteryDescription: String?
          if (_stmt.isNull(_cursorIndexOfUpholsteryDescription)) {
            _tmpUpholsteryDescription = null
          } else {
            _tmpUpholsteryDescription = _stmt.getText(_cursorIndexOfUpholsteryDescription)
          }
          val _tmpLineCode: String?
          if (_stmt.isNull(_cursorIndexOfLineCode)) {
            _tmpLineCode = null
          } else {
            _tmpLineCode = _stmt.getText(_cursorIndexOfLineCode)
          }
          val _tmpLineDescription: String?
          if (_stmt.isNull(_cursorIndexOfLineDescription)) {
            _tmpLineDescription = null
          } else {
            _tmpLineDescription = _stmt.getText(_cursorIndexOfLineDescription)
          }
          val _tmpFleetId: Int?
          if (_stmt.isNull(_cursorIndexOfFleetId)) {
            _tmpFleetId = null
          } else {
            _tmpFleetId = _stmt.getLong(_cursorIndexOfFleetId).toInt()
          }
          val _tmpUserManualPdfUrl: String?
          if (_stmt.isNull(_cursorIndexOfUserManualPdfUrl)) {
            _tmpUserManualPdfUrl = null
          } else {
            _tmpUserManualPdfUrl = _stmt.getText(_cursorIndexOfUserManualPdfUrl)
          }
          val _tmpUserManualOomUrl: String?
          if (_stmt.isNull(_cursorIndexOfUserManualOomUrl)) {
            _tmpUserManualOomUrl = null
          } else {
            _tmpUserManualOomUrl = _stmt.getText(_cursorIndexOfUserManualOomUrl)
          }
          _result =
              CombinedVehicleInfo(VehicleInfo(_tmpFinOrVin,_tmpVin,_tmpFin,_tmpLicensePlate,_tmpModel,_tmpAssignmentState,_tmpTrustLevel,_tmpBaumuster,_tmpCarline,_tmpVehicleConnectivity,_tmpCanReceiveVAC,_tmpVehicleSegment,_tmpIsOwner,_tmpIndicatorImageUrl,_tmpTemporarilyAccessible,_tmpAccessibleUntil,_tmpProfileSyncSupport,_tmpAuthorizationType,_tmpPaintCode,_tmpPaintDescription,_tmpUpholsteryCode,_tmpUpholsteryDescription,_tmpLineCode,_tmpLineDescription,_tmpFleetId,_tmpUserManualPdfUrl,_tmpUserManualOomUrl),
                  _collectionListVehiclesDealer.getValue(_stmt.getText(_cursorIndexOfFinOrVin)))
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every vehicle_info row inside a write transaction. The statement names only
   * vehicle_info.
   */
  public override fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM vehicle_info"
    performBlocking<Unit>(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE. It produces no rows, so the return value of step is not
        // needed.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the vehicle whose fin_or_vin equals the argument. An unknown key deletes nothing and
   * raises no error.
   */
  public override fun deleteVehicle(finOrVin: String): Unit {
    val _sql: String = "DELETE FROM vehicle_info WHERE fin_or_vin = ?"
    performBlocking<Unit>(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, finOrVin)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Builds a DELETE with one placeholder per key in the IN list, so three keys give IN (?,?,?),
   * and binds the keys in list order. The SQL is assembled before the transaction starts because
   * it depends only on the list size. An empty list yields IN (), which SQLite accepts and which
   * matches no row. Duplicate keys just bind the same value twice. Unlike the fetchers, this
   * method never splits the list, so every key becomes a parameter of one statement.
   */
  public override fun deleteVehicles(finOrVins: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM vehicle_info WHERE fin_or_vin IN (")
    val _inputSize: Int = finOrVins.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performBlocking<Unit>(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in finOrVins) {
          _stmt.bindText(_argIndex, _item)
          // _argIndex starts at 1 and rises with each key, so the nth key fills the nth
          // placeholder.
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Last link of the read chain. Each list in _map, keyed by an opening day's id, receives the
   * dealer_day_period rows whose day_id equals that key; nothing further is fetched. Rows are
   * appended, so the lists must be empty on entry to avoid duplicates, which the caller here
   * guarantees by creating them fresh.
   */
  private fun fetchDealerDayPeriods(_connection: SQLiteConnection, _map: ArrayMap<String,
      MutableList<DealerDayPeriod>>) {
    // An empty map would produce IN () and a needless query, so the method returns at once; this
    // is also where a chain with no keys stops.
    if (_map.isEmpty()) {
      return
    }
    // With more than 999 keys, recursiveFetchArrayMap splits the map into smaller maps and calls
    // this function for each. With the flag set to true, each smaller map shares the original list
    // objects, so filling a chunk fills the caller's lists. For example, 2500 keys lead to three
    // recursive calls.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap -> fetchDealerDayPeriods(_connection, _tmpMap)
                  }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `from`,`until`,`id`,`day_id` FROM `dealer_day_period` WHERE `day_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's iteration order. That order does not matter, because rows are
    // matched back to their lists by key, not by position.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the key column were absent from the result, no row could be matched, so the method
      // returns and leaves the lists empty. The return sits inside try, so the finally block still
      // closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "day_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions 0 to 3 follow the explicit SELECT column list, so no name lookup is needed.
      // Changing that list requires changing these numbers too.
      val _cursorIndexOfFrom: Int = 0
      val _cursorIndexOfUntil: Int = 1
      val _cursorIndexOfId: Int = 2
      val _cursorIndexOfDayId: Int = 3
      while (_stmt.step()) {
        // _itemKeyIndex and _cursorIndexOfDayId both point at day_id. The first picks the target
        // list and the second fills the entity.
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<DealerDayPeriod>? = _map[_tmpKey]
        // A row whose key is not in this map is skipped rather than added to some other list.
        if (_tmpRelation != null) {
          val _item_1: DealerDayPeriod
          val _tmpFrom: String?
          if (_stmt.isNull(_cursorIndexOfFrom)) {
            _tmpFrom = null
          } else {
            _tmpFrom = _stmt.getText(_cursorIndexOfFrom)
          }
          val _tmpUntil: String?
          if (_stmt.isNull(_cursorIndexOfUntil)) {
            _tmpUntil = null
          } else {
            _tmpUntil = _stmt.getText(_cursorIndexOfUntil)
          }
          // from and until go through the constructor. id and dayId are then set as properties,
          // with id read as a Long and narrowed to Int.
          _item_1 = DealerDayPeriod(_tmpFrom,_tmpUntil)
          _item_1.id = _stmt.getLong(_cursorIndexOfId).toInt()
          _item_1.dayId = _stmt.getText(_cursorIndexOfDayId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Middle link of the read chain. _map is keyed by a dealer's unique_dealer_id, and each list
   * receives the dealer_opening_day rows whose dealer_id matches. Each row is wrapped with its own
   * list of day periods. The method follows the same collect, reset, fetch and build sequence as
   * the public loaders, one level further down.
   */
  private fun fetchCombinedDealerOpeningDays(_connection: SQLiteConnection, _map: ArrayMap<String,
      MutableList<CombinedDealerOpeningDay>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
                    fetchCombinedDealerOpeningDays(_connection, _tmpMap)
                  }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `status`,`dealer_id`,`name`,`id` FROM `dealer_opening_day` WHERE `dealer_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Same missing-key exit as in fetchDealerDayPeriods, with the statement still closed by
      // finally.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "dealer_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfStatus: Int = 0
      val _cursorIndexOfDealerId: Int = 1
      val _cursorIndexOfName: Int = 2
      val _cursorIndexOfDayId: Int = 3
      // Keyed by each opening day's id, which sits at position 3; that value is what
      // dealer_day_period.day_id refers to. Two days with the same id share one list.
      val _collectionDealerDayPeriods: ArrayMap<String, MutableList<DealerDayPeriod>> =
          ArrayMap<String, MutableList<DealerDayPeriod>>()
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_cursorIndexOfDayId)
        if (!_collectionDealerDayPeriods.containsKey(_key)) {
          _collectionDealerDayPeriods.put(_key, mutableListOf<DealerDayPeriod>())
        }
      }
      // Rewinds so the opening-day rows can be read again once their periods are loaded.
      _stmt.reset()
      // Periods are loaded before any CombinedDealerOpeningDay is built, because the constructor
      // receives the finished list.
      fetchDealerDayPeriods(_connection, _collectionDealerDayPeriods)
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CombinedDealerOpeningDay>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: DealerOpeningDay
          val _tmpStatus: String?
          if (_stmt.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_cursorIndexOfStatus)
          }
          _item_1 = DealerOpeningDay(_tmpStatus)
          // dealerId, name and dayId are read without NULL checks because the entity holds them as
          // non-null text; only status can be null.
          _item_1.dealerId = _stmt.getText(_cursorIndexOfDealerId)
          _item_1.name = _stmt.getText(_cursorIndexOfName)
          _item_1.dayId = _stmt.getText(_cursorIndexOfDayId)
          // getValue always finds the key, because the first pass registered the id of every row
          // that this statement returns.
          _tmpRelation.add(CombinedDealerOpeningDay(_item_1,_collectionDealerDayPeriods.getValue(_stmt.getText(_cursorIndexOfDayId))))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * First link of the read chain. _map is keyed by vehicle fin_or_vin, and each list receives the
   * vehicle_dealer rows with that fin_or_vin. Each dealer is wrapped with its opening days, which
   * in turn carry their periods. A vehicle with three dealer rows gets a list of three entries, in
   * the order SQLite returns them.
   */
  private fun fetchCombinedVehicleDealers(_connection: SQLiteConnection, _map: ArrayMap<String,
      MutableList<CombinedVehicleDealer>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
                    fetchCombinedVehicleDealers(_connection, _tmpMap)
                  }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Columns are listed by name rather than with *, which is what makes the fixed positions below
    // valid.
    _stringBuilder.append("SELECT `dealer_id`,`role`,`updated_at`,`merchant_id`,`name`,`legal_name`,`status_name`,`name_addition`,`street`,`addressAddition`,`zipCode`,`city`,`district`,`countryIsoCode`,`fax`,`email`,`website`,`facebook`,`mobile`,`google_plus`,`twitter`,`phone`,`region`,`sub_region`,`latitude`,`longitude`,`unique_dealer_id`,`fin_or_vin` FROM `vehicle_dealer` WHERE `fin_or_vin` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The link column is found by name. A result without fin_or_vin ends the fetch and leaves
      // every dealer list empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "fin_or_vin")
      if (_itemKeyIndex == -1) {
        return
      }
      val _cursorIndexOfDealerId: Int = 0
      val _cursorIndexOfRole: Int = 1
      val _cursorIndexOfUpdatedAt: Int = 2
      val _cursorIndexOfMerchantId: Int = 3
      val _cursorIndexOfName: Int = 4
      val _cursorIndexOfLegalName: Int = 5
      val _cursorIndexOfStatusName: Int = 6
      val _cursorIndexOfNameAddition: Int = 7
      val _cursorIndexOfStreet: Int = 8
      val _cursorIndexOfAddressAddition: Int = 9
      val _cursorIndexOfZipCode: Int = 10
      val _cursorIndexOfCity: Int = 11
      val _cursorIndexOfDistrict: Int = 12
      val _cursorIndexOfCountryIsoCode: Int = 13
      val _cursorIndexOfFax: Int = 14
      val _cursorIndexOfEmail: Int = 15
      val _cursorIndexOfWebsite: Int = 16
      val _cursorIndexOfFacebook: Int = 17
      val _cursorIndexOfMobile: Int = 18
      val _cursorIndexOfGooglePlus: Int = 19
      val _cursorIndexOfTwitter: Int = 20
      val _cursorIndexOfPhone: Int = 21
      val _cursorIndexOfRegion: Int = 22
      val _cursorIndexOfSubRegion: Int = 23
      val _cursorIndexOfLatitude: Int = 24
      val _cursorIndexOfLongitude: Int = 25
      // Position 26 is unique_dealer_id. This column, not dealer_id, keys the opening-day lookup
      // below.
      val _cursorIndexOfUniqueId: Int = 26
      val _cursorIndexOfFinOrVin: Int = 27
      // Maps each dealer's unique_dealer_id to its opening days. Two dealer rows with the same
      // unique_dealer_id, even under different vehicles, share one list and therefore show the
      // same days.
      val _collectionOpeningDays: ArrayMap<String, MutableList<CombinedDealerOpeningDay>> =
          ArrayMap<String, MutableList<CombinedDealerOpeningDay>>()
      while (_stmt.step()) {
        val _key: String = _stmt.getText(_cursorIndexOfUniqueId)
        if (!_collectionOpeningDays.containsKey(_key)) {
          _collectionOpeningDays.put(_key, mutableListOf<CombinedDealerOpeningDay>())
        }
      }
      _stmt.reset()
      // Opening days, and through them the periods, are loaded before any dealer is built, so each
      // CombinedVehicleDealer receives complete nested lists.
      fetchCombinedDealerOpeningDays(_connection, _collectionOpeningDays)
      while (_stmt.step()) {
        // _itemKeyIndex is the fin_or_vin column found by name, which equals position 27. It
        // chooses which vehicle's list receives the dealer.
        val _tmpKey: String = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CombinedVehicleDealer>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: VehicleDealer
          val _tmpDealerId: String
          // dealer_id and role are non-null entity fields and are read with no NULL check.
          _tmpDealerId = _stmt.getText(_cursorIndexOfDealerId)
          val _tmpRole: String
          _tmpRole = _stmt.getText(_cursorIndexOfRole)
          val _tmpUpdatedAt: Long?
          if (_stmt.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _stmt.getLong(_cursorIndexOfUpdatedAt)
          }
          val _tmpMerchantId: String?
          if (_stmt.isNull(_cursorIndexOfMerchantId)) {
            _tmpMerchantId = null
          } else {
            _tmpMerchantId = _stmt.getText(_cursorIndexOfMerchantId)
          }
          val _tmpName: String?
          if (_stmt.isNull(_cursorIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_cursorIndexOfName)
          }
          val _tmpLegalName: String?
          if (_stmt.isNull(_cursorIndexOfLegalName)) {
            _tmpLegalName = null
          } else {
            _tmpLegalName = _stmt.getText(_cursorIndexOfLegalName)
          }
          val _tmpStatusName: String?
          if (_stmt.isNull(_cursorIndexOfStatusName)) {
            _tmpStatusName = null
          } else {
            _tmpStatusName = _stmt.getText(_cursorIndexOfStatusName)
          }
          val _tmpNameAddition: String?
          if (_stmt.isNull(_cursorIndexOfNameAddition)) {
            _tmpNameAddition = null
          } else {
            _tmpNameAddition = _stmt.getText(_cursorIndexOfNameAddition)
          }
          val _tmpStreet: String?
          if (_stmt.isNull(_cursorIndexOfStreet)) {
            _tmpStreet = null
          } else {
            _tmpStreet = _stmt.getText(_cursorIndexOfStreet)
          }
          val _tmpAddressAddition: String?
          if (_stmt.isNull(_cursorIndexOfAddressAddition)) {
            _tmpAddressAddition = null
          } else {
            _tmpAddressAddition = _stmt.getText(_cursorIndexOfAddressAddition)
          }
          val _tmpZipCode: String?
          if (_stmt.isNull(_cursorIndexOfZipCode)) {
            _tmpZipCode = null
          } else {
            _tmpZipCode = _stmt.getText(_cursorIndexOfZipCode)
          }
          val _tmpCity: String?
          if (_stmt.isNull(_cursorIndexOfCity)) {
            _tmpCity = null
          } else {
            _tmpCity = _stmt.getText(_cursorIndexOfCity)
          }
          val _tmpDistrict: String?
          if (_stmt.isNull(_cursorIndexOfDistrict)) {
            _tmpDistrict = null
          } else {
            _tmpDistrict = _stmt.getText(_cursorIndexOfDistrict)
          }
          val _tmpCountryIsoCode: String?
          if (_stmt.isNull(_cursorIndexOfCountryIsoCode)) {
            _tmpCountryIsoCode = null
          } else {
            _tmpCountryIsoCode = _stmt.getText(_cursorIndexOfCountryIsoCode)
          }
          val _tmpFax: String?
          if (_stmt.isNull(_cursorIndexOfFax)) {
            _tmpFax = null
          } else {
            _tmpFax = _stmt.getText(_cursorIndexOfFax)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(_cursorIndexOfEmail)
          }
          val _tmpWebsite: String?
          if (_stmt.isNull(_cursorIndexOfWebsite)) {
            _tmpWebsite = null
          } else {
            _tmpWebsite = _stmt.getText(_cursorIndexOfWebsite)
          }
          val _tmpFacebook: String?
          if (_stmt.isNull(_cursorIndexOfFacebook)) {
            _tmpFacebook = null
          } else {
            _tmpFacebook = _stmt.getText(_cursorIndexOfFacebook)
          }
          val _tmpMobile: String?
          if (_stmt.isNull(_cursorIndexOfMobile)) {
            _tmpMobile = null
          } else {
            _tmpMobile = _stmt.getText(_cursorIndexOfMobile)
          }
          val _tmpGooglePlus: String?
          if (_stmt.isNull(_cursorIndexOfGooglePlus)) {
            _tmpGooglePlus = null
          } else {
            _tmpGooglePlus = _stmt.getText(_cursorIndexOfGooglePlus)
          }
          val _tmpTwitter: String?
          if (_stmt.isNull(_cursorIndexOfTwitter)) {
            _tmpTwitter = null
          } else {
            _tmpTwitter = _stmt.getText(_cursorIndexOfTwitter)
          }
          val _tmpPhone: String?
          if (_stmt.isNull(_cursorIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_cursorIndexOfPhone)
          }
          val _tmpRegion: String?
          if (_stmt.isNull(_cursorIndexOfRegion)) {
            _tmpRegion = null
          } else {
            _tmpRegion = _stmt.getText(_cursorIndexOfRegion)
          }
          val _tmpSubRegion: String?
          if (_stmt.isNull(_cursorIndexOfSubRegion)) {
            _tmpSubRegion = null
          } else {
            _tmpSubRegion = _stmt.getText(_cursorIndexOfSubRegion)
          }
          val _tmpLatitude: Double?
          if (_stmt.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null
          } else {
            _tmpLatitude = _stmt.getDouble(_cursorIndexOfLatitude)
          }
          val _tmpLongitude: Double?
          if (_stmt.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null
          } else {
            _tmpLongitude = _stmt.getDouble(_cursorIndexOfLongitude)
          }
          // The constructor takes the 26 columns from dealer_id through longitude. uniqueId and
          // finOrVin are assigned afterwards as properties.
          _item_1 = VehicleDealer(_tmpDealerId,_tmpRole,_tmpUpdatedAt,_tmpMerchantId,_tmpName,_tmpLegalName,_tmpStatusName,_tmpNameAddition,_tmpStreet,_tmpAddressAddition,_tmpZipCode,_tmpCity,_tmpDistrict,_tmpCountryIsoCode,_tmpFax,_tmpEmail,_tmpWebsite,_tmpFacebook,_tmpMobile,_tmpGooglePlus,_tmpTwitter,_tmpPhone,_tmpRegion,_tmpSubRegion,_tmpLatitude,_tmpLongitude)
          _item_1.uniqueId = _stmt.getText(_cursorIndexOfUniqueId)
          _item_1.finOrVin = _stmt.getText(_cursorIndexOfFinOrVin)
          // The opening-day list is looked up by the same unique_dealer_id at position 26, which
          // the first pass put in the map, so getValue finds it.
          _tmpRelation.add(CombinedVehicleDealer(_item_1,_collectionOpeningDays.getValue(_stmt.getText(_cursorIndexOfUniqueId))))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Lists the type converter classes this DAO needs. The list is empty because every column maps
   * straight to text, integer or real values.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
