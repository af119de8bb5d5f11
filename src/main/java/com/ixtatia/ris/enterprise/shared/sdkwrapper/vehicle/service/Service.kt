package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.ris.enterprise.shared.sdkwrapper.service.accountlinkage.AccountType

/**
 * SDK Wrapper representation of a vehicle specific or user specific service capable of being activated.
 *
 * @property id - each service is identified by a unique id
 * @property name - marketing name of the service
 * @property shortName - short marketing name of the service
 * @property categoryName - category name of the service
 * @property allowedActions - list of activation actions which are allowed for this service
 * @property activationStatus - describes the services achieved status from a customer perspective
 * @property desiredActivationStatus - provides the desired activation status for this service
 * @property actualActivationServiceStatus - actual activation status of the service
 * @property virtualActivationServiceStatus - virtual activation status of the service
 * @property rights - rights related to the service
 * @property linkoutUrl - linkout url of the service
 * @property accountLinkageType - information about the required account information
 * @property licenseInformation - holder of the [ServiceLicenseInformation]
 * @property bannerUrl - url pointing towards a service specific banner
 */
data class Service(
        val id: Int,
        val name: String = "",
        val shortName: String? = null,
        val categoryName: String? = null,
        val allowedActions: List<ServiceAction?> = emptyList(),
        val activationStatus: ServiceStatus? = ServiceStatus.UNKNOWN,
        val desiredActivationStatus: ServiceStatus? = ServiceStatus.UNKNOWN,
        val actualActivationServiceStatus: ServiceStatus? = ServiceStatus.UNKNOWN,
        val virtualActivationServiceStatus: ServiceStatus? = ServiceStatus.UNKNOWN,
        val rights: List<ServiceRight?> = emptyList(),
        val linkoutUrl: String? = null,
        val accountLinkageType: AccountType? = null,
        val licenseInformation: ServiceLicenseInformation? = null,
        val bannerUrl: String? = null
) : Parcelable {

    /**
     * Maps this [Service] to the corresponding SDK model object.
     *
     * @return the corresponding SDK model object of this vehicle service
     */
    fun mapService() = com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Service(
            id = id,
            name = name,
            shortName = shortName,
            categoryName = categoryName,
            allowedActions = allowedActions.map { it?.mapServiceAction() },
            activationStatus = activationStatus?.mapServiceStatus(),
            desiredActivationStatus = desiredActivationStatus?.mapServiceStatus(),
            actualActivationServiceStatus = actualActivationServiceStatus?.mapServiceStatus(),
            virtualActivationServiceStatus = virtualActivationServiceStatus?.mapServiceStatus(),
            rights = rights.map { it?.mapServiceRight() },
            linkoutUrl = linkoutUrl,
            accountLinkageType = accountLinkageType?.mapAccountType(),
            licenseInformation = licenseInformation?.mapServiceLicenseInformation(),
            bannerUrl = bannerUrl
    )

    /**
     * Writes this [Service] into a [Parcel].
     *
     * @param dest  the [Parcel] in which to store the service
     * @param flags flags about how to write the service
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A parcel carries no field names, so the write order and the 0/1 presence markers must
        // match createFromParcel exactly. Reordering or skipping one write shifts every later
        // read.
        dest.writeInt(id)
        // writeString accepts null, so nullable strings need no presence marker. This differs from
        // the enum and object fields below.
        dest.writeString(name)
        dest.writeString(shortName)
        dest.writeString(categoryName)
        // The size comes first so the reader can build a list of that length. Each element then
        // gets 0 for null, or 1 followed by its enum name.
        dest.writeInt(allowedActions.size)
        allowedActions.forEach {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // Enums are written by name, not ordinal, so reordering constants keeps parcels
                // readable. Renaming a constant makes valueOf throw IllegalArgumentException when
                // an old name is read.
                dest.writeString(it.name)
            }
        }
        // A null status is kept as null and round-trips as null. It is not replaced by the UNKNOWN
        // default.
        if (activationStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(activationStatus.name)
        }
        if (desiredActivationStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(desiredActivationStatus.name)
        }
        if (actualActivationServiceStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(actualActivationServiceStatus.name)
        }
        if (virtualActivationServiceStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(virtualActivationServiceStatus.name)
        }
        dest.writeInt(rights.size)
        rights.forEach {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeString(it.name)
            }
        }
        dest.writeString(linkoutUrl)
        if (accountLinkageType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(accountLinkageType.name)
        }
        if (licenseInformation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline rather than through writeParcelable, so no class name precedes it.
            // The reader must call ServiceLicenseInformation.CREATOR directly.
            licenseInformation.writeToParcel(dest, flags)
        }
        dest.writeString(bannerUrl)
    }

    /**
     * Describe the kinds of special objects contained in this [Service]'s
     * marshaled representation
     *
     * @return a bitmask indicating the set of special object types marshaled by this [Service]
     */
    override fun describeContents(): Int {
        // No file descriptors are written.
        return 0
    }

    /**
     * Restores [Service] objects from a [Parcel].
     */
    class Creator : Parcelable.Creator<Service> {
        /**
         * This override modifier belongs to createFromParcel; the KDoc sits between them.
         */
        override
        /**
         * Create a new [Service] object instance from a parcel
         * previously written with [Service.writeToParcel]
         */
        fun createFromParcel(parcel: Parcel): Service {
            // Named arguments are evaluated in the order written here, and that order is the read
            // order. It must follow writeToParcel field by field.
            return Service(
                    id = parcel.readInt(),
                    name = parcel.readString(),
                    shortName = parcel.readString(),
                    categoryName = parcel.readString(),
                    allowedActions = List(parcel.readInt()) {
                        // List(n) runs this lambda for indices 0 to n-1 in order. Each element's
                        // marker and name are therefore consumed sequentially.
                        if (parcel.readInt() == 0) null else ServiceAction.valueOf(parcel.readString())
                    },
                    activationStatus = if (parcel.readInt() == 0) null else ServiceStatus.valueOf(parcel.readString()),
                    desiredActivationStatus = if (parcel.readInt() == 0) null else ServiceStatus.valueOf(parcel.readString()),
                    actualActivationServiceStatus = if (parcel.readInt() == 0) null else ServiceStatus.valueOf(parcel.readString()),
                    virtualActivationServiceStatus = if (parcel.readInt() == 0) null else ServiceStatus.valueOf(parcel.readString()),
                    rights = List(parcel.readInt()) {
                        if (parcel.readInt() == 0) null else ServiceRight.valueOf(parcel.readString())
                    },
                    linkoutUrl = parcel.readString(),
                    accountLinkageType = if (parcel.readInt() == 0) null else AccountType.valueOf(parcel.readString()),
                    licenseInformation = if (parcel.readInt() == 0) null else ServiceLicenseInformation.CREATOR.createFromParcel(parcel),
                    bannerUrl = parcel.readString()
            )
        }

        /**
         * Create a new array of the [Service] object.
         *
         * @param size size of the array
         * @return an array of [Service] objects
         */
        override
        /**
         * Array elements start as null and are filled by the caller.
         */
        fun newArray(size: Int): Array<Service?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * To be able to restore a stored [Service] object, an [CREATOR] object is necessary.
         * This also needs to be provided by every Parcelable object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Service> = Creator()
    }
}
