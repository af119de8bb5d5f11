/*
 * Holds the details of one vehicle service (texts, identifiers, activation statuses,
 * prerequisites, account and purchase data) and makes them Parcelable by hand. writeToParcel and
 * the private Parcel constructor must read and write the fields in exactly the same order, or
 * every later value is misread. Each nullable enum or Boolean is written as an int presence flag
 * (0 absent, 1 present) followed by its value only when present. Enums travel by name and are
 * rebuilt with valueOf. The companion's CREATOR is the entry point through which Android rebuilds
 * instances via Creator.
 */
package mercedesbenz.feature.common.serviceactivation.detail.model

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mbmobilesdk.service.accountlinkage.domain.model.AccountType
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.Prerequisite
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PurchaseAction
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceStatus

/**
 * Model data for a service details
 */
data class ServiceDetails(
    val title: String = "",
    val description: String = "",
    val shortDescription: String = "",
    val category: String = "",
    val finOrVin: String = "",
    val serviceId: Int = 0,
    val activationStatus: ServiceStatus? = ServiceStatus.UNKNOWN,
    val desiredActivationStatus: ServiceStatus? = ServiceStatus.UNKNOWN,
    val actualActivationServiceStatus: ServiceStatus? = ServiceStatus.UNKNOWN,
    val prerequisites: List<Prerequisite> = emptyList(),
    val supportsAccountLinkage: Boolean = false,
    val accountType: AccountType? = null,
    val storeUrl: String? = null,
    val linkOutUrl: String? = null,
    val bannerUrl: String? = null,
    val needsPurchase: Boolean? = null,
    val purchaseAction: PurchaseAction? = null,
    val isActivatable: Boolean? = null
) : Parcelable {
    /**
     * Reads back what writeToParcel wrote, in the same order. The five leading strings are
     * asserted non-null because writeToParcel only ever writes non-null properties there.
     */
    private constructor(source: Parcel) : this(
        title = source.readString()!!,
        description = source.readString()!!,
        shortDescription = source.readString()!!,
        category = source.readString()!!,
        finOrVin = source.readString()!!,
        serviceId = source.readInt(),
        activationStatus = if (source.readInt() == 0) null else ServiceStatus.valueOf(source.readString()!!),
        desiredActivationStatus = if (source.readInt() == 0) null else ServiceStatus.valueOf(source.readString()!!),
        actualActivationServiceStatus = if (source.readInt() == 0) null else ServiceStatus.valueOf(source.readString()!!),
        prerequisites = kotlin.run {
            val list = arrayListOf<Prerequisite>()
            // The count comes from writeInt(prerequisites.size). For example, a leading 2 is
            // followed by two nested parcelables, read with this class's class loader.
            repeat(source.readInt()) {
                list.add(source.readParcelable<Prerequisite>(ServiceDetails::class.java.classLoader) as Prerequisite)
            }
            list
        },
        supportsAccountLinkage = source.readInt() != 0,
        accountType = if (source.readInt() == 0) null else AccountType.valueOf(source.readString()!!),
        storeUrl = source.readString(),
        linkOutUrl = source.readString(),
        bannerUrl = source.readString(),
        needsPurchase = if (source.readInt() == 0) null else source.readInt() != 0,
        purchaseAction = if (source.readInt() == 0) null else PurchaseAction.valueOf(source.readString()!!),
        isActivatable = if (source.readInt() == 0) null else source.readInt() != 0
    )

    /**
     * Passes flags through to the nested writeParcelable calls for the prerequisites.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(title)
            writeString(description)
            writeString(shortDescription)
            writeString(category)
            writeString(finOrVin)
            writeInt(serviceId)
            // Presence-flag pattern: a null status writes only 0, so the reader sees 0 and reads
            // no string. A present status writes 1 and then its name.
            if (activationStatus == null) writeInt(0) else {
                writeInt(1)
                writeString(activationStatus?.name)
            }
            if (desiredActivationStatus == null) writeInt(0) else {
                writeInt(1)
                writeString(desiredActivationStatus?.name)
            }
            if (actualActivationServiceStatus == null) writeInt(0) else {
                writeInt(1)
                writeString(actualActivationServiceStatus?.name)
            }
            writeInt(prerequisites.size)
            prerequisites.forEach { writeParcelable(it, flags) }
            writeInt(if (supportsAccountLinkage) 1 else 0)
            if (accountType == null) writeInt(0) else {
                writeInt(1)
                writeString(accountType?.name)
            }
            // The URLs are written without a flag because writeString and readString carry null
            // themselves.
            writeString(storeUrl)
            writeString(linkOutUrl)
            writeString(bannerUrl)
            // Tri-state encoding: null writes 0, true writes 1 then 1, and false writes 1 then 0.
            if (needsPurchase == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (needsPurchase == true) 1 else 0)
            }
            if (purchaseAction == null) writeInt(0) else {
                writeInt(1)
                writeString(purchaseAction?.name)
            }
            if (isActivatable == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (isActivatable == true) 1 else 0)
            }
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Builds instances through the private Parcel constructor. newArray returns an array of nulls
     * for the framework to fill.
     */
    class Creator : Parcelable.Creator<ServiceDetails> {
        override fun createFromParcel(source: Parcel): ServiceDetails {
            return ServiceDetails(source)
        }

        override fun newArray(size: Int): Array<ServiceDetails?> {
            return arrayOfNulls(size)
        }
    }

    @Suppress("UNUSED")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceDetails> = Creator()
    }
}
