/*
 * Tests the translation screen, the network check, and the log cleanup and log viewer. The
 * translation tests type text, press the button and wait for a result or a toast. They then check
 * whether the input was added to the history list, which a new TranslateActivity reads back. The
 * log test creates files in the log folder under StorageUtil's root, runs LogManager.check and
 * reads LogActivity's text.
 */
package com.telrilio.videochat;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telrilio.base.utils.TransUtil;
import com.telrilio.biz.activity.NetworkCheckActivity;
import com.telrilio.biz.activity.TranslateActivity;
import com.telrilio.biz.manager.LogManager;
import com.tools.log.LogActivity;
import com.tools.util.StorageUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 41 and 42: the translation tool with its stored history, and the diagnostics screens. */
public class ToolsTest extends AppTest {

    @Test
    public void translationIsShownAndKeptInHistory() {
        signIn();
        TranslateActivity screen = open(TranslateActivity.class, null);
        ((EditText) screen.findViewById(R.id.translate_input)).setText("hello teacher");
        screen.findViewById(R.id.translate_button).performClick();
        final TextView result = (TextView) screen.findViewById(R.id.translate_result);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return result.getText().length() > 0; }
        });
        assertEquals("你好 老师\n你好\n老师", result.getText().toString());

        // A second instance showing one history entry proves the input was stored, not just held
        // by the first screen's adapter.
        TranslateActivity again = open(TranslateActivity.class, null);
        ListView history = (ListView) again.findViewById(R.id.translate_history);
        assertEquals(1, history.getAdapter().getCount());
        assertEquals("hello teacher", history.getAdapter().getItem(0));
    }

    @Test
    public void untranslatableTextShowsTheReasonAndIsNotKept() {
        signIn();
        TranslateActivity screen = open(TranslateActivity.class, null);
        ((EditText) screen.findViewById(R.id.translate_input)).setText("xyzzy");
        screen.findViewById(R.id.translate_button).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return ShadowToast.getTextOfLatestToast() != null; }
        });
        // The toast must be the message stored under key 30 in TransUtil's error map. The history
        // stays empty because a failed translation is not kept.
        assertEquals(TransUtil.getErrorMap().get(30), ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) screen.findViewById(R.id.translate_history)).getAdapter().getCount());
    }

    @Test
    public void networkCheckReachesTheServer() {
        signIn();
        NetworkCheckActivity screen = open(NetworkCheckActivity.class, null);
        final TextView state = (TextView) screen.findViewById(R.id.server_state);
        final String checking = screen.getString(R.string.network_check_checking);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return !checking.equals(state.getText().toString()); }
        });
        // Formats the server-ok string with 0 and keeps only the part before the first '0'. The
        // check then holds whatever number the screen measured.
        String ok = screen.getString(R.string.network_check_server_ok, 0);
        assertTrue(state.getText().toString(), state.getText().toString().startsWith(ok.substring(0, ok.indexOf('0'))));
        assertEquals(screen.getString(R.string.network_check_connected),
                ((TextView) screen.findViewById(R.id.network_state)).getText().toString());
    }

    @Test
    public void oldLogsAreRemovedAndTheRestShown() throws Exception {
        File dir = new File(StorageUtil.getRootDir(), "log");
        // mkdirs returns false when the folder already exists, so isDirectory covers a rerun.
        assertTrue(dir.mkdirs() || dir.isDirectory());
        File old = new File(dir, "old.log"), recent = new File(dir, "recent.log");
        FileWriter w = new FileWriter(recent);
        w.write("call started\n");
        w.close();
        assertTrue(old.createNewFile());
        // Backdates old.log by 8 days (8 × 24 × 3600 × 1000 = 691,200,000 ms). recent.log keeps
        // its fresh time, so check must delete only old.log.
        assertTrue(old.setLastModified(System.currentTimeMillis() - 8L * 24 * 3600 * 1000));

        LogManager.check();
        assertFalse(old.exists());
        assertTrue(recent.exists());

        LogActivity screen = open(LogActivity.class, null);
        // LogActivity's content view is taken to hold a scroll container whose first child is the
        // text view.
        ViewGroup scroll = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        final TextView text = (TextView) scroll.getChildAt(0);
        waitFor(new Callable<Boolean>() {
            public Boolean call() { return text.getText().toString().contains("call started"); }
        });
        // Each remaining file is shown as a "== name" header line followed by its content; the
        // deleted file must not appear.
        assertEquals("== recent.log\ncall started\n", text.getText().toString());
    }
}
