/*
 * Walks every network interface and each of its addresses in the order the system lists them, and
 * returns the first non-loopback IPv4 address as dotted text.
 */
package cn.com.valbenia.common.utils;

import android.content.Context;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's own IPv4 address on its network, for error reports; null when it has none.
 */
public class DeviceIpAddressUtil {

    public static String getIPAddress(Context context) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            // If the interfaces cannot be listed, the result is null, the same as finding no
            // address.
            return null;
        }
        return null;
    }
}
