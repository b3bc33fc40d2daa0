/*
 * Reads the kernel's /proc/cpuinfo text in one static method; try-with-resources closes the
 * reader, and a read failure is printed and then takes the same fallback as a file with no
 * matching keys.
 */
package com.ralrevex.platformlibrary;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class PlatformUtil {

    /**
     * The CPU's name as the device gives it: the Hardware line of /proc/cpuinfo, else its model
     * name line, else Build.HARDWARE.
     */
    public static String GetCPU() {
        String modelName = null;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon < 0) {
                    continue;
                }
                String key = line.substring(0, colon).trim();
                if (key.equals("Hardware")) {
                    // Returns on the first Hardware line, even if a model name was already seen.
                    return line.substring(colon + 1).trim();
                }
                // The null check keeps only the first model name; later processor blocks that
                // repeat it are ignored.
                if (key.equals("model name") && modelName == null) {
                    modelName = line.substring(colon + 1).trim();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return modelName != null ? modelName : Build.HARDWARE;
    }
}
