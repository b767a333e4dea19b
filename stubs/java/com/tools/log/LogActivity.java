/*
 * Stand-in for the in-house com.tools library (not served by any registry): LogActivity shows what
 * this app has logged: the log files in the "log" folder under StorageUtil.getRootDir() (the
 * folder LogManager looks after), oldest first; without any, the lines this process wrote to the
 * device log buffer ("logcat -d").
 */
package com.tools.log;

import android.app.Activity;
import android.os.Bundle;
import android.os.Process;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tools.util.StorageUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;
import java.util.Comparator;

public class LogActivity extends Activity {

    private TextView logText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Log");
        logText = new TextView(this);
        logText.setTextSize(11);
        logText.setTextIsSelectable(true);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(logText);
        setContentView(scrollView);
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String text = readLog();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        logText.setText(text);
                    }
                });
            }
        }).start();
    }

    private static String readLog() {
        StringBuilder sb = new StringBuilder();
        try {
            File[] files = new File(StorageUtil.getRootDir(), "log").listFiles();
            if (files != null && files.length > 0) {
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        return Long.compare(a.lastModified(), b.lastModified());
                    }
                });
                for (File file : files) {
                    sb.append("== ").append(file.getName()).append('\n');
                    appendLines(sb, new FileReader(file), null);
                }
            } else {
                java.lang.Process logcat = Runtime.getRuntime().exec(new String[]{"logcat", "-d", "-v", "threadtime"});
                appendLines(sb, new InputStreamReader(logcat.getInputStream()), " " + Process.myPid() + " ");
            }
        } catch (IOException e) {
            sb.append("Cannot read the log: ").append(e.getMessage());
        }
        return sb.toString();
    }

    /** Appends the lines that contain filter (all lines when filter is null). */
    private static void appendLines(StringBuilder sb, Reader source, String filter) throws IOException {
        BufferedReader reader = new BufferedReader(source);
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (filter == null || line.contains(filter)) {
                    sb.append(line).append('\n');
                }
            }
        } finally {
            reader.close();
        }
    }
}
