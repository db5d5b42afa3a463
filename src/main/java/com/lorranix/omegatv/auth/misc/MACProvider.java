/*
 * Looks up the device's Ethernet and Wi-Fi hardware addresses and caches them as colon-separated
 * uppercase strings. Each getter tries several sources in turn and falls through whenever
 * isValidMac rejects a result. For Ethernet the order is the eth0 NetworkInterface, then the eth0
 * sysfs file. For Wi-Fi the order is WifiInfo, then wlan0 in sysfs, then the wlan0
 * NetworkInterface. getWifiMac may switch Wi-Fi on for the lookup, polls until an address appears,
 * and switches Wi-Fi back off if it had been off.
 */
package com.lorranix.omegatv.auth.misc;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MACProvider {
    private String cachedEthernetMac;
    private String cachedWifiMac;
    private ArrayList addresses = new ArrayList();
    private Context context;

    public MACProvider(Context context) {
        this.context = context;
    }

    public String getEthernetMac() {
        // A null or empty cache means no earlier lookup succeeded, so every such call repeats the
        // full lookup.
        if (cachedEthernetMac == null || cachedEthernetMac.equals("")) cachedEthernetMac = fetchEthernetMac();
        return cachedEthernetMac;
    }

    public String getWifiMac() {
        if (cachedWifiMac == null || cachedWifiMac.equals("")) {
            // get wifi mac
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (manager != null) {
                boolean disableWifiAfterProvidingMac = false;
                // Remembering the earlier state lets the method restore it afterwards, so Wi-Fi
                // that was already on stays on.
                if (!manager.isWifiEnabled()) {
                    disableWifiAfterProvidingMac = true;
                    manager.setWifiEnabled(true);
                }

                String mac = resolveWifiMac();
                int retryCount = 0;

                // пытаемся опросить mac 10 раз(чтобы успел включиться wifi)
                while (mac == null && retryCount < 10) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException ignored) {
                    }

                    retryCount++;
                    mac = resolveWifiMac();
                }

                if (disableWifiAfterProvidingMac) {
                    manager.setWifiEnabled(false);
                }

                // A null result is stored too, but null fails the cache check, so the next call
                // runs the whole lookup again, including the Wi-Fi toggle.
                cachedWifiMac = mac;
            } else {
                cachedWifiMac = null;
            }
        }

        return cachedWifiMac;
    }

    private String fetchEthernetMac() {
        String ethernet = getInterfaceMac("eth0");
        if (!isValidMac(ethernet)) {
            // fallback
            ethernet = readSysfsMac("eth0");
            if (!isValidMac(ethernet)) {
                ethernet = null;
            }
        }

        return ethernet;
    }

    private String getInterfaceMac(String interfaceName) {
        try {
            // Only the first interface with the exact name is examined, and a null hardware
            // address ends the search at once with null.
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                if (!intf.getName().equals(interfaceName)) continue;
                byte[] mac = intf.getHardwareAddress();
                if (mac == null) return null;
                StringBuilder buf = new StringBuilder();
                // Each byte becomes two uppercase hex digits followed by a colon, so bytes 0x0A
                // and 0x1B give "0A:1B:", and the next line strips the trailing colon to leave
                // "0A:1B". An empty array yields "", which isValidMac rejects.
                for (byte aMac : mac) buf.append(String.format("%02X:", aMac));
                if (buf.length() > 0) buf.deleteCharAt(buf.length() - 1);
                return buf.toString();
            }
        } catch (Exception ex) {
        }
        // Reached when no interface has the requested name, or after any exception while
        // enumerating, which is swallowed.
        return null;
    }

    private String readSysfsMac(String interfaceName) {
        String address = null;
        try {
            address = readFileText("/sys/class/net/" + interfaceName + "/address");
            // Upper-casing and trimming bring the file text into the NetworkInterface format, so
            // "0a:1b\n" becomes "0A:1B". If reading fails, address stays null.
            address = address.toUpperCase().trim();
        } catch (Exception ignored) {
        }

        return address;
    }

    private String resolveWifiMac() {
        String address = getWifiInfoMac();

        if (!isValidMac(address)) {
            // fallback
            address = readSysfsMac("wlan0");
            if (!isValidMac(address)) {
                // fallback to interface mac
                address = getInterfaceMac("wlan0");
                if (!isValidMac(address)) {
                    address = null;
                }
            }
        }

        return address;
    }

    private String getWifiInfoMac() {

        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (manager == null)
                return null;

            WifiInfo wifiInfo = manager.getConnectionInfo();
            if (wifiInfo == null) {
                return null;
            }
            return wifiInfo.getMacAddress();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private boolean isValidMac(String mac) {
        // Besides null and empty, one specific address is rejected, so a source that returns it
        // makes the caller fall through to the next source.
        return mac != null && !mac.isEmpty() && !mac.equals("02:00:00:00:00:00");
    }

    private String readFileText(String fileName) throws IOException {
        BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(fileName), 1024);
        try {
            byte[] chunk = new byte[1024];
            boolean filtered = false;
            int total = 0;

            ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
            for (int count = inputStream.read(chunk); count != -1; count = inputStream.read(chunk)) {
                // skip a UTF-8 byte order mark at the start of the file
                if (total == 0 && chunk[0] == -17 && chunk[1] == -69 && chunk[2] == -65) {
                    filtered = true;
                    out.write(chunk, 3, count - 3);
                } else {
                    out.write(chunk, 0, count);
                }

                total += count;
            }

            // Only content that began with the mark is decoded as UTF-8. All other content uses
            // the platform default charset.
            return filtered ? new String(out.toByteArray(), "UTF-8") : new String(out.toByteArray());
        } finally {
            try {
                // Close errors are printed rather than rethrown, so they never replace the
                // returned text or an exception already thrown by a read.
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }
}
