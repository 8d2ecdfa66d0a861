package unnamed

import cn.com.torrovo.common.storage.SpManager

import com.facebook.Profile

internal class ProfileChangeTracker(private val fragment: FacebookBindFragment) : vq2() {

    override fun c(
        oldProfile: Profile?,
        currentProfile: Profile?
    ) {
        // Saves the picture URI at 300 by 300, then requests the profile again.
        val uri = currentProfile?.getProfilePictureUri(300, 300)
        SpManager.setThirdPartyEmail(uri.toString())
        // Relies on accessToken, which onSuccess sets before creating this tracker.
        fragment. requestFacebookProfile(fragment.accessToken!!)
    }

}
