/*
 * Rebuilds a zzad from a Parcel by walking its headers up to the end position returned by dF2.L. A
 * header for which dF2.v gives 1 is read into the boolean z with dF2.w; any other header is passed
 * to dF2.K. If no such header appears, z stays false.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.fido.fido2.api.common.zzad;

public final class FidoResponseCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        boolean z = false;
        int validateObjectHeader = dF2.L(parcel);
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = dF2.C(parcel);
            if (dF2.v(readHeader) != 1) {
                dF2.K(parcel, readHeader);
            } else {
                z = dF2.w(parcel, readHeader);
            }
        }
        dF2.u(parcel, validateObjectHeader);
        return new zzad(z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new zzad[i];
    }
}
