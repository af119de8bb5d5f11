/*
 * Caches a vehicle's service groups, services and prerequisites in Room tables keyed by the
 * fin_or_vin column. Reads come either once or as Flows that Room re-emits when the queried tables
 * change. replaceAllServiceGroups clears a vehicle's service_group rows and inserts all ten entity
 * lists inside one transaction, so observers never see the emptied state between the two steps.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import com.ixtatia.mbmobilesdk.service.vehicleservice.local.entity.CombinedServiceGroup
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

@Dao
public abstract class VehicleServiceDao {

    @Transaction
    @Query("SELECT * FROM service_group WHERE fin_or_vin = :finOrVin")
    abstract fun loadServiceGroupsAsFlow(finOrVin: String): Flow<List<CombinedServiceGroup>>

    @Transaction
    @Query("SELECT * FROM service_group WHERE fin_or_vin = :finOrVin")
    abstract fun loadServiceGroups(finOrVin: String) : List<CombinedServiceGroup>?

    @Transaction
    @Query("SELECT * FROM service_prerequisite WHERE fin_or_vin = :finOrVin")
    abstract fun loadServicePrerequisitesAsFlow(finOrVin: String) : Flow<List<ServicePrerequisites>>

    /**
     * Sets both state columns in one statement; an id with no row for that vehicle changes nothing
     * and raises no error.
     */
    @Transaction
    @Query("UPDATE service SET activation_state = :activationStatus, desired_state = :desiredStatus WHERE fin_or_vin = :finOrVin AND id = :serviceId ")
    abstract fun updateActivationStatus(finOrVin: String, serviceId: Int, activationStatus: String, desiredStatus: String)

    /**
     * This statement removes service_group rows only and does not touch the service table
     * directly.
     */
    @Transaction
    @Query("DELETE FROM Service_group WHERE fin_or_vin = :finOrVin")
    abstract fun deleteByVin(finOrVin: String)

    /**
     * An empty serviceIds list matches no row, so nothing is deleted.
     */
    @Query("DELETE FROM Service WHERE fin_or_vin = :finOrVin AND id IN (:serviceIds)")
    abstract fun deleteByIds(finOrVin: String, serviceIds: List<Int>)

    /**
     * Clears service_group for every vehicle, not just one.
     */
    @Query("DELETE FROM Service_group")
    abstract fun deleteAll()

    @Transaction
    @Insert
    abstract fun upsertServicePrerequisites(prerequisites: List<ServicePrerequisites>)

    /**
     * Room inserts each list into its entity's table within one transaction; being protected, it
     * runs outside the DAO only through replaceAllServiceGroups.
     */
    @Transaction
    @Insert
    protected abstract fun insertServiceGroups(
        serviceGroups: List<ServiceGroup>,
        services: List<Service>,
        serviceImages: List<ServiceImage>,
        serviceRights: List<ServiceRight>,
        allowedActions: List<ServiceAllowedAction>,
        prerequisites: List<ServicePrerequisite>,
        prerequisiteOptions: List<ServicePrerequisiteOption>,
        missingFields: List<ServicePrerequisiteMissingField>,
        categories: List<ServicePrerequisiteCategory>,
        checkboxes: List<ServicePrerequisiteCheckbox>
    )

    @Transaction
    open fun replaceAllServiceGroups(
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
        checkboxes: List<ServicePrerequisiteCheckbox>
    ) {
        // Deleting first keeps rows of the previous set from mixing with the new one; if the
        // insert below throws, the transaction rolls back and the old groups stay.
        deleteByVin(finOrVin)
        insertServiceGroups(
            serviceGroups,
            services,
            serviceImages,
            serviceRights,
            allowedActions,
            prerequisites,
            prerequisiteOptions,
            missingFields,
            categories,
            checkboxes
        )
    }
}
