package cn.com.torrovo.page.login

import android.os.Parcel
import android.os.Parcelable

/** Whether the user signs in with the e-mail address or the phone number. */
enum class LoginHandleType : Parcelable {
    EMAIL,
    PHONE;

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LoginHandleType> {
        override fun createFromParcel(parcel: Parcel): LoginHandleType = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<LoginHandleType?> = arrayOfNulls(size)
    }
}
