/*
 * Rebuilds a PublicKeyCredentialRpEntity from a Parcel by walking its headers up to the end
 * position returned by dF2.L. Headers for which dF2.v gives 2, 3 or 4 are read with dF2.p into the
 * first, second and third constructor arguments. Every other header is passed to dF2.K.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredentialRpEntity;

public final class RpEntityCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        String str2 = null;
        int validateObjectHeader = dF2.L(parcel);
        String str3 = null;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = dF2.C(parcel);
            // A missing field leaves its string null, and a repeated one keeps the last value
            // read.
            switch (dF2.v(readHeader)) {
                case 2:
                    str = dF2.p(parcel, readHeader);
                    break;
                case 3:
                    str2 = dF2.p(parcel, readHeader);
                    break;
                case 4:
                    str3 = dF2.p(parcel, readHeader);
                    break;
                default:
                    dF2.K(parcel, readHeader);
                    break;
            }
        }
        dF2.u(parcel, validateObjectHeader);
        return new PublicKeyCredentialRpEntity(str, str2, str3);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PublicKeyCredentialRpEntity[i];
    }
}
