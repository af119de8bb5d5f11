/*
 * Holds the data for one vehicle service (texts, activation states, prerequisites, rights, account
 * linkage, license data and URLs) and lets it pass through an Android Parcel. writeToParcel writes
 * the fields in a fixed order, and Creator.createFromParcel reads them back in exactly that order,
 * so both must change together. A nullable enum or the license object is preceded by an int flag:
 * 0 means null, 1 means a value follows. Enums travel as their name strings. Lists are written as
 * a count followed by each element.
 */
package com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType

/**
 * prerequisites is the only var property; all others are fixed once built. The four status fields
 * default to UNKNOWN but still accept an explicit null, which the parcel code keeps as null.
 */
data class Service(val id: Int = -1,
                   val name: String = "",
                   val description: String? = null,
                   val shortDescription: String? = null,
                   val shortName: String? = null,
                   val categoryName: String? = null,
                   val allowedActions: List<ServiceAction?> = emptyList(),
                   val activationStatus: ServiceStatus? = ServiceStatus.UNKNOWN,
                   val desiredActivationStatus: ServiceStatus? = ServiceStatus.UNKNOWN,
                   val actualActivationServiceStatus: ServiceStatus? = ServiceStatus.UNKNOWN,
                   val virtualActivationServiceStatus: ServiceStatus? = ServiceStatus.UNKNOWN,
                   var prerequisites: List<Prerequisite> = emptyList(),
                   val rights: List<ServiceRight?> = emptyList(),
                   val linkoutUrl: String? = null,
                   val accountLinkageType: AccountType? = null,
                   val licenseInformation: ServiceLicenseInformation? = null,
                   val bannerUrl: String? = null) : Parcelable

{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Service> = Creator()
    }

    class Creator : Parcelable.Creator<Service> {
        override fun newArray(size: Int): Array<Service?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): Service {
            // The arguments are read positionally in constructor order. name is read with !!, so a
            // parcel holding null at that position throws instead of building a Service.
            return Service(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.run {
                    // The count comes first. A list of two actions, the second null, arrives as 2,
                    // then 1 and a name, then 0.
                    val count = readInt()
                    val returnList = ArrayList<ServiceAction?>(count)
                    for(i in 0 until count)
                    {
                        // valueOf throws if the stored name matches no ServiceAction constant,
                        // such as a constant renamed between writer and reader.
                        returnList.add(if(parcel.readInt() == 0) null else ServiceAction.valueOf(parcel.readString()!!))
                    }
                    returnList
                },
                if(parcel.readInt() == 0) null else ServiceStatus.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0) null else ServiceStatus.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0) null else ServiceStatus.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0) null else ServiceStatus.valueOf(parcel.readString()!!),
                parcel.run {
                    val count = readInt()
                    val returnList = ArrayList<Prerequisite>(count)
                    for(i in 0 until count)
                    {
                        // Prerequisite entries carry no null flag because that list cannot hold
                        // null. Each entry parses its own fields through Prerequisite.CREATOR.
                        returnList.add(Prerequisite.CREATOR.createFromParcel(parcel))
                    }
                    returnList
                },
                parcel.run {
                    val count = readInt()
                    val returnList = ArrayList<ServiceRight?>(count)
                    for(i in 0 until count)
                    {
                        returnList.add(if(parcel.readInt() == 0) null else ServiceRight.valueOf(parcel.readString()!!))
                    }
                    returnList
                },
                parcel.readString(),
                if(parcel.readInt() == 0) null else AccountType.valueOf(parcel.readString()!!),
                if(parcel.readInt() == 0) null else ServiceLicenseInformation.CREATOR.createFromParcel(parcel),
                parcel.readString())
        }
    }

    override fun describeContents(): Int {
        // 0 says the parcel carries no file descriptors.
        return 0

    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(name)
            writeString(description)
            writeString(shortDescription)
            writeString(shortName)
            writeString(categoryName)
            // Each element gets a 0/1 flag before its name, matching the reader's per-item flag
            // check.
            allowedActions.size.also {
                writeInt(it)
                allowedActions.forEach {
                    if(it == null) writeInt(0)
                    else { writeInt(1); writeString(it.name) }
                }
            }
            // Each status uses the same flag-then-name pattern, in the order the reader consumes
            // them.
            if (activationStatus == null) writeInt(0)
            else { writeInt(1); writeString(activationStatus.name) }
            if (desiredActivationStatus == null) writeInt(0)
            else { writeInt(1); writeString(desiredActivationStatus.name) }
            if (actualActivationServiceStatus == null) writeInt(0)
            else { writeInt(1); writeString(actualActivationServiceStatus.name) }
            if (virtualActivationServiceStatus == null) writeInt(0)
            else { writeInt(1); writeString(virtualActivationServiceStatus.name) }
            writeInt(prerequisites.size)
            // flags is passed through so nested prerequisites follow the same write mode.
            prerequisites.forEach { it.writeToParcel(this, flags) }
            rights.size.also {
                writeInt(it)
                rights.forEach {
                    if(it == null) writeInt(0)
                    else { writeInt(1); writeString(it.name) }
                }
            }
            // writeString records null itself, so plain string fields need no extra flag.
            writeString(linkoutUrl)
            if (accountLinkageType == null) writeInt(0)
            else { writeInt(1); writeString(accountLinkageType.name) }
            // The license object is written inline after its flag and read back with
            // ServiceLicenseInformation.CREATOR.
            if (licenseInformation == null) writeInt(0)
            else { writeInt(1); licenseInformation.writeToParcel(this, flags) }
            writeString(bannerUrl)
        }
    }
}
