/*
 * Passes payment settings between Android components by writing them into a Parcel and rebuilding
 * them from one. writeToParcel and Creator.createFromParcel walk the fields in the same fixed
 * order, so both sides must change together.
 */
package mercedesbenz.feature.common.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.ixtatia.mbmobilesdk.service.login.domain.model.SdkToken
import java.util.Locale

data class MBPaymentParams(
    val authToken: SdkToken,
    val serviceId: String? = null,
    val merchantId: String?,
    val locale: Locale = Locale.getDefault(),
    val paymentMethod: PaymentMethod?,
    val preselectedAssetId: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MBPaymentParams> = Creator()
    }

    class Creator : Parcelable.Creator<MBPaymentParams> {

        override fun createFromParcel(parcel: Parcel) =
            MBPaymentParams(
                authToken = parcel.readParcelable(MBPaymentParams::class.java.classLoader)!!,
                serviceId = parcel.readString(),
                merchantId = parcel.readString(),
                locale = parcel.readSerializable() as Locale,
                paymentMethod = if (parcel.readInt() == 0) {
                    null
                } else {
                    // valueOf throws IllegalArgumentException if the written name no longer
                    // matches a PaymentMethod constant.
                    PaymentMethod.valueOf(parcel.readString()!!)
                },
                preselectedAssetId = parcel.readString(),
            )

        override fun newArray(size: Int): Array<MBPaymentParams?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Reordering any write here shifts every later read in createFromParcel.
        dest.writeParcelable(authToken, flags)
        dest.writeString(serviceId)
        dest.writeString(merchantId)
        dest.writeSerializable(locale)
        // Presence flag: 0 for no payment method, 1 followed by the enum name
        if (paymentMethod == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(paymentMethod.name)
        }
        dest.writeString(preselectedAssetId)
    }
}
