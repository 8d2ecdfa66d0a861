/*
 * When the current Facebook profile changes, stores its 300×300 picture URI, or an empty string,
 * and asks the fragment to request the profile again, which resubmits the bind.
 */
package unnamed

import cn.com.torrovo.common.storage.SpManager

import com.facebook.Profile
import com.facebook.ProfileTracker

internal class ProfileChangeTracker(private val fragment: FacebookBindFragment) : ProfileTracker() {

    override fun onCurrentProfileChanged(
        oldProfile: Profile?,
        currentProfile: Profile?
    ) {
        val uri = currentProfile?.getProfilePictureUri(300, 300)
        SpManager.setThirdPartyImage(uri?.toString().orEmpty())
        fragment. requestFacebookProfile(fragment.accessToken!!)
    }

}
