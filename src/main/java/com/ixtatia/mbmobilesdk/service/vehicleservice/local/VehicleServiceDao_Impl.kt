/*
 * Keeps a vehicle's service catalogue in SQLite through Room and reads it back as a tree. The tree
 * runs from groups to their images and services, and from each service to its rights, allowed
 * actions and prerequisites. Prerequisites carry categories, options and checkboxes, and options
 * carry missing fields. Each table has its own INSERT OR REPLACE adapter, whose bind step maps
 * entity fields to numbered placeholders, writing Kotlin nulls as SQL NULL and Booleans as 1 or 0.
 * Reads select the vehicle's group rows, then descend level by level through private relation
 * fetchers: each takes a map from parent key to an empty list, queries the child table with an IN
 * list of those keys, and fills the lists in place. Every write runs in a writable transaction,
 * loadServiceGroups reads inside a read-only transaction, and the two Flow loaders query again
 * whenever one of their listed tables changes.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local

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
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.CombinedService
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.CombinedServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.CombinedServicePrerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.CombinedServicePrerequisiteOption
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.Service
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServiceAllowedAction
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServiceGroup
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServiceImage
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServicePrerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServicePrerequisiteCategory
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServicePrerequisiteCheckbox
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServicePrerequisiteMissingField
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServicePrerequisiteOption
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServicePrerequisites
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.ServiceRight
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass

/**
 * Every statement runs against the single RoomDatabase passed in here. The VehicleServiceDao base
 * supplies the replaceAllServiceGroups body that the override below wraps in a transaction.
 */
