// Stand-in: rebuilds an internal of the digital key library (not served here) from what the app and the library's own classes call.
package com.google.android.gms.dck;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * The signature that a key made over the data given to {@link DigitalKeyFrameworkClient#getSignature}.
 */
public class DigitalKeySignatureResult extends AbstractSafeParcelable {
	public static final Parcelable.Creator<DigitalKeySignatureResult> CREATOR = new Parcelable.Creator<DigitalKeySignatureResult>() {
		@Override
		public DigitalKeySignatureResult createFromParcel(Parcel parcel) {
			int end = SafeParcelReader.validateObjectHeader(parcel);
			byte[] signature = null;
			while (parcel.dataPosition() < end) {
				int header = SafeParcelReader.readHeader(parcel);
				if (SafeParcelReader.getFieldId(header) == 1) {
					signature = SafeParcelReader.createByteArray(parcel, header);
				} else {
					SafeParcelReader.skipUnknownField(parcel, header);
				}
			}
			SafeParcelReader.ensureAtEnd(parcel, end);
			return new DigitalKeySignatureResult(signature);
		}

		@Override
		public DigitalKeySignatureResult[] newArray(int size) {
			return new DigitalKeySignatureResult[size];
		}
	};

	private final byte[] signature;

	public DigitalKeySignatureResult(byte[] signature) {
		this.signature = signature;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		int token = SafeParcelWriter.beginObjectHeader(out);
		SafeParcelWriter.writeByteArray(out, 1, signature, false);
		SafeParcelWriter.finishObjectHeader(out, token);
	}
}
