// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link DigitalKeyEntitlement} in the field order of its writeToParcel.
 */
public final class zzd implements Parcelable.Creator<DigitalKeyEntitlement> {
	@Override
	public DigitalKeyEntitlement createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int value = 0;
		String description = null;
		String longDescription = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					value = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					description = SafeParcelReader.createString(parcel, header);
					break;
				case 3:
					longDescription = SafeParcelReader.createString(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new DigitalKeyEntitlement(value, description, longDescription);
	}

	@Override
	public DigitalKeyEntitlement[] newArray(int size) {
		return new DigitalKeyEntitlement[size];
	}
}
