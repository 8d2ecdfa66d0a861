// Stand-in for Firebase Dynamic Links' Kotlin extension (com.google.firebase.dynamiclinks.ktx): not served by the registry; the one member this app calls.
package com.google.firebase.dynamiclinks.ktx

import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.ktx.Firebase

/** The default FirebaseDynamicLinks instance. */
val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()
