// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;
import java.util.List;

/**
 * The entitlements that a key supports, each a {@link DigitalKeyEntitlement}.
 */
public class DigitalKeySupportedEntitlements extends AbstractSafeParcelable {
	/**
	 * Reads back what writeToParcel writes: one field, id 1, holding the entitlement list.
	 */
	public static final Parcelable.Creator<DigitalKeySupportedEntitlements> CREATOR = new Parcelable.Creator<DigitalKeySupportedEntitlements>() {
		@Override
		public DigitalKeySupportedEntitlements createFromParcel(Parcel parcel) {
			// Returns the position where this object's data ends, which bounds the field loop
			// below.
			int end = SafeParcelReader.validateObjectHeader(parcel);
			// Starts empty, so a parcel without field 1 yields an empty list, not null.
			List<DigitalKeyEntitlement> entitlements = new ArrayList<>();
			while (parcel.dataPosition() < end) {
				int header = SafeParcelReader.readHeader(parcel);
				if (SafeParcelReader.getFieldId(header) == 1) {
					// If field 1 appears twice, the later list replaces the earlier one.
					entitlements = SafeParcelReader.createTypedList(parcel, header, DigitalKeyEntitlement.CREATOR);
				} else {
					// Unknown field ids are skipped by their header's size, so a parcel with extra
					// fields still reads.
					SafeParcelReader.skipUnknownField(parcel, header);
				}
			}
			// Throws if reading ran past the end that the header gave.
			SafeParcelReader.ensureAtEnd(parcel, end);
			return new DigitalKeySupportedEntitlements(entitlements);
		}

		@Override
		public DigitalKeySupportedEntitlements[] newArray(int size) {
			return new DigitalKeySupportedEntitlements[size];
		}
	};

	private final List<DigitalKeyEntitlement> entitlements;

	/**
	 * Keeps the reference it is given; the list is not copied here.
	 */
	public DigitalKeySupportedEntitlements(List<DigitalKeyEntitlement> entitlements) {
		this.entitlements = entitlements;
	}

	@Override
	public final String toString() {
		// One line per entitlement, joined with newlines. Two entitlements print as "A\nB"; an
		// empty list gives an empty string.
		List<String> lines = new ArrayList<>();
		for (DigitalKeyEntitlement entitlement : entitlements) {
			lines.add(entitlement.toString());
		}
		return TextUtils.join("\n", lines);
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		int token = SafeParcelWriter.beginObjectHeader(out);
		// With false, a null list writes no field at all. Reading it back then gives the empty
		// list from createFromParcel.
		SafeParcelWriter.writeTypedList(out, 1, entitlements, false);
		SafeParcelWriter.finishObjectHeader(out, token);
	}
}
