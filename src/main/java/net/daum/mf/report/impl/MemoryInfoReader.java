/*
 * Captures the memory usage of the current process by running dumpsys meminfo for its own pid and
 * returning the command's standard output as text, one line per output line.
 */
package net.daum.mf.report.impl;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

final class MemoryInfoReader {
    private static final Log log = LogFactory.getLog(MemoryInfoReader.class);

    public static String getMemoryInfo()  {
        StringBuilder cmdOutput = new StringBuilder();

        try {
            List<String> commandLine = new ArrayList<String>();
            commandLine.add("dumpsys");
            commandLine.add("meminfo");
            // pid에 대한 정보
            commandLine.add(Integer.toString(android.os.Process.myPid()));

            // The arguments go as an array, so a pid of 1234 runs as dumpsys, meminfo, 1234 with
            // no shell parsing.
            Process process = Runtime.getRuntime().exec(commandLine.toArray(new String[commandLine.size()]));
            BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()), 8192);
            String line = null;
            while ((line = br.readLine()) != null) {
                cmdOutput.append(line);
                cmdOutput.append("\n");
            }
        } catch (Throwable t) {
            log.debug("Error occured while retrieving the application's memory usage data", t);
        }
        return cmdOutput.toString();
    }

}
