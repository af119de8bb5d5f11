// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link DigitalKeyNewAuthSessionData} in the field order of its writeToParcel.
 */
public final class zze implements Parcelable.Creator<DigitalKeyNewAuthSessionData> {
	@Override
	public DigitalKeyNewAuthSessionData createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		String digitalKeyId = null;
		String sessionId = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					digitalKeyId = SafeParcelReader.createString(parcel, header);
					break;
				case 2:
					sessionId = SafeParcelReader.createString(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new DigitalKeyNewAuthSessionData(digitalKeyId, sessionId);
	}

	@Override
	public DigitalKeyNewAuthSessionData[] newArray(int size) {
		return new DigitalKeyNewAuthSessionData[size];
	}
}
