// Stand-in for Adjust SDK (com.adjust.sdk): not served by the registry; only the members this app calls.
package com.adjust.sdk;

public enum LogLevel {
    SUPRESS
}
