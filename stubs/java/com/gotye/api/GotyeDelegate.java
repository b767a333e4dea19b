/* Stand-in for the old Gotye IM SDK (not served by any registry): listener of SDK results; subclasses override what they need. */
package com.gotye.api;

import java.util.List;

public class GotyeDelegate {

    public void onSendMessage(int code, GotyeMessage message) {
    }

    public void onReceiveMessage(GotyeMessage message) {
    }

    public void onGetUserDetail(int code, GotyeUser user) {
    }

    public void onDownloadMedia(int code, GotyeMedia media) {
    }

    public void onReceiveNotify(GotyeNotify notify) {
    }

    public void onGetMessageList(int code, List<GotyeMessage> messages) {
    }

    public void onLogout(int code) {
    }
}
