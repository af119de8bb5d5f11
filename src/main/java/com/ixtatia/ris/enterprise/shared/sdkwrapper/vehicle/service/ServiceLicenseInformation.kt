/*
 * Holds a service's purchase action and store URL and converts them into the SDK type. It
 * implements Parcelable by hand, so writeToParcel and createFromParcel must handle the fields in
 * the same order.
 */
package com.ixtatia.ris.enterprise.shared.sdkwrapper.vehicle.service

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.PurchaseAction
import com.ixtatia.mbmobilesdk.service.vehicleservice.domain.model.ServiceLicenseInformation as SDKServiceLicenseInformation

data class ServiceLicenseInformation(
    val purchaseAction: PurchaseAction? = null,
    val storeUrl: String? = null
): Parcelable {
    fun mapServiceLicenseInformation(): SDKServiceLicenseInformation = SDKServiceLicenseInformation(purchaseAction, storeUrl)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0/1 marks whether the purchase action is present
        if (purchaseAction == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The action is stored by its name, and createFromParcel rebuilds it with valueOf,
            // which throws if the name no longer matches a constant.
            dest.writeString(purchaseAction.name)
        }
        // Written after the optional action to match the read order below. A null URL is written
        // and read back as null.
        dest.writeString(storeUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceLicenseInformation> {
        override fun createFromParcel(parcel: Parcel): ServiceLicenseInformation {
            return ServiceLicenseInformation(
                if (parcel.readInt() == 0) null else PurchaseAction.valueOf(parcel.readString()!!),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<ServiceLicenseInformation?> {
            return arrayOfNulls(size)
        }
    }
}
