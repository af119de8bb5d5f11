/*
 * Gives Room access to stored images in the vehicle_image table: insert, load one image by id, and
 * delete by id, by vehicle, or all.
 */
package com.ixtatia.mbmobilesdk.service.vehicleimages.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ixtatia.mbmobilesdk.service.vehicleimages.local.entity.VehicleImage

@Dao
abstract class VehicleImageDao {

    /**
     * Inserting a row whose id already exists replaces that row, so saving an image again
     * overwrites the cached copy.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(image: VehicleImage)

    @Query("SELECT * FROM vehicle_image WHERE id = :id LIMIT 1")
    abstract fun load(id: String): VehicleImage?

    @Query("DELETE FROM vehicle_image WHERE id = :id")
    abstract fun delete(id: String)

    @Query("DELETE FROM vehicle_image WHERE finOrVin = :finOrVin")
    abstract fun deleteByVin(finOrVin: String)

    @Query("DELETE FROM vehicle_image")
    abstract fun deleteAll()
}
