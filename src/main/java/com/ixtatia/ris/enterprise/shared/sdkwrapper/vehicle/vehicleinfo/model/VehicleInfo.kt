/*
 * Holds one vehicle's data, carries it across Android Parcels, and converts it into the SDK's own
 * VehicleInfo model. writeToParcel and Creator.createFromParcel must handle fields in the same
 * order. Each nullable enum or nested object is preceded by an int flag, 0 for null and 1 for
 * present. Enums travel by their constant name, and dealers are preceded by their count. A field
 * added to the class must go at the same position in both methods, or every later read is
 * misaligned.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.vehicleinfo.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

/**
 * Model class for vehicle.
 */
data class VehicleInfo(
    val vin: String? = null,
    val fin: String? = null,
    val licensePlate: String? = "",
    val model: String? = "",
    val assignmentState: AssignmentPendingState? = null,
    val trustLevel: Int = 0,
    val baumuster: String? = "",
    val dealers: List<VehicleDealer> = emptyList(),
    val carline: String? = null,
    val vehicleConnectivity: VehicleConnectivity? = null,
    val vehicleSegment: VehicleSegment? = null,
    val isOwner: Boolean = false,
    val indicatorImageUrl: String? = null,
    val temporarilyAccessible: Boolean = false,
    val accessibleUntil: Date? = null,
    val profileSyncSupport: ProfileSyncSupport? = null,
    val normalizedProfileControlSupport: NormalizedProfileControlSupport? = null,
    val authorizationType: AuthorizationType? = null,
    val paint: VehicleAmenity? = null,
    val upholstery: VehicleAmenity? = null,
    val line: VehicleAmenity? = null,
    val fleetId: Int? = null,
) : Parcelable {
    /**
     * Returns vin when it is non-null, otherwise fin, and throws NullPointerException when both
     * are null; for example vin "A" with fin "B" gives "A", and vin null with fin "B" gives "B".
     */
    fun getFinOrVin(): String {
        return vin ?: fin!!
    }

    /** [getFinOrVin] in the property form that the app's Kotlin code reads. */
    @get:JvmName("finOrVinValue")
    val finOrVin: String
        get() = getFinOrVin()

    /**
     * Copies scalar fields as they are, and converts each nested enum or object through its own
     * map function, so a null source field stays null; dealers map one to one, and an empty list
     * stays empty.
     */
    fun mapVehicleInfo() = com.ixtatia.mbmobilesdk.service.vehicleinfo.domain.model.VehicleInfo(
        vin = vin,
        fin = fin,
        licensePlate = licensePlate,
        model = model,
        assignmentState = assignmentState?.mapAssignmentPendingState(),
        trustLevel = trustLevel,
        baumuster = baumuster,
        dealers = dealers.map { it.mapVehicleDealer() },
        carline = carline,
        vehicleConnectivity = vehicleConnectivity?.mapVehicleConnectivity(),
        vehicleSegment = vehicleSegment?.mapVehicleSegment(),
        isOwner = isOwner,
        indicatorImageUrl = indicatorImageUrl,
        temporarilyAccessible = temporarilyAccessible,
        accessibleUntil = accessibleUntil,
        profileSyncSupport = profileSyncSupport?.mapProfileSyncSupport(),
        authorizationType = authorizationType?.mapAuthorizationType(),
        paint = paint?.mapVehicleAmenity(),
        upholstery = upholstery?.mapVehicleAmenity()
    )

    companion object {
        // @JvmField exposes CREATOR as a static field on the class, which is where the Android
        // Parcelable machinery looks for it.
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleInfo> = Creator()

        /**
         * Creates a vehicle that is still pending its assignment.
         */
        fun createPendingVehicle(
            vin: String?,
            fin: String?,
            assignmentState: AssignmentPendingState?,
            dealers: List<VehicleDealer> = listOf(),
            model: String? = null,
            licensePlate: String? = null,
        ): VehicleInfo {
            // Arguments are positional: null licensePlate or model become "", trustLevel is 0,
            // baumuster and carline are "", and every later field keeps its constructor default,
            // such as isOwner false and fleetId null.
            return VehicleInfo(
                vin,
                fin,
                licensePlate ?: "",
                model ?: "",
                assignmentState,
                0,
                "",
                dealers,
                ""
            )
        }
    }

    /**
     * Reads values in exactly the order writeToParcel writes them, because a Parcel has no field
     * names, only a sequence of values.
     */
    class Creator : Parcelable.Creator<VehicleInfo> {
        override fun createFromParcel(parcel: Parcel): VehicleInfo {
            return VehicleInfo(
                vin = parcel.readString(),
                fin = parcel.readString(),
                licensePlate = parcel.readString(),
                model = parcel.readString(),
                assignmentState = parcel.readInt().let {
                    // A 0 flag means null was written and no name follows; otherwise the name is
                    // read and valueOf throws IllegalArgumentException if it matches no current
                    // constant.
                    if (it == 0) {
                        null
                    } else {
                        AssignmentPendingState.valueOf(parcel.readString()!!)
                    }
                },
                trustLevel = parcel.readInt(),
                baumuster = parcel.readString(),
                dealers = mutableListOf<VehicleDealer>().apply {
                    // The count was written before the elements, so exactly that many dealers are
                    // read, each with VehicleDealer's own creator, which must consume just what
                    // VehicleDealer.writeToParcel wrote.
                    val dealerSize = parcel.readInt()
                    repeat(dealerSize) {
                        add(VehicleDealer.CREATOR.createFromParcel(parcel))
                    }
                },
                carline = parcel.readString(),
                vehicleConnectivity = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        VehicleConnectivity.valueOf(parcel.readString()!!)
                    }
                },
                vehicleSegment = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        VehicleSegment.valueOf(parcel.readString()!!)
                    }
                },
                isOwner = parcel.readInt() != 0,
                indicatorImageUrl = parcel.readString(),
                temporarilyAccessible = parcel.readInt() != 0,
                accessibleUntil = parcel.readSerializable() as Date?,
                profileSyncSupport = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        ProfileSyncSupport.valueOf(parcel.readString()!!)
                    }
                },
                normalizedProfileControlSupport = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        NormalizedProfileControlSupport.valueOf(parcel.readString()!!)
                    }
                },
                authorizationType = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        AuthorizationType.valueOf(parcel.readString()!!)
                    }
                },
                paint = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        // The amenity's own creator reads its fields straight after the flag, in
                        // the order VehicleAmenity.writeToParcel wrote them.
                        VehicleAmenity.CREATOR.createFromParcel(parcel)
                    }
                },
                upholstery = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        VehicleAmenity.CREATOR.createFromParcel(parcel)
                    }
                },
                line = parcel.readInt().let {
                    if (it == 0) {
                        null
                    } else {
                        VehicleAmenity.CREATOR.createFromParcel(parcel)
                    }
                },
                fleetId = parcel.readInt().let {
                    // The flag keeps null apart from a real zero: fleetId 0 is written as 1 then 0
                    // and reads back as 0, while null is written as a single 0.
                    if (it == 0) {
                        null
                    } else {
                        parcel.readInt()
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<VehicleInfo?> {
            // Used by the framework when it unparcels arrays; the slots start as null.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Returns 0 because the written values include no file descriptors.
        return 0
    }

    /**
     * The write order here defines the layout that Creator.createFromParcel must read back, field
     * for field.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(vin)
        dest.writeString(fin)
        dest.writeString(licensePlate)
        dest.writeString(model)
        // assignmentState is a val, so after this null check it smart-casts and .name needs no
        // safe call.
        if (assignmentState == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(assignmentState.name)
        }
        dest.writeInt(trustLevel)
        dest.writeString(baumuster)
        // The size goes before the elements so the reader knows how many dealers to read; an empty
        // list writes only 0.
        dest.writeInt(dealers.size)
        dealers.forEach { vehicleDealer ->
            vehicleDealer.writeToParcel(dest, flags)
        }
        dest.writeString(carline)
        if (vehicleConnectivity == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(vehicleConnectivity.name)
        }
        if (vehicleSegment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(vehicleSegment.name)
        }
        dest.writeInt(if (isOwner) 1 else 0)
        dest.writeString(indicatorImageUrl)
        dest.writeInt(if (temporarilyAccessible) 1 else 0)
        // The Date is written as a Serializable object, so a null date is recorded in the stream
        // without a flag.
        dest.writeSerializable(accessibleUntil)
        if (profileSyncSupport == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(profileSyncSupport.name)
        }
        if (normalizedProfileControlSupport == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(normalizedProfileControlSupport.name)
        }
        if (authorizationType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(authorizationType.name)
        }
        if (paint == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The amenity writes its own fields inline after the flag, using the same flags value.
            paint.writeToParcel(dest, flags)
        }
        if (upholstery == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            upholstery.writeToParcel(dest, flags)
        }
        if (line == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            line.writeToParcel(dest, flags)
        }
        // Written as a flag followed by the value, so that a null fleetId and a fleetId of 0 stay
        // distinct on the reading side.
        if (fleetId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fleetId)
        }
    }
}
