/*
 * Measures download speed from one URL on a background thread by fetching it three times and
 * averaging the rate from each attempt. Each attempt times the full read, turns the byte count and
 * the milliseconds into a rate, and records the Node response header. The average rate and the
 * last node value seen are returned as a SpeedResult. An attempt that throws is logged and left
 * out of the average, but the divisor is the count of successful attempts only.
 */
package com.lorranix.ngtv.ui.homemenu.settings;

import android.os.AsyncTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class SpeedUtil extends AsyncTask<Void, Void, SpeedResult> {
    private String tag = "SPEED UTIL";

    /**
     * startTime and endTime are overwritten on every attempt, so after the run they hold the last
     * attempt's timing.
     */
    long startTime;
    long endTime;
    private long elapsedTime;
    private final String url;

    public SpeedUtil(String url) {
        this.url = url;
    }

    @Override
    protected SpeedResult doInBackground(Void... voids) {
        ArrayList<Double> host_speed = new ArrayList();
        String host_node = "";
        for (int i = 0; i < 3; i++) {
            startTime = System.currentTimeMillis();
            HttpURLConnection conn = null;
            try {
                URL url = new URL(this.url);
                conn = (HttpURLConnection) url.openConnection();
                InputStream in = conn.getInputStream();
                int lenghtOfFile = conn.getContentLength();

                // The whole body is held in memory at once, so the buffer is sized to the length
                // the server reports, or to the body itself when no length is reported.
                int len = 0;
                byte[] buffer;
                // A negative content length means the server reported none; readAll then drains
                // the whole stream, len is set equal to the length, and the read loop below is
                // skipped, whereas a known length gets an empty buffer that the loop fills.
                if (lenghtOfFile < 0) {
                    buffer = readAll(in);
                    lenghtOfFile = buffer.length;
                    len = lenghtOfFile;
                } else {
                    buffer = new byte[lenghtOfFile];
                }
                try {
                    // An absent header yields null, and each attempt replaces the node value left
                    // by the previous one.
                    host_node = conn.getHeaderField("Node");
                } catch (Exception e) {
                    host_node = e.getMessage();
                }
                int rc = 0;
                int counter = lenghtOfFile;
                while (len < lenghtOfFile) {
                    // Each read asks for at most 1024 bytes, and counter tracks how many bytes are
                    // still expected.
                    int bytes_to_read = (counter > 1024) ? 1024 : counter;
                    rc = in.read(buffer, len, bytes_to_read);
                    counter -= rc;
                    len += rc;
                }
                endTime = System.currentTimeMillis();
                // Example: 2,097,152 bytes read in 2000 ms gives 2048 after integer division by
                // 1024, then 2048 / (2.0 × 125) = 8.192. An elapsed time of 0 ms makes the divisor
                // 0.0, which gives Infinity, or NaN for an empty body.
                elapsedTime = endTime - startTime;

                // kilobytes per second divided by 125 gives Mbit/s
                host_speed.add((lenghtOfFile / 1024) / ((elapsedTime) / 1000.0 * 125.0));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        // If all three attempts failed, the list is empty and 0.0 / 0 leaves the speed as NaN.
        Double res_speed = 0.0;
        for (int j = 0; j < host_speed.size(); j++) {
            res_speed += host_speed.get(j);
        }
        res_speed = res_speed / host_speed.size();

        return new SpeedResult(res_speed, host_node);
    }

    /**
     * Reads the stream in 1024-byte chunks until it reports end of stream. It is used only when
     * the server gives no content length.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[1024];
        int n;
        while ((n = in.read(chunk)) != -1) {
            out.write(chunk, 0, n);
        }
        return out.toByteArray();
    }
}
