/*
 * Unsent chat input per target user, kept in memory for the life of the process. The chat screen
 * saves it when left, and the conversation list shows it in place of the last message.
 */
package com.telrilio.imchat.jm;

import java.util.HashMap;
import java.util.Map;

public class DraftManager {

    private static final DraftManager instance = new DraftManager();

    private final Map<String, String> drafts = new HashMap<>();

    public static DraftManager getInstance() {
        return instance;
    }

    public synchronized void saveDraft(String targetId, String draft) {
        drafts.put(targetId, draft);
    }

    public synchronized void removeDraft(String targetId) {
        drafts.remove(targetId);
    }

    public synchronized String getDraft(String targetId) {
        return drafts.get(targetId);
    }
}