internal class VehicleServiceDao_Impl(
  private val __db: RoomDatabase
) : VehicleServiceDao() {
  /**
   * Writes rows of vehicle_service_group. Because of OR REPLACE, a row that collides with an
   * existing one on a unique or primary key deletes that row and takes its place instead of
   * failing.
   */
  private val __insertAdapterOfServiceGroup: EntityInsertAdapter<ServiceGroup> = object :
      EntityInsertAdapter<ServiceGroup>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `vehicle_service_group` (`group`,`fin_or_vin`,`service_group_unique_id`) VALUES (?,?,?)"

    // Placeholder numbers are 1-based and follow the column order in createQuery. Reordering or
    // adding a column there means renumbering every bind call here.
    protected override fun bind(statement: SQLiteStatement, entity: ServiceGroup) {
      // group and fin_or_vin are nullable, so each gets an explicit bindNull. Otherwise the
      // placeholder would keep whatever value an earlier row bound to it.
      val _tmpGroup: String? = entity.group
      if (_tmpGroup == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmpGroup)
      }
      val _tmpVehicleFinOrVin: String? = entity.vehicleFinOrVin
      if (_tmpVehicleFinOrVin == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpVehicleFinOrVin)
      }
      // The group's unique id is non-null and always bound as text. Images and services find their
      // group through this value in their service_group_unique_id column.
      statement.bindText(3, entity.serviceGroupUniqueId)
    }
  }

  /**
   * Writes the 19 columns of vehicle_service. service_group_unique_id ties a service to its group,
   * and service_unique_id is the value that rights, allowed actions and prerequisites refer to.
   */
  private val __insertAdapterOfService: EntityInsertAdapter<Service> = object :
      EntityInsertAdapter<Service>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `vehicle_service` (`id`,`name`,`description`,`short_description`,`short_name`,`category_name`,`activation_status`,`desired_activation_status`,`actual_activation_status`,`virtual_activation_status`,`linkout_url`,`account_linkage_type`,`purchase_action`,`store_url`,`banner_url`,`expiry_date`,`expires_soon`,`service_group_unique_id`,`service_unique_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: Service) {
      // The Int id is widened to Long for binding. The service fetcher narrows it back with toInt,
      // so ids outside the Int range would not round-trip.
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.name)
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpDescription)
      }
      val _tmpShortDescription: String? = entity.shortDescription
      if (_tmpShortDescription == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpShortDescription)
      }
      val _tmpShortName: String? = entity.shortName
      if (_tmpShortName == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpShortName)
      }
      val _tmpCategoryName: String? = entity.categoryName
      if (_tmpCategoryName == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpCategoryName)
      }
      val _tmpActivationStatus: String? = entity.activationStatus
      if (_tmpActivationStatus == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpActivationStatus)
      }
      val _tmpDesiredActivationStatus: String? = entity.desiredActivationStatus
      if (_tmpDesiredActivationStatus == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpDesiredActivationStatus)
      }
      val _tmpActualActivationStatus: String? = entity.actualActivationStatus
      if (_tmpActualActivationStatus == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpActualActivationStatus)
      }
      val _tmpVirtualActivationStatus: String? = entity.virtualActivationStatus
      if (_tmpVirtualActivationStatus == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpVirtualActivationStatus)
      }
      val _tmpLinkoutUrl: String? = entity.linkoutUrl
      if (_tmpLinkoutUrl == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpLinkoutUrl)
      }
      val _tmpAccountLinkageType: String? = entity.accountLinkageType
      if (_tmpAccountLinkageType == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpAccountLinkageType)
      }
      val _tmpPurchaseAction: String? = entity.purchaseAction
      if (_tmpPurchaseAction == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpPurchaseAction)
      }
      val _tmpStoreUrl: String? = entity.storeUrl
      if (_tmpStoreUrl == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpStoreUrl)
      }
      val _tmpBannerUrl: String? = entity.bannerUrl
      if (_tmpBannerUrl == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpBannerUrl)
      }
      // expiryDate is stored as a plain SQL integer. The code applies no conversion, so whatever
      // unit the entity holds is stored unchanged.
      val _tmpExpiryDate: Long? = entity.expiryDate
      if (_tmpExpiryDate == null) {
        statement.bindNull(16)
      } else {
        statement.bindLong(16, _tmpExpiryDate)
      }
      // The nullable Boolean is stored tri-state: true becomes 1, false becomes 0 and null stays
      // SQL NULL. The service fetcher reverses this, reading NULL as null and any non-zero value
      // as true.
      val _tmp: Int? = entity.expiresSoon?.let { if (it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(17)
      } else {
        statement.bindLong(17, _tmp.toLong())
      }
      // Both linking ids are non-null strings. A service whose service_group_unique_id matches no
      // group row is never reached by loadServiceGroups, since services are only fetched by the
      // keys of loaded groups.
      statement.bindText(18, entity.serviceGroupUniqueId)
      statement.bindText(19, entity.serviceUniqueId)
    }
  }

  /**
   * Writes vehicle_service_image rows. image_url is required, and the row is attached to a group
   * only through service_group_unique_id.
   */
  private val __insertAdapterOfServiceImage: EntityInsertAdapter<ServiceImage> = object :
      EntityInsertAdapter<ServiceImage>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `vehicle_service_image` (`image_url`,`image_type`,`image_e_tag`,`service_group_unique_id`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ServiceImage) {
      statement.bindText(1, entity.imageUrl)
      val _tmpImageType: String? = entity.imageType
      if (_tmpImageType == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpImageType)
      }
      val _tmpImageETag: String? = entity.imageETag
      if (_tmpImageETag == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpImageETag)
      }
      statement.bindText(4, entity.serviceGroupUniqueId)
    }
  }

  /**
   * Stores one right string per row, linked to its service by service_unique_id. The service
   * fetcher collects these into each service's list of rights.
   */
  private val __insertAdapterOfServiceRight: EntityInsertAdapter<ServiceRight> = object :
      EntityInsertAdapter<ServiceRight>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `vehicle_service_right` (`value`,`service_unique_id`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ServiceRight) {
      statement.bindText(1, entity.value)
      statement.bindText(2, entity.serviceUniqueId)
    }
  }

  /**
   * Same two-column shape as the rights table. The two are read back into separate lists of a
   * CombinedService.
   */
  private val __insertAdapterOfServiceAllowedAction: EntityInsertAdapter<ServiceAllowedAction> =
      object : EntityInsertAdapter<ServiceAllowedAction>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `vehicle_service_allowed_action` (`value`,`service_unique_id`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ServiceAllowedAction) {
      statement.bindText(1, entity.value)
      statement.bindText(2, entity.serviceUniqueId)
    }
  }

  /**
   * Writes the 16 columns of vehicle_service_prerequisite. The first 14 are nullable texts, and
   * the last two are required keys: service_unique_id links to the owning service, and
   * prerequisite_id is what categories, options and checkboxes refer to.
   */
  private val __insertAdapterOfServicePrerequisite: EntityInsertAdapter<ServicePrerequisite> =
      object : EntityInsertAdapter<ServicePrerequisite>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `vehicle_service_prerequisite` (`missing_data_type`,`status`,`title`,`service_details_title`,`description`,`service_details_description`,`service_details_banner_url`,`service_details_dark_mode_banner_url`,`legal_title`,`legal_text`,`linkout_url`,`video_url`,`checkbox_text`,`payment_id`,`service_unique_id`,`prerequisite_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ServicePrerequisite) {
      val _tmpMissingDataType: String? = entity.missingDataType
      if (_tmpMissingDataType == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmpMissingDataType)
      }
      val _tmpStatus: String? = entity.status
      if (_tmpStatus == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpStatus)
      }
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpTitle)
      }
      val _tmpServiceDetailsTitle: String? = entity.serviceDetailsTitle
      if (_tmpServiceDetailsTitle == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpServiceDetailsTitle)
      }
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpDescription)
      }
      val _tmpServiceDetailsDescription: String? = entity.serviceDetailsDescription
      if (_tmpServiceDetailsDescription == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpServiceDetailsDescription)
      }
      val _tmpServiceDetailsBannerUrl: String? = entity.serviceDetailsBannerUrl
      if (_tmpServiceDetailsBannerUrl == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpServiceDetailsBannerUrl)
      }
      val _tmpServiceDetailsDarkModeBannerUrl: String? =
          entity.serviceDetailsDarkModeBannerUrl
      if (_tmpServiceDetailsDarkModeBannerUrl == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpServiceDetailsDarkModeBannerUrl)
      }
      val _tmpLegalTitle: String? = entity.legalTitle
      if (_tmpLegalTitle == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmpLegalTitle)
      }
      val _tmpLegalText: String? = entity.legalText
      if (_tmpLegalText == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpLegalText)
      }
      val _tmpLinkoutUrl: String? = entity.linkoutUrl
      if (_tmpLinkoutUrl == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpLinkoutUrl)
      }
      val _tmpVideoUrl: String? = entity.videoUrl
      if (_tmpVideoUrl == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpVideoUrl)
      }
      val _tmpCheckboxText: String? = entity.checkboxText
      if (_tmpCheckboxText == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpCheckboxText)
      }
      val _tmpPaymentId: String? = entity.paymentId
      if (_tmpPaymentId == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpPaymentId)
      }
      // Binding order here must match the column order in createQuery. The prerequisite fetcher
      // reads these columns back by fixed positions 14 and 15.
      statement.bindText(15, entity.serviceUniqueId)
      statement.bindText(16, entity.prerequisiteId)
    }
  }

  /**
   * Options hang off a prerequisite through prerequisite_id. Their own prerequisite_option_id is
   * the key that missing-field rows point at.
   */
  private val __insertAdapterOfServicePrerequisiteOption:
      EntityInsertAdapter<ServicePrerequisiteOption> = object :
      EntityInsertAdapter<ServicePrerequisiteOption>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `vehicle_service_prerequisite_option` (`name`,`prerequisite_id`,`prerequisite_option_id`) VALUES (?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ServicePrerequisiteOption) {
      statement.bindText(1, entity.name)
      statement.bindText(2, entity.prerequisiteId)
      statement.bindText(3, entity.prerequisiteOptionId)
    }
  }

  /**
   * Each missing-field row carries one value and points at an option through
   * prerequisite_option_id.
   */
  private val __insertAdapterOfServicePrerequisiteMissingField:
      EntityInsertAdapter<ServicePrerequisiteMissingField> =
      object : EntityInsertAdapter<ServicePrerequisiteMissingField>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `vehicle_service_prerequisite_missing_field` (`value`,`prerequisite_option_id`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement,
        entity: ServicePrerequisiteMissingField) {
      statement.bindText(1, entity.value)
      statement.bindText(2, entity.prerequisiteOptionId)
    }
  }

  private val __insertAdapterOfServicePrerequisiteCategory:
      EntityInsertAdapter<ServicePrerequisiteCategory> =
      object : EntityInsertAdapter<ServicePrerequisiteCategory>() {
    // nullif(?, 0) turns a bound id of 0 into NULL. Any other id is inserted as given. If id is an
    // integer primary key, SQLite assigns a fresh row id for the NULL, so unsaved categories with
    // id 0 do not collide with one another.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `vehicle_service_prerequisite_category` (`id`,`category`,`prerequisite_id`) VALUES (nullif(?, 0),?,?)"

    protected override fun bind(statement: SQLiteStatement,
        entity: ServicePrerequisiteCategory) {
      // The Int id is widened to Long. Per the nullif in the query, 0 here means "no id yet".
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.category)
      statement.bindText(3, entity.prerequisiteId)
    }
  }

  /**
   * Checkbox ids are text, not integers, so no nullif substitution applies. A repeated id that
   * hits a unique key replaces the earlier row.
   */
  private val __insertAdapterOfServicePrerequisiteCheckbox:
      EntityInsertAdapter<ServicePrerequisiteCheckbox> =
      object : EntityInsertAdapter<ServicePrerequisiteCheckbox>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `vehicle_service_prerequisite_checkbox` (`id`,`text`,`mandatory`,`prerequisite_id`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement,
        entity: ServicePrerequisiteCheckbox) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.text)
      // mandatory uses the same tri-state mapping as expiresSoon: true becomes 1, false becomes 0
      // and null stays NULL.
      val _tmp: Int? = entity.mandatory?.let { if (it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmp.toLong())
      }
      statement.bindText(4, entity.prerequisiteId)
    }
  }

  /**
   * Writes vehicle_service_prerequisites, a table keyed only by fin_or_vin and linked to nothing
   * in the service tree. It is read back only by loadServicePrerequisitesAsFlow, and
   * missing_data_type is the one required text.
   */
  private val __insertAdapterOfServicePrerequisites: EntityInsertAdapter<ServicePrerequisites> =
      object : EntityInsertAdapter<ServicePrerequisites>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `vehicle_service_prerequisites` (`missing_data_type`,`title`,`description`,`legal_title`,`legal_text`,`fin_or_vin`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ServicePrerequisites) {
      statement.bindText(1, entity.missingDataType)
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmpTitle)
      }
      val _tmpDescription: String? = entity.description
      if (_tmpDescription == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpDescription)
      }
      val _tmpLegalTitle: String? = entity.legalTitle
      if (_tmpLegalTitle == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpLegalTitle)
      }
      val _tmpLegalText: String? = entity.legalText
      if (_tmpLegalText == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpLegalText)
      }
      statement.bindText(6, entity.finOrVin)
    }
  }

  /**
   * Writes one whole catalogue in a single writable transaction. If any insert throws, none of the
   * ten lists is committed. An empty list simply inserts nothing for that table.
   */
  protected override fun insertServiceGroups(
    serviceGroups: List<ServiceGroup>,
    services: List<Service>,
    serviceImages: List<ServiceImage>,
    serviceRights: List<ServiceRight>,
    allowedActions: List<ServiceAllowedAction>,
    prerequisites: List<ServicePrerequisite>,
    prerequisiteOptions: List<ServicePrerequisiteOption>,
    missingFields: List<ServicePrerequisiteMissingField>,
    categories: List<ServicePrerequisiteCategory>,
    checkboxes: List<ServicePrerequisiteCheckbox>,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfServiceGroup.insert(_connection, serviceGroups)
    // Tables are written parent first: groups, then services, then what hangs off services, then
    // what hangs off prerequisites. Any constraint that needs the parent row to exist is therefore
    // met when the child arrives.
    __insertAdapterOfService.insert(_connection, services)
    __insertAdapterOfServiceImage.insert(_connection, serviceImages)
    __insertAdapterOfServiceRight.insert(_connection, serviceRights)
    __insertAdapterOfServiceAllowedAction.insert(_connection, allowedActions)
    __insertAdapterOfServicePrerequisite.insert(_connection, prerequisites)
    __insertAdapterOfServicePrerequisiteOption.insert(_connection, prerequisiteOptions)
    __insertAdapterOfServicePrerequisiteMissingField.insert(_connection, missingFields)
    __insertAdapterOfServicePrerequisiteCategory.insert(_connection, categories)
    __insertAdapterOfServicePrerequisiteCheckbox.insert(_connection, checkboxes)
  }

  /**
   * Each element becomes an INSERT OR REPLACE into vehicle_service_prerequisites within one
   * transaction, so the list lands completely or not at all.
   */
  override fun upsertServicePrerequisites(prerequisites: List<ServicePrerequisites>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfServicePrerequisites.insert(_connection, prerequisites)
  }

  /**
   * The body comes from the VehicleServiceDao base and runs inside a writable transaction.
   * Whatever deletes and inserts it performs through this DAO commit together, or roll back
   * together on an exception.
   */
  override fun replaceAllServiceGroups(
    finOrVin: String,
    serviceGroups: List<ServiceGroup>,
    services: List<Service>,
    serviceImages: List<ServiceImage>,
    serviceRights: List<ServiceRight>,
    allowedActions: List<ServiceAllowedAction>,
    prerequisites: List<ServicePrerequisite>,
    prerequisiteOptions: List<ServicePrerequisiteOption>,
    missingFields: List<ServicePrerequisiteMissingField>,
    categories: List<ServicePrerequisiteCategory>,
    checkboxes: List<ServicePrerequisiteCheckbox>,
  ): Unit = performBlocking(__db, false, true) { __connection: SQLiteConnection ->
    super@VehicleServiceDao_Impl.replaceAllServiceGroups(finOrVin,
        serviceGroups,
        services,
        serviceImages,
        serviceRights,
        allowedActions,
        prerequisites,
        prerequisiteOptions,
        missingFields,
        categories,
        checkboxes)
  }

  /**
   * Returns a Flow that runs the group query and the whole relation tree again whenever any of the
   * ten listed tables changes. A change to, say, a checkbox therefore re-emits the full list of
   * groups. The true argument runs each evaluation in a transaction, so all levels are read from
   * one consistent state.
   */
  override fun loadServiceGroupsAsFlow(finOrVin: String):
      Flow<List<CombinedServiceGroup>> {
    val _sql: String = "SELECT * FROM vehicle_service_group WHERE fin_or_vin = ?"
    return createFlow(__db, true,
        arrayOf("vehicle_service_image","vehicle_service_allowed_action",
        "vehicle_service_prerequisite_category","vehicle_service_prerequisite_missing_field",
        "vehicle_service_prerequisite_option","vehicle_service_prerequisite_checkbox",
        "vehicle_service_prerequisite","vehicle_service_right","vehicle_service",
        "vehicle_service_group")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The vehicle key is the only placeholder in the group query, so it goes at index 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, finOrVin)
        // SELECT * leaves the column order to the table, so positions are looked up by name. A
        // missing column throws at this point rather than yielding wrong fields.
        val _columnIndexOfGroup: Int = getColumnIndexOrThrow(_stmt, "group")
        val _columnIndexOfVehicleFinOrVin: Int = getColumnIndexOrThrow(_stmt, "fin_or_vin")
        val _columnIndexOfServiceGroupUniqueId: Int = getColumnIndexOrThrow(_stmt,
            "service_group_unique_id")
        // These maps go from group unique id to a list to be filled. Images and services are
        // gathered per group here before any group object is built.
        val _collectionImages: ArrayMap<String, MutableList<ServiceImage>> =
            ArrayMap<String, MutableList<ServiceImage>>()
        val _collectionServices: ArrayMap<String, MutableList<CombinedService>> =
            ArrayMap<String, MutableList<CombinedService>>()
        // The first pass only registers keys. containsKey stops a repeated unique id from
        // replacing a list that is already registered, so duplicate rows share one list.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfServiceGroupUniqueId)
          if (!_collectionImages.containsKey(_tmpKey)) {
            _collectionImages.put(_tmpKey, mutableListOf<ServiceImage>())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfServiceGroupUniqueId)
          if (!_collectionServices.containsKey(_tmpKey_1)) {
            _collectionServices.put(_tmpKey_1, mutableListOf<CombinedService>())
          }
        }
        // reset rewinds the statement but keeps the bound fin_or_vin, so the second loop steps
        // over the same rows again.
        _stmt.reset()
        // Images are fetched, then services, whose fetcher descends further into rights, actions
        // and prerequisites. If every level has rows and fewer than 1,000 keys, one load issues 10
        // queries: groups plus nine child tables. If there are no groups, only the group query
        // runs, because each fetcher returns at once on an empty map.
        __fetchRelationshipvehicleServiceImageAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServiceImage(_connection,
            _collectionImages)
        __fetchRelationshipvehicleServiceAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityCombinedService(_connection,
            _collectionServices)
        val _result: MutableList<CombinedServiceGroup> = mutableListOf<CombinedServiceGroup>()
        // The second pass builds the result in row order. Every list it attaches was already
        // filled by the fetch calls above.
        while (_stmt.step()) {
          val _item: CombinedServiceGroup
          val _tmpGroup: ServiceGroup
          val _tmpGroup_1: String?
          if (_stmt.isNull(_columnIndexOfGroup)) {
            _tmpGroup_1 = null
          } else {
            _tmpGroup_1 = _stmt.getText(_columnIndexOfGroup)
          }
          // Only group goes through the constructor; fin_or_vin and the unique id are assigned
          // afterwards as properties.
          _tmpGroup = ServiceGroup(_tmpGroup_1)
          val _tmpVehicleFinOrVin: String?
          if (_stmt.isNull(_columnIndexOfVehicleFinOrVin)) {
            _tmpVehicleFinOrVin = null
          } else {
            _tmpVehicleFinOrVin = _stmt.getText(_columnIndexOfVehicleFinOrVin)
          }
          _tmpGroup.vehicleFinOrVin = _tmpVehicleFinOrVin
          val _tmpServiceGroupUniqueId: String
          _tmpServiceGroupUniqueId = _stmt.getText(_columnIndexOfServiceGroupUniqueId)
          _tmpGroup.serviceGroupUniqueId = _tmpServiceGroupUniqueId
          val _tmpImagesCollection: MutableList<ServiceImage>
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfServiceGroupUniqueId)
          // getValue cannot miss here, because the first pass registered every unique id this same
          // statement returns.
          _tmpImagesCollection = _collectionImages.getValue(_tmpKey_2)
          val _tmpServicesCollection: MutableList<CombinedService>
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfServiceGroupUniqueId)
          _tmpServicesCollection = _collectionServices.getValue(_tmpKey_3)
          // The group object holds the same list instance as the map. Two rows with one unique id
          // therefore end up sharing both of their child lists.
          _item = CombinedServiceGroup(_tmpGroup,_tmpImagesCollection,_tmpServicesCollection)
          _result.add(_item)
        }
        // The result is an empty list, not null, when the vehicle has no group rows.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Watches only vehicle_service_prerequisites, so changes to the service tree do not make this
   * Flow emit. Each emission is the full list of prerequisite rows for the vehicle key.
   */
  override fun loadServicePrerequisitesAsFlow(finOrVin: String):
      Flow<List<ServicePrerequisites>> {
    val _sql: String = "SELECT * FROM vehicle_service_prerequisites WHERE fin_or_vin = ?"
    return createFlow(__db, true, arrayOf("vehicle_service_prerequisites")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, finOrVin)
        // Columns are resolved by name because the query uses SELECT *. A missing column throws
        // before any row is read.
        val _columnIndexOfMissingDataType: Int = getColumnIndexOrThrow(_stmt,
            "missing_data_type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfLegalTitle: Int = getColumnIndexOrThrow(_stmt, "legal_title")
        val _columnIndexOfLegalText: Int = getColumnIndexOrThrow(_stmt, "legal_text")
        val _columnIndexOfFinOrVin: Int = getColumnIndexOrThrow(_stmt, "fin_or_vin")
        val _result: MutableList<ServicePrerequisites> = mutableListOf<ServicePrerequisites>()
        while (_stmt.step()) {
          val _item: ServicePrerequisites
          val _tmpMissingDataType: String
          // missing_data_type is read without a null check, matching the non-null bind in the
          // insert adapter.
          _tmpMissingDataType = _stmt.getText(_columnIndexOfMissingDataType)
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpLegalTitle: String?
          if (_stmt.isNull(_columnIndexOfLegalTitle)) {
            _tmpLegalTitle = null
          } else {
            _tmpLegalTitle = _stmt.getText(_columnIndexOfLegalTitle)
          }
          val _tmpLegalText: String?
          if (_stmt.isNull(_columnIndexOfLegalText)) {
            _tmpLegalText = null
          } else {
            _tmpLegalText = _stmt.getText(_columnIndexOfLegalText)
          }
          // The constructor takes five fields, and fin_or_vin is assigned afterwards. It is read
          // from the row, not copied from the parameter.
          _item =
              ServicePrerequisites(_tmpMissingDataType,_tmpTitle,_tmpDescription,_tmpLegalTitle,_tmpLegalText)
          val _tmpFinOrVin: String
          _tmpFinOrVin = _stmt.getText(_columnIndexOfFinOrVin)
          _item.finOrVin = _tmpFinOrVin
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A one-shot version of loadServiceGroupsAsFlow with the same query and two-pass assembly. It
   * runs read-only inside a transaction, so the group query and every relation query see the same
   * committed data. The call blocks the calling thread until the whole tree is built.
   */
  override fun loadServiceGroups(finOrVin: String): List<CombinedServiceGroup> {
    val _sql: String = "SELECT * FROM vehicle_service_group WHERE fin_or_vin = ?"
    return performBlocking(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, finOrVin)
        val _columnIndexOfGroup: Int = getColumnIndexOrThrow(_stmt, "group")
        val _columnIndexOfVehicleFinOrVin: Int = getColumnIndexOrThrow(_stmt, "fin_or_vin")
        val _columnIndexOfServiceGroupUniqueId: Int = getColumnIndexOrThrow(_stmt,
            "service_group_unique_id")
        val _collectionImages: ArrayMap<String, MutableList<ServiceImage>> =
            ArrayMap<String, MutableList<ServiceImage>>()
        val _collectionServices: ArrayMap<String, MutableList<CombinedService>> =
            ArrayMap<String, MutableList<CombinedService>>()
        // The first pass registers one empty image list and one empty service list per distinct
        // group unique id.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfServiceGroupUniqueId)
          if (!_collectionImages.containsKey(_tmpKey)) {
            _collectionImages.put(_tmpKey, mutableListOf<ServiceImage>())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfServiceGroupUniqueId)
          if (!_collectionServices.containsKey(_tmpKey_1)) {
            _collectionServices.put(_tmpKey_1, mutableListOf<CombinedService>())
          }
        }
        // Rewinding keeps the bound vehicle key, so the second loop below walks the same group
        // rows.
        _stmt.reset()
        __fetchRelationshipvehicleServiceImageAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServiceImage(_connection,
            _collectionImages)
        // The service fetch fills each group's list with fully built services, each already
        // carrying its rights, allowed actions and prerequisites.
        __fetchRelationshipvehicleServiceAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityCombinedService(_connection,
            _collectionServices)
        val _result: MutableList<CombinedServiceGroup> = mutableListOf<CombinedServiceGroup>()
        while (_stmt.step()) {
          val _item: CombinedServiceGroup
          val _tmpGroup: ServiceGroup
          val _tmpGroup_1: String?
          if (_stmt.isNull(_columnIndexOfGroup)) {
            _tmpGroup_1 = null
          } else {
            _tmpGroup_1 = _stmt.getText(_columnIndexOfGroup)
          }
          _tmpGroup = ServiceGroup(_tmpGroup_1)
          val _tmpVehicleFinOrVin: String?
          if (_stmt.isNull(_columnIndexOfVehicleFinOrVin)) {
            _tmpVehicleFinOrVin = null
          } else {
            _tmpVehicleFinOrVin = _stmt.getText(_columnIndexOfVehicleFinOrVin)
          }
          _tmpGroup.vehicleFinOrVin = _tmpVehicleFinOrVin
          val _tmpServiceGroupUniqueId: String
          _tmpServiceGroupUniqueId = _stmt.getText(_columnIndexOfServiceGroupUniqueId)
          _tmpGroup.serviceGroupUniqueId = _tmpServiceGroupUniqueId
          val _tmpImagesCollection: MutableList<ServiceImage>
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfServiceGroupUniqueId)
          // Safe lookup: every key was added in the first pass over these same rows.
          _tmpImagesCollection = _collectionImages.getValue(_tmpKey_2)
          val _tmpServicesCollection: MutableList<CombinedService>
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfServiceGroupUniqueId)
          _tmpServicesCollection = _collectionServices.getValue(_tmpKey_3)
          _item = CombinedServiceGroup(_tmpGroup,_tmpImagesCollection,_tmpServicesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Changes both status columns of one service, but only within groups that belong to the given
   * vehicle. For example, serviceId 42 with vehicle key "A" leaves a service 42 under vehicle "B"
   * untouched.
   */
  override fun updateActivationStatus(
    finOrVin: String,
    serviceId: Int,
    activationStatus: String,
    desiredStatus: String,
  ): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String =
        "UPDATE vehicle_service SET activation_status = ?, desired_activation_status = ? WHERE id = ? AND service_group_unique_id IN (SELECT service_group_unique_id FROM vehicle_service_group WHERE fin_or_vin = ? )"
    // Binding order follows the SQL: the new activation status, the desired status, the service
    // id, then the vehicle key inside the sub-select.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, activationStatus)
      _argIndex = 2
      _stmt.bindText(_argIndex, desiredStatus)
      _argIndex = 3
      _stmt.bindLong(_argIndex, serviceId.toLong())
      _argIndex = 4
      _stmt.bindText(_argIndex, finOrVin)
      // A single step runs the UPDATE. The number of affected rows is not read, so matching no
      // service is silent.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every row of vehicle_service_group and no other table. What happens to child rows
   * depends on the schema, not on this statement.
   */
  override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM vehicle_service_group"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes only the group rows whose fin_or_vin equals the argument. A NULL fin_or_vin never
   * matches the = comparison, so such groups survive.
   */
  override fun deleteByVin(finOrVin: String): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM vehicle_service_group WHERE fin_or_vin = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, finOrVin)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The SQL is built before the transaction opens, because its placeholder count depends on the
   * list length. The ids are then bound in list order and the vehicle key goes last.
   */
  override fun deleteByIds(finOrVin: String, serviceIds: List<Int>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM vehicle_service WHERE id IN (")
    val _inputSize: Int = serviceIds.size
    // With three ids the text becomes "… id IN (?,?,?) AND service_group_unique_id IN (SELECT …
    // WHERE fin_or_vin = ?)", giving four placeholders in total.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND service_group_unique_id IN (SELECT service_group_unique_id FROM vehicle_service_group WHERE fin_or_vin = ")
    _stringBuilder.append("?")
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in serviceIds) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        // The vehicle key's index is fixed at one past the ids whatever the loop left behind. With
        // three ids it lands on index 4.
        _argIndex = 1 + _inputSize
        _stmt.bindText(_argIndex, finOrVin)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills image lists keyed by group unique id. This is the pattern all fetchers share: return on
   * an empty map, split large maps, query the child table with one placeholder per key, and append
   * each row to the list of its parent key. Lists are filled in place, so the caller sees the
   * results through the map it passed in.
   */
  private
      fun __fetchRelationshipvehicleServiceImageAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServiceImage(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ServiceImage>>) {
    val __mapKeySet: Set<String> = _map.keys
    // No keys means no query at all, and the caller's lists stay empty.
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Above 999 keys, recursiveFetchArrayMap splits the map into chunks of at most 999 and calls
    // this method on each chunk. This keeps every IN list within SQLite's bound-parameter limit.
    // 2,500 keys, for example, become three queries of 999, 999 and 502 placeholders.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipvehicleServiceImageAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServiceImage(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `image_url`,`image_type`,`image_e_tag`,`service_group_unique_id` FROM `vehicle_service_image` WHERE `service_group_unique_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // Keys are bound in the map's iteration order. Row order in the result does not depend on it,
    // since rows are matched to lists by key value.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the result lacks the key column, the method returns with the lists still empty and the
      // finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "service_group_unique_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions can be fixed because the SELECT names its columns explicitly. They must be
      // changed if that column list is reordered.
      val _columnIndexOfImageUrl: Int = 0
      val _columnIndexOfImageType: Int = 1
      val _columnIndexOfImageETag: Int = 2
      val _columnIndexOfServiceGroupUniqueId: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // A row whose key is not in this map is skipped. The lookup is by value, so each image
        // goes to exactly one group's list.
        val _tmpRelation: MutableList<ServiceImage>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ServiceImage
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpImageType: String?
          if (_stmt.isNull(_columnIndexOfImageType)) {
            _tmpImageType = null
          } else {
            _tmpImageType = _stmt.getText(_columnIndexOfImageType)
          }
          val _tmpImageETag: String?
          if (_stmt.isNull(_columnIndexOfImageETag)) {
            _tmpImageETag = null
          } else {
            _tmpImageETag = _stmt.getText(_columnIndexOfImageETag)
          }
          // The constructor takes URL, type and ETag. The group key is assigned afterwards from
          // position 3.
          _item_1 = ServiceImage(_tmpImageUrl,_tmpImageType,_tmpImageETag)
          val _tmpServiceGroupUniqueId: String
          _tmpServiceGroupUniqueId = _stmt.getText(_columnIndexOfServiceGroupUniqueId)
          _item_1.serviceGroupUniqueId = _tmpServiceGroupUniqueId
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills allowed-action lists keyed by service unique id, following the same chunk, query and
   * append steps as the image fetcher.
   */
  private
      fun __fetchRelationshipvehicleServiceAllowedActionAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServiceAllowedAction(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ServiceAllowedAction>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipvehicleServiceAllowedActionAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServiceAllowedAction(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `value`,`service_unique_id` FROM `vehicle_service_allowed_action` WHERE `service_unique_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key column found here is service_unique_id, the same value the service fetcher used to
      // build this map.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "service_unique_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfValue: Int = 0
      val _columnIndexOfServiceUniqueId: Int = 1
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ServiceAllowedAction>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ServiceAllowedAction
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          // Only the value goes through the constructor, and the service link is set as a property
          // right after.
          _item_1 = ServiceAllowedAction(_tmpValue)
          val _tmpServiceUniqueId: String
          _tmpServiceUniqueId = _stmt.getText(_columnIndexOfServiceUniqueId)
          _item_1.serviceUniqueId = _tmpServiceUniqueId
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills category lists keyed by prerequisite id. It is called from the prerequisite fetcher with
   * the keys that fetcher collected.
   */
  private
      fun __fetchRelationshipvehicleServicePrerequisiteCategoryAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServicePrerequisiteCategory(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ServicePrerequisiteCategory>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipvehicleServicePrerequisiteCategoryAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServicePrerequisiteCategory(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`category`,`prerequisite_id` FROM `vehicle_service_prerequisite_category` WHERE `prerequisite_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "prerequisite_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfCategory: Int = 1
      val _columnIndexOfPrerequisiteId: Int = 2
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ServicePrerequisiteCategory>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ServicePrerequisiteCategory
          val _tmpId: Int
          // The stored integer id is narrowed to Int. Row ids assigned by SQLite past the Int
          // range would wrap.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          _item_1 = ServicePrerequisiteCategory(_tmpId,_tmpCategory)
          val _tmpPrerequisiteId: String
          _tmpPrerequisiteId = _stmt.getText(_columnIndexOfPrerequisiteId)
          _item_1.prerequisiteId = _tmpPrerequisiteId
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills missing-field lists keyed by prerequisite option id. It is the deepest level of the
   * tree, reached only from the option fetcher.
   */
  private
      fun __fetchRelationshipvehicleServicePrerequisiteMissingFieldAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServicePrerequisiteMissingField(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ServicePrerequisiteMissingField>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipvehicleServicePrerequisiteMissingFieldAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServicePrerequisiteMissingField(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `value`,`prerequisite_option_id` FROM `vehicle_service_prerequisite_missing_field` WHERE `prerequisite_option_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Missing fields are matched on prerequisite_option_id, not on prerequisite_id, so they
      // attach to a single option.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "prerequisite_option_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfValue: Int = 0
      val _columnIndexOfPrerequisiteOptionId: Int = 1
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ServicePrerequisiteMissingField>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ServicePrerequisiteMissingField
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          _item_1 = ServicePrerequisiteMissingField(_tmpValue)
          val _tmpPrerequisiteOptionId: String
          _tmpPrerequisiteOptionId = _stmt.getText(_columnIndexOfPrerequisiteOptionId)
          _item_1.prerequisiteOptionId = _tmpPrerequisiteOptionId
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills option lists keyed by prerequisite id. Each option also needs its own missing fields, so
   * the method runs two passes over its rows: the first gathers option ids, then missing fields
   * are fetched, then the second builds CombinedServicePrerequisiteOption objects.
   */
  private
      fun __fetchRelationshipvehicleServicePrerequisiteOptionAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityCombinedServicePrerequisiteOption(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<CombinedServicePrerequisiteOption>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipvehicleServicePrerequisiteOptionAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityCombinedServicePrerequisiteOption(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `name`,`prerequisite_id`,`prerequisite_option_id` FROM `vehicle_service_prerequisite_option` WHERE `prerequisite_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "prerequisite_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfName: Int = 0
      val _columnIndexOfPrerequisiteId: Int = 1
      val _columnIndexOfPrerequisiteOptionId: Int = 2
      // This map is keyed by each option's own id, unlike the incoming map, which is keyed by the
      // parent prerequisite id.
      val _collectionMissingFields: ArrayMap<String, MutableList<ServicePrerequisiteMissingField>>
          = ArrayMap<String, MutableList<ServicePrerequisiteMissingField>>()
      // The first pass looks only at option ids. Options that share an id share one missing-field
      // list.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfPrerequisiteOptionId)
        if (!_collectionMissingFields.containsKey(_tmpKey)) {
          _collectionMissingFields.put(_tmpKey, mutableListOf<ServicePrerequisiteMissingField>())
        }
      }
      // reset keeps the bound prerequisite ids, so the second loop steps over the same option
      // rows.
      _stmt.reset()
      __fetchRelationshipvehicleServicePrerequisiteMissingFieldAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServicePrerequisiteMissingField(_connection,
          _collectionMissingFields)
      while (_stmt.step()) {
        val _tmpKey_1: String
        // Each option lands in its parent's list by prerequisite_id, read through the looked-up
        // key column.
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CombinedServicePrerequisiteOption>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: CombinedServicePrerequisiteOption
          val _tmpOption: ServicePrerequisiteOption
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          _tmpOption = ServicePrerequisiteOption(_tmpName)
          val _tmpPrerequisiteId: String
          _tmpPrerequisiteId = _stmt.getText(_columnIndexOfPrerequisiteId)
          _tmpOption.prerequisiteId = _tmpPrerequisiteId
          val _tmpPrerequisiteOptionId: String
          _tmpPrerequisiteOptionId = _stmt.getText(_columnIndexOfPrerequisiteOptionId)
          _tmpOption.prerequisiteOptionId = _tmpPrerequisiteOptionId
          val _tmpMissingFieldsRelationCollection: MutableList<ServicePrerequisiteMissingField>
          val _tmpKey_2: String = _stmt.getText(_columnIndexOfPrerequisiteOptionId)
          _tmpMissingFieldsRelationCollection =
              _collectionMissingFields.getValue(_tmpKey_2)
          // The missing-field list was filled by the call above and is attached by reference, not
          // copied.
          _item_1 = CombinedServicePrerequisiteOption(_tmpOption,_tmpMissingFieldsRelationCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills checkbox lists keyed by prerequisite id, following the same chunk, query and append
   * steps as the other single-level fetchers.
   */
  private
      fun __fetchRelationshipvehicleServicePrerequisiteCheckboxAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServicePrerequisiteCheckbox(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ServicePrerequisiteCheckbox>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipvehicleServicePrerequisiteCheckboxAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServicePrerequisiteCheckbox(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`text`,`mandatory`,`prerequisite_id` FROM `vehicle_service_prerequisite_checkbox` WHERE `prerequisite_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "prerequisite_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfText: Int = 1
      val _columnIndexOfMandatory: Int = 2
      val _columnIndexOfPrerequisiteId: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ServicePrerequisiteCheckbox>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ServicePrerequisiteCheckbox
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
          val _tmpMandatory: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfMandatory)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfMandatory).toInt()
          }
          // Mirrors the insert mapping: NULL becomes null, 0 becomes false and any other value
          // becomes true, so a stored 2 also reads as true.
          _tmpMandatory = _tmp?.let { it != 0 }
          // id and text are read without null checks, matching the non-null binds in the checkbox
          // insert adapter.
          _item_1 = ServicePrerequisiteCheckbox(_tmpId,_tmpText,_tmpMandatory)
          val _tmpPrerequisiteId: String
          _tmpPrerequisiteId = _stmt.getText(_columnIndexOfPrerequisiteId)
          _item_1.prerequisiteId = _tmpPrerequisiteId
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills prerequisite lists keyed by service unique id. Before any prerequisite object is built,
   * it gathers three child maps keyed by prerequisite_id and fetches categories, options (with
   * their missing fields) and checkboxes into them.
   */
  private
      fun __fetchRelationshipvehicleServicePrerequisiteAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityCombinedServicePrerequisite(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<CombinedServicePrerequisite>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipvehicleServicePrerequisiteAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityCombinedServicePrerequisite(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `missing_data_type`,`status`,`title`,`service_details_title`,`description`,`service_details_description`,`service_details_banner_url`,`service_details_dark_mode_banner_url`,`legal_title`,`legal_text`,`linkout_url`,`video_url`,`checkbox_text`,`payment_id`,`service_unique_id`,`prerequisite_id` FROM `vehicle_service_prerequisite` WHERE `service_unique_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Parent lists are found by service_unique_id, while the child maps below use
      // prerequisite_id. Each row is read through both keys.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "service_unique_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // The 16 fixed positions follow the explicit SELECT list, in the same order as the insert
      // adapter's columns.
      val _columnIndexOfMissingDataType: Int = 0
      val _columnIndexOfStatus: Int = 1
      val _columnIndexOfTitle: Int = 2
      val _columnIndexOfServiceDetailsTitle: Int = 3
      val _columnIndexOfDescription: Int = 4
      val _columnIndexOfServiceDetailsDescription: Int = 5
      val _columnIndexOfServiceDetailsBannerUrl: Int = 6
      val _columnIndexOfServiceDetailsDarkModeBannerUrl: Int = 7
      val _columnIndexOfLegalTitle: Int = 8
      val _columnIndexOfLegalText: Int = 9
      val _columnIndexOfLinkoutUrl: Int = 10
      val _columnIndexOfVideoUrl: Int = 11
      val _columnIndexOfCheckboxText: Int = 12
      val _columnIndexOfPaymentId: Int = 13
      val _columnIndexOfServiceUniqueId: Int = 14
      val _columnIndexOfPrerequisiteId: Int = 15
      val _collectionCategories: ArrayMap<String, MutableList<ServicePrerequisiteCategory>> =
          ArrayMap<String, MutableList<ServicePrerequisiteCategory>>()
      val _collectionOptions: ArrayMap<String, MutableList<CombinedServicePrerequisiteOption>> =
          ArrayMap<String, MutableList<CombinedServicePrerequisiteOption>>()
      val _collectionCheckboxes: ArrayMap<String, MutableList<ServicePrerequisiteCheckbox>> =
          ArrayMap<String, MutableList<ServicePrerequisiteCheckbox>>()
      // The first pass registers one empty list per distinct prerequisite id in each of the three
      // child maps.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfPrerequisiteId)
        if (!_collectionCategories.containsKey(_tmpKey)) {
          _collectionCategories.put(_tmpKey, mutableListOf<ServicePrerequisiteCategory>())
        }
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfPrerequisiteId)
        if (!_collectionOptions.containsKey(_tmpKey_1)) {
          _collectionOptions.put(_tmpKey_1, mutableListOf<CombinedServicePrerequisiteOption>())
        }
        val _tmpKey_2: String = _stmt.getText(_columnIndexOfPrerequisiteId)
        if (!_collectionCheckboxes.containsKey(_tmpKey_2)) {
          _collectionCheckboxes.put(_tmpKey_2, mutableListOf<ServicePrerequisiteCheckbox>())
        }
      }
      // Rewinding keeps the service keys bound, so the second pass sees the same prerequisite
      // rows.
      _stmt.reset()
      __fetchRelationshipvehicleServicePrerequisiteCategoryAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServicePrerequisiteCategory(_connection,
          _collectionCategories)
      // The option fetch descends one level further, into missing fields, before returning here.
      __fetchRelationshipvehicleServicePrerequisiteOptionAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityCombinedServicePrerequisiteOption(_connection,
          _collectionOptions)
      __fetchRelationshipvehicleServicePrerequisiteCheckboxAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServicePrerequisiteCheckbox(_connection,
          _collectionCheckboxes)
      while (_stmt.step()) {
        val _tmpKey_3: String
        _tmpKey_3 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CombinedServicePrerequisite>? = _map[_tmpKey_3]
        if (_tmpRelation != null) {
          val _item_1: CombinedServicePrerequisite
          val _tmpPrerequisite: ServicePrerequisite
          val _tmpMissingDataType: String?
          if (_stmt.isNull(_columnIndexOfMissingDataType)) {
            _tmpMissingDataType = null
          } else {
            _tmpMissingDataType = _stmt.getText(_columnIndexOfMissingDataType)
          }
          val _tmpStatus: String?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpServiceDetailsTitle: String?
          if (_stmt.isNull(_columnIndexOfServiceDetailsTitle)) {
            _tmpServiceDetailsTitle = null
          } else {
            _tmpServiceDetailsTitle = _stmt.getText(_columnIndexOfServiceDetailsTitle)
          }
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpServiceDetailsDescription: String?
          if (_stmt.isNull(_columnIndexOfServiceDetailsDescription)) {
            _tmpServiceDetailsDescription = null
          } else {
            _tmpServiceDetailsDescription =
                _stmt.getText(_columnIndexOfServiceDetailsDescription)
          }
          val _tmpServiceDetailsBannerUrl: String?
          if (_stmt.isNull(_columnIndexOfServiceDetailsBannerUrl)) {
            _tmpServiceDetailsBannerUrl = null
          } else {
            _tmpServiceDetailsBannerUrl = _stmt.getText(_columnIndexOfServiceDetailsBannerUrl)
          }
          val _tmpServiceDetailsDarkModeBannerUrl: String?
          if (_stmt.isNull(_columnIndexOfServiceDetailsDarkModeBannerUrl)) {
            _tmpServiceDetailsDarkModeBannerUrl = null
          } else {
            _tmpServiceDetailsDarkModeBannerUrl =
                _stmt.getText(_columnIndexOfServiceDetailsDarkModeBannerUrl)
          }
          val _tmpLegalTitle: String?
          if (_stmt.isNull(_columnIndexOfLegalTitle)) {
            _tmpLegalTitle = null
          } else {
            _tmpLegalTitle = _stmt.getText(_columnIndexOfLegalTitle)
          }
          val _tmpLegalText: String?
          if (_stmt.isNull(_columnIndexOfLegalText)) {
            _tmpLegalText = null
          } else {
            _tmpLegalText = _stmt.getText(_columnIndexOfLegalText)
          }
          val _tmpLinkoutUrl: String?
          if (_stmt.isNull(_columnIndexOfLinkoutUrl)) {
            _tmpLinkoutUrl = null
          } else {
            _tmpLinkoutUrl = _stmt.getText(_columnIndexOfLinkoutUrl)
          }
          val _tmpVideoUrl: String?
          if (_stmt.isNull(_columnIndexOfVideoUrl)) {
            _tmpVideoUrl = null
          } else {
            _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
          }
          val _tmpCheckboxText: String?
          if (_stmt.isNull(_columnIndexOfCheckboxText)) {
            _tmpCheckboxText = null
          } else {
            _tmpCheckboxText = _stmt.getText(_columnIndexOfCheckboxText)
          }
          val _tmpPaymentId: String?
          if (_stmt.isNull(_columnIndexOfPaymentId)) {
            _tmpPaymentId = null
          } else {
            _tmpPaymentId = _stmt.getText(_columnIndexOfPaymentId)
          }
          // All 14 nullable texts go through the constructor in column order. The two keys are
          // assigned afterwards as properties.
          _tmpPrerequisite = ServicePrerequisite(_tmpMissingDataType,_tmpStatus,_tmpTitle,_tmpServiceDetailsTitle,_tmpDescription,_tmpServiceDetailsDescription,_tmpServiceDetailsBannerUrl,_tmpServiceDetailsDarkModeBannerUrl,_tmpLegalTitle,_tmpLegalText,_tmpLinkoutUrl,_tmpVideoUrl,_tmpCheckboxText,_tmpPaymentId)
          val _tmpServiceUniqueId: String
          _tmpServiceUniqueId = _stmt.getText(_columnIndexOfServiceUniqueId)
          _tmpPrerequisite.serviceUniqueId = _tmpServiceUniqueId
          val _tmpPrerequisiteId: String
          _tmpPrerequisiteId = _stmt.getText(_columnIndexOfPrerequisiteId)
          _tmpPrerequisite.prerequisiteId = _tmpPrerequisiteId
          val _tmpCategoriesCollection: MutableList<ServicePrerequisiteCategory>
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfPrerequisiteId)
          // All three lookups use keys registered in the first pass over these same rows, so
          // getValue does not throw here.
          _tmpCategoriesCollection = _collectionCategories.getValue(_tmpKey_4)
          val _tmpOptionsCollection: MutableList<CombinedServicePrerequisiteOption>
          val _tmpKey_5: String = _stmt.getText(_columnIndexOfPrerequisiteId)
          _tmpOptionsCollection = _collectionOptions.getValue(_tmpKey_5)
          val _tmpCheckboxesCollection: MutableList<ServicePrerequisiteCheckbox>
          val _tmpKey_6: String = _stmt.getText(_columnIndexOfPrerequisiteId)
          _tmpCheckboxesCollection = _collectionCheckboxes.getValue(_tmpKey_6)
          // The three child lists are shared by reference with the maps. Prerequisites that share
          // an id get the same lists.
          _item_1 =
              CombinedServicePrerequisite(_tmpPrerequisite,_tmpCategoriesCollection,_tmpOptionsCollection,_tmpCheckboxesCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills right lists keyed by service unique id, following the same chunk, query and append steps
   * as the image fetcher.
   */
  private
      fun __fetchRelationshipvehicleServiceRightAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServiceRight(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<ServiceRight>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipvehicleServiceRightAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServiceRight(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `value`,`service_unique_id` FROM `vehicle_service_right` WHERE `service_unique_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "service_unique_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfValue: Int = 0
      val _columnIndexOfServiceUniqueId: Int = 1
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ServiceRight>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: ServiceRight
          val _tmpValue: String
          _tmpValue = _stmt.getText(_columnIndexOfValue)
          // The right's value goes through the constructor, and its service link is set afterwards
          // from position 1.
          _item_1 = ServiceRight(_tmpValue)
          val _tmpServiceUniqueId: String
          _tmpServiceUniqueId = _stmt.getText(_columnIndexOfServiceUniqueId)
          _item_1.serviceUniqueId = _tmpServiceUniqueId
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills service lists keyed by group unique id. Before any service object is built, it gathers
   * three child maps keyed by service_unique_id and fetches allowed actions, prerequisites (with
   * their own subtree) and rights into them.
   */
  private
      fun __fetchRelationshipvehicleServiceAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityCombinedService(_connection: SQLiteConnection,
      _map: ArrayMap<String, MutableList<CombinedService>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipvehicleServiceAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityCombinedService(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`description`,`short_description`,`short_name`,`category_name`,`activation_status`,`desired_activation_status`,`actual_activation_status`,`virtual_activation_status`,`linkout_url`,`account_linkage_type`,`purchase_action`,`store_url`,`banner_url`,`expiry_date`,`expires_soon`,`service_group_unique_id`,`service_unique_id` FROM `vehicle_service` WHERE `service_group_unique_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    var _argIndex: Int = 1
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Services are matched to groups through service_group_unique_id. Their children are keyed
      // by a different column, service_unique_id.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "service_group_unique_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These 19 fixed positions follow the explicit SELECT list and the order of the service
      // insert adapter.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfDescription: Int = 2
      val _columnIndexOfShortDescription: Int = 3
      val _columnIndexOfShortName: Int = 4
      val _columnIndexOfCategoryName: Int = 5
      val _columnIndexOfActivationStatus: Int = 6
      val _columnIndexOfDesiredActivationStatus: Int = 7
      val _columnIndexOfActualActivationStatus: Int = 8
      val _columnIndexOfVirtualActivationStatus: Int = 9
      val _columnIndexOfLinkoutUrl: Int = 10
      val _columnIndexOfAccountLinkageType: Int = 11
      val _columnIndexOfPurchaseAction: Int = 12
      val _columnIndexOfStoreUrl: Int = 13
      val _columnIndexOfBannerUrl: Int = 14
      val _columnIndexOfExpiryDate: Int = 15
      val _columnIndexOfExpiresSoon: Int = 16
      val _columnIndexOfServiceGroupUniqueId: Int = 17
      val _columnIndexOfServiceUniqueId: Int = 18
      val _collectionAllowedActions: ArrayMap<String, MutableList<ServiceAllowedAction>> =
          ArrayMap<String, MutableList<ServiceAllowedAction>>()
      val _collectionPrerequisites: ArrayMap<String, MutableList<CombinedServicePrerequisite>> =
          ArrayMap<String, MutableList<CombinedServicePrerequisite>>()
      val _collectionRights: ArrayMap<String, MutableList<ServiceRight>> =
          ArrayMap<String, MutableList<ServiceRight>>()
      // The first pass registers one empty list per distinct service unique id in each of the
      // three child maps.
      while (_stmt.step()) {
        val _tmpKey: String = _stmt.getText(_columnIndexOfServiceUniqueId)
        if (!_collectionAllowedActions.containsKey(_tmpKey)) {
          _collectionAllowedActions.put(_tmpKey, mutableListOf<ServiceAllowedAction>())
        }
        val _tmpKey_1: String = _stmt.getText(_columnIndexOfServiceUniqueId)
        if (!_collectionPrerequisites.containsKey(_tmpKey_1)) {
          _collectionPrerequisites.put(_tmpKey_1, mutableListOf<CombinedServicePrerequisite>())
        }
        val _tmpKey_2: String = _stmt.getText(_columnIndexOfServiceUniqueId)
        if (!_collectionRights.containsKey(_tmpKey_2)) {
          _collectionRights.put(_tmpKey_2, mutableListOf<ServiceRight>())
        }
      }
      // After reset, the statement replays the same service rows for the second pass.
      _stmt.reset()
      __fetchRelationshipvehicleServiceAllowedActionAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServiceAllowedAction(_connection,
          _collectionAllowedActions)
      // Fetching prerequisites here sets off the categories, options, missing fields and
      // checkboxes queries below it.
      __fetchRelationshipvehicleServicePrerequisiteAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityCombinedServicePrerequisite(_connection,
          _collectionPrerequisites)
      __fetchRelationshipvehicleServiceRightAscomDaimlerMbmobilesdkServiceVehicleserviceLocalEntityServiceRight(_connection,
          _collectionRights)
      while (_stmt.step()) {
        val _tmpKey_3: String
        _tmpKey_3 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CombinedService>? = _map[_tmpKey_3]
        if (_tmpRelation != null) {
          val _item_1: CombinedService
          val _tmpService: Service
          val _tmpId: Int
          // The stored integer id is narrowed back to the Int the entity uses.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpShortDescription: String?
          if (_stmt.isNull(_columnIndexOfShortDescription)) {
            _tmpShortDescription = null
          } else {
            _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          }
          val _tmpShortName: String?
          if (_stmt.isNull(_columnIndexOfShortName)) {
            _tmpShortName = null
          } else {
            _tmpShortName = _stmt.getText(_columnIndexOfShortName)
          }
          val _tmpCategoryName: String?
          if (_stmt.isNull(_columnIndexOfCategoryName)) {
            _tmpCategoryName = null
          } else {
            _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
          }
          val _tmpActivationStatus: String?
          if (_stmt.isNull(_columnIndexOfActivationStatus)) {
            _tmpActivationStatus = null
          } else {
            _tmpActivationStatus = _stmt.getText(_columnIndexOfActivationStatus)
          }
          val _tmpDesiredActivationStatus: String?
          if (_stmt.isNull(_columnIndexOfDesiredActivationStatus)) {
            _tmpDesiredActivationStatus = null
          } else {
            _tmpDesiredActivationStatus = _stmt.getText(_columnIndexOfDesiredActivationStatus)
          }
          val _tmpActualActivationStatus: String?
          if (_stmt.isNull(_columnIndexOfActualActivationStatus)) {
            _tmpActualActivationStatus = null
          } else {
            _tmpActualActivationStatus = _stmt.getText(_columnIndexOfActualActivationStatus)
          }
          val _tmpVirtualActivationStatus: String?
          if (_stmt.isNull(_columnIndexOfVirtualActivationStatus)) {
            _tmpVirtualActivationStatus = null
          } else {
            _tmpVirtualActivationStatus = _stmt.getText(_columnIndexOfVirtualActivationStatus)
          }
          val _tmpLinkoutUrl: String?
          if (_stmt.isNull(_columnIndexOfLinkoutUrl)) {
            _tmpLinkoutUrl = null
          } else {
            _tmpLinkoutUrl = _stmt.getText(_columnIndexOfLinkoutUrl)
          }
          val _tmpAccountLinkageType: String?
          if (_stmt.isNull(_columnIndexOfAccountLinkageType)) {
            _tmpAccountLinkageType = null
          } else {
            _tmpAccountLinkageType = _stmt.getText(_columnIndexOfAccountLinkageType)
          }
          val _tmpPurchaseAction: String?
          if (_stmt.isNull(_columnIndexOfPurchaseAction)) {
            _tmpPurchaseAction = null
          } else {
            _tmpPurchaseAction = _stmt.getText(_columnIndexOfPurchaseAction)
          }
          val _tmpStoreUrl: String?
          if (_stmt.isNull(_columnIndexOfStoreUrl)) {
            _tmpStoreUrl = null
          } else {
            _tmpStoreUrl = _stmt.getText(_columnIndexOfStoreUrl)
          }
          val _tmpBannerUrl: String?
          if (_stmt.isNull(_columnIndexOfBannerUrl)) {
            _tmpBannerUrl = null
          } else {
            _tmpBannerUrl = _stmt.getText(_columnIndexOfBannerUrl)
          }
          val _tmpExpiryDate: Long?
          if (_stmt.isNull(_columnIndexOfExpiryDate)) {
            _tmpExpiryDate = null
          } else {
            // expiryDate is read back as the same raw integer that was stored, with no unit
            // conversion.
            _tmpExpiryDate = _stmt.getLong(_columnIndexOfExpiryDate)
          }
          val _tmpExpiresSoon: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfExpiresSoon)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfExpiresSoon).toInt()
          }
          // NULL becomes null, 0 becomes false and any other value becomes true.
          _tmpExpiresSoon = _tmp_1?.let { it != 0 }
          // Seventeen fields go through the constructor in column order. Both linking keys are
          // assigned afterwards as properties.
          _tmpService = Service(_tmpId,_tmpName,_tmpDescription,_tmpShortDescription,_tmpShortName,_tmpCategoryName,_tmpActivationStatus,_tmpDesiredActivationStatus,_tmpActualActivationStatus,_tmpVirtualActivationStatus,_tmpLinkoutUrl,_tmpAccountLinkageType,_tmpPurchaseAction,_tmpStoreUrl,_tmpBannerUrl,_tmpExpiryDate,_tmpExpiresSoon)
          val _tmpServiceGroupUniqueId: String
          _tmpServiceGroupUniqueId = _stmt.getText(_columnIndexOfServiceGroupUniqueId)
          _tmpService.serviceGroupUniqueId = _tmpServiceGroupUniqueId
          val _tmpServiceUniqueId: String
          _tmpServiceUniqueId = _stmt.getText(_columnIndexOfServiceUniqueId)
          _tmpService.serviceUniqueId = _tmpServiceUniqueId
          val _tmpAllowedActionsCollection: MutableList<ServiceAllowedAction>
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfServiceUniqueId)
          _tmpAllowedActionsCollection = _collectionAllowedActions.getValue(_tmpKey_4)
          val _tmpPrerequisitesCollection: MutableList<CombinedServicePrerequisite>
          val _tmpKey_5: String = _stmt.getText(_columnIndexOfServiceUniqueId)
          _tmpPrerequisitesCollection = _collectionPrerequisites.getValue(_tmpKey_5)
          val _tmpRightsCollection: MutableList<ServiceRight>
          val _tmpKey_6: String = _stmt.getText(_columnIndexOfServiceUniqueId)
          _tmpRightsCollection = _collectionRights.getValue(_tmpKey_6)
          // The three child lists are attached by reference. A later append to one of these maps'
          // lists would show up in the service object.
          _item_1 =
              CombinedService(_tmpService,_tmpAllowedActionsCollection,_tmpPrerequisitesCollection,_tmpRightsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns an empty list: every column this DAO reads or writes maps directly to SQLite text or
   * integer types, so no type converter classes are needed.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
