// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link DigitalKeyAccessProfile} in the field order of its writeToParcel.
 */
public final class zza implements Parcelable.Creator<DigitalKeyAccessProfile> {
	@Override
	public DigitalKeyAccessProfile createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		int profileType = 0;
		int standardAccessProfile = 0;
		byte[] proprietaryAccessProfile = null;
		while (parcel.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(parcel);
			switch (SafeParcelReader.getFieldId(header)) {
				case 1:
					profileType = SafeParcelReader.readInt(parcel, header);
					break;
				case 2:
					standardAccessProfile = SafeParcelReader.readInt(parcel, header);
					break;
				case 3:
					proprietaryAccessProfile = SafeParcelReader.createByteArray(parcel, header);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, header);
			}
		}
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new DigitalKeyAccessProfile(profileType, standardAccessProfile, proprietaryAccessProfile);
	}

	@Override
	public DigitalKeyAccessProfile[] newArray(int size) {
		return new DigitalKeyAccessProfile[size];
	}
}
