// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck.internal;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link VehicleOemMessagingReceiver} in the field order of its writeToParcel.
 */
public final class zzcj implements Parcelable.Creator<VehicleOemMessagingReceiver> {
    @Override
    public VehicleOemMessagingReceiver createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int versionCode = 0;
        PendingIntent pendingIntent = null;
        IBinder callback = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    versionCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    break;
                case 3:
                    callback = SafeParcelReader.readIBinder(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new VehicleOemMessagingReceiver(versionCode, pendingIntent, callback);
    }

    @Override
    public VehicleOemMessagingReceiver[] newArray(int size) {
        return new VehicleOemMessagingReceiver[size];
    }
}
