// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks): not served by the registry; only the members this app calls.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

/** The deep link an app was opened with. */
public class PendingDynamicLinkData {
    private final String link;

    PendingDynamicLinkData(String link) {
        this.link = link;
    }

    public Uri getLink() {
        return link == null ? null : Uri.parse(link);
    }
}
