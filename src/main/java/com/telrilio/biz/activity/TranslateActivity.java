/*
 * Translates text typed by the user and keeps a per-user history of results in the local database.
 * initBody loads the signed-in user's past entries into the in-memory history list, which backs
 * the on-screen list by position. translate sends the trimmed text and formats the answer with
 * formatResult. It then hands the result to save, which writes the row and moves the entry to the
 * top of the history. The history list and the adapter's strings must stay in the same order,
 * because a tap looks up the entry by its position.
 */
package com.telrilio.biz.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.telrilio.base.activity.BaseActivity;
import com.telrilio.biz.R;
import com.telrilio.biz.database.AbstractDatabaseManager;
import com.telrilio.biz.manager.TranslateYoudaoService;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.manager.YoudaoCallback;
import com.telrilio.biz.pojo.YoudaoTrans;
import com.telrilio.biz.pojo.YoudaoWeb;
import com.telrilio.biz.sql.dao.TranslationDao;
import com.telrilio.biz.sql.db.Translation;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.dao.AbstractDao;

/**
 * English/Chinese translation tool: the text goes to TranslateApi.translate through
 * TranslateYoudaoService; each result is kept in the Translation table for the current user and
 * listed below, newest first. Tapping a past entry shows it again.
 */
public class TranslateActivity extends BaseActivity {
    private EditText inputEdit;
    private TextView resultTv;
    private ArrayAdapter<String> historyAdapter;
    /**
     * Loaded entries, newest first. Index i matches row i of the adapter, which showHistory
     * rebuilds from this list.
     */
    private final List<Translation> history = new ArrayList<>();
    private final TranslationDBManager dbManager = new TranslationDBManager();
    /**
     * The uid of the signed-in user, read once in initBody; every queried and stored row is tied
     * to it.
     */
    private long ownerId;

    @Override
    protected String getTitleText() {
        return getString(R.string.translate_title);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.activity_translate;
    }

    @Override
    protected void initBody() {
        inputEdit = (EditText) findViewById(R.id.translate_input);
        resultTv = (TextView) findViewById(R.id.translate_result);
        ListView historyList = (ListView) findViewById(R.id.translate_history);
        historyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped position maps straight into history, which holds only because
                // showHistory adds the entries in the same order.
                Translation item = history.get(position);
                inputEdit.setText(item.getSourceText());
                resultTv.setText(item.getTargetText());
            }
        });
        findViewById(R.id.translate_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translate();
            }
        });

        // Needs a signed-in user: if UserManager returns null, this line throws.
        ownerId = UserManager.getInstance().getUser().userInfo.uid;
        // Only this user's rows are loaded, sorted by UpdatedTime descending, so the text
        // translated most recently appears first.
        history.addAll(dbManager.queryBuilder2()
                .where(TranslationDao.Properties.OwnerId.eq(ownerId))
                .orderDesc(TranslationDao.Properties.UpdatedTime)
                .list());
        showHistory();
    }

    private void showHistory() {
        // Clearing and refilling keeps the adapter an exact copy of the history, in the same
        // order.
        historyAdapter.clear();
        for (Translation item : history) {
            historyAdapter.add(item.getSourceText());
        }
        historyAdapter.notifyDataSetChanged();
    }

    private void translate() {
        // Whitespace is trimmed first, so blank input counts as empty and sends no request; the
        // trimmed text is also the key save matches on.
        final String text = inputEdit.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showToast(R.string.translate_hint);
            return;
        }
        // Each of the three result callbacks below dismisses this dialog before showing anything.
        showDialogLoading();
        TranslateYoudaoService.getInstance().getApi().translate(text).enqueue(new YoudaoCallback() {
            @Override
            protected void onSuccess(YoudaoTrans trans) {
                dismissDialogLoading();
                String result = formatResult(trans);
                resultTv.setText(result);
                save(text, result);
            }

            // Reports that results should be handled only while the screen is not finishing.
            @Override
            protected boolean shouldHandle() {
                return !isActivityFinished();
            }

            @Override
            protected void onError(String error) {
                dismissDialogLoading();
                // A blank error text falls back to the generic failure message.
                showToast(TextUtils.isEmpty(error) ? getString(R.string.translate_failed) : error);
            }

            @Override
            protected void onResponseError(String error) {
                dismissDialogLoading();
                // Same fallback as onError: a blank message shows the generic failure text.
                showToast(TextUtils.isEmpty(error) ? getString(R.string.translate_failed) : error);
            }
        });
    }

    /**
     * Translations first, then the phonetic and dictionary explanations, then web phrases, one
     * per line.
     */
    private String formatResult(YoudaoTrans trans) {
        // Worked example: translation ["hello"], phonetic "helo" and explains ["int. hi"] give
        // "hello\n[helo]\nint. hi". The final newline is removed by the trim at the end.
        StringBuilder sb = new StringBuilder();
        if (trans.translation != null) {
            for (String line : trans.translation) {
                sb.append(line).append('\n');
            }
        }
        if (trans.basic != null) {
            if (!TextUtils.isEmpty(trans.basic.phonetic)) {
                sb.append('[').append(trans.basic.phonetic).append("]\n");
            }
            if (trans.basic.explains != null) {
                for (String line : trans.basic.explains) {
                    sb.append(line).append('\n');
                }
            }
        }
        if (trans.web != null) {
            for (YoudaoWeb web : trans.web) {
                // Each web phrase is written using its own toString form.
                sb.append(web.toString()).append('\n');
            }
        }
        // trim drops the last newline. If every part is missing the result is empty, and it is
        // still shown and saved.
        return sb.toString().trim();
    }

    /**
     * A text translated before is updated and moved to the top; a new one is inserted.
     */
    private void save(String source, String target) {
        // Stored times are in seconds: 5123 ms becomes 5.
        long now = System.currentTimeMillis() / 1000;
        Translation item = null;
        // Matching is by exact, case-sensitive source text within this user's loaded history, so
        // each text appears at most once per user.
        for (Translation old : history) {
            if (source.equals(old.getSourceText())) {
                item = old;
                break;
            }
        }
        if (item == null) {
            // A new entry is built from the source, result, owner and current time, then inserted.
            item = new Translation(null, source, target, ownerId, now, now, 1L);
            dbManager.insert2(item);
        } else {
            // The entry is removed before it is re-added at index 0, so it appears once and moves
            // to the top.
            history.remove(item);
            item.setTargetText(target);
            item.setUpdatedTime(now);
            dbManager.update2(item);
        }
        // New and updated entries both go to the front, matching the descending UpdatedTime order
        // of the initial load.
        history.add(0, item);
        showHistory();
    }

    /**
     * Access to the Translation table through the shared database session.
     */
    static class TranslationDBManager extends AbstractDatabaseManager<Translation, Long> {
        @Override
        public AbstractDao<Translation, Long> getDao() {
            return daoSession.getTranslationDao();
        }
    }
}
