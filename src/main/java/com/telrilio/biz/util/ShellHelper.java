/*
 * Runs a list of commands in a new shell process on a background thread. Each non-null command is
 * written to the shell's input with a newline, then "exit" follows. With a callback, each output
 * line goes to it on that thread, followed by an end marker; without one, the output is drained
 * and dropped. runCommands returns once the thread is started, so its result only tells whether
 * there were commands, not whether they ran or succeeded.
 */
package com.telrilio.biz.util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ShellHelper {
    /**
     * Runs the commands on a background thread, through "su" when asRoot is set, else "sh".
     */
    public static boolean runCommands(final String[] commands, final boolean asRoot, final shellCallback callback) {
        // Null or empty arrays return false without starting a thread; an array holding only nulls
        // still starts one and runs just exit.
        if (commands == null || commands.length == 0) {
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Process process = null;
                DataOutputStream os = null;
                BufferedReader reader = null;
                BufferedReader errReader = null;
                try {
                    if (asRoot) {
                        process = new ProcessBuilder(SU_SHELL).redirectErrorStream(true).start();
                    }else {
                        process = new ProcessBuilder(SH_SHELL).redirectErrorStream(true).start();
                    }

                    os = new DataOutputStream(process.getOutputStream());
                    for (String command : commands) {
                        if (command == null) {
                            continue;
                        }
                        // getBytes encodes with the platform default charset.
                        os.write(command.getBytes());
                        // The newline ends each command as a line of its own, and flushing after
                        // each sends it to the shell without waiting for the buffer to fill.
                        os.writeBytes(NEWLINE);
                        os.flush();
                    }
                    // Without exit the shell would keep waiting for input, and the read loops
                    // below would never reach end-of-stream.
                    os.writeBytes(EXIT_COMMAND);
                    os.flush();

                    // With no callback the output is read and discarded, so the commands finish
                    // before the process is destroyed.
                    if(callback!=null)
                    {
                        reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                        errReader = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                        String output;
                        // Standard error is merged into standard output, so both are read in one
                        // pass and neither pipe can fill unread.
                        while ((output = reader.readLine()) != null) {
                            callback.onOutput(output+NEWLINE);
                        }
                        // With redirectErrorStream set, this stream is at end-of-stream from the
                        // start, so the loop ends at once.
                        while ((output = errReader.readLine()) != null) {
                            callback.onOutput(output+NEWLINE);
                        }
                        Log.d("mylog", "end");
                        // The marker tells the callback that all output has arrived; the
                        // IOException path sends it too, other exceptions do not.
                        callback.onOutput("-----end-------");
                    } else {
                        reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                        while (reader.readLine() != null) {
                        }
                    }
                } catch (IOException e) {
                    Log.d("mylog", "IOException");
                    e.printStackTrace();
                    if (callback != null) {
                        callback.onOutput("-----end-------");
                    }
                } catch (Exception e) {
                    Log.d("mylog", "Exception");
                    e.printStackTrace();
                } finally {
                    try {
                        if (os != null) {
                            os.close();
                        }
                        if (reader != null) {
                            reader.close();
                        }
                        if (errReader != null) {
                            errReader.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Runs on every path once the process has started, including after an
                    // exception.
                    if (process != null) {
                        process.destroy();
                    }
                }
            }
        }).start();

        // Returned before the thread has run any command.
        return true;
    }

    /**
     * start throws IOException when no su binary can be run; that is logged and, with a callback,
     * sends the end marker.
     */
    public static final String SU_SHELL = "su";
    public static final String SH_SHELL = "sh";
    public static final String EXIT_COMMAND = "exit\n";
    public static final String NEWLINE = "\n";

    /**
     * onOutput is called on the background thread, so Android views must not be touched from it
     * directly.
     */
    public interface shellCallback
    {
        void onOutput(String output);
    }

}
