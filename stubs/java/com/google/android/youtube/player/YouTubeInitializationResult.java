// Stand-in for the YouTube Android Player API (com.google.android.youtube.player): not served by the registry; only the members this app calls.
package com.google.android.youtube.player;

/** Why a player could not start; this stand-in always starts one, so none is reported. */
public enum YouTubeInitializationResult {
}
