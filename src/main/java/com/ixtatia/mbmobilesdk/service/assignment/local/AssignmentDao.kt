/*
 * Declares the Room queries on the missing_assignment_steps table, where each row pairs a step
 * name with a fin_or_vin string. The local data source uses them to replace, read and clear a
 * vehicle's steps, and AssignmentDao_Impl implements them over a RoomDatabase.
 */
package com.ixtatia.mbmobilesdk.service.assignment.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixtatia.mbmobilesdk.service.assignment.local.entity.MissingAssignmentStep

@Dao
abstract class AssignmentDao {

    /**
     * A row that conflicts with an existing one overwrites it instead of making the insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertMissingAssignmentSteps(missingSteps: List<MissingAssignmentStep>)

    @Query("SELECT * FROM missing_assignment_steps WHERE fin_or_vin = :finOrVin") abstract fun loadMissingAssignmentStepsByVin(finOrVin: String): List<MissingAssignmentStep>

    /**
     * Removes only rows matching both the vehicle and the step name, and matching no row is not an
     * error.
     */
    @Query("DELETE FROM missing_assignment_steps WHERE fin_or_vin = :finOrVin AND missing_step = :step") abstract fun deleteMissingAssignmentStep(finOrVin: String, step: String)

    @Query("DELETE FROM missing_assignment_steps WHERE fin_or_vin = :finOrVin") abstract fun deleteMissingAssignmentStepsForFinOrVin(finOrVin: String)

    @Query("DELETE FROM missing_assignment_steps") abstract fun deleteAll()
}
