/*
 * Profile updates of the logged-in IM account. setNickname saves the app nickname only when the IM
 * profile differs (run after each IM login); updateNickname always saves it (after a rename).
 */
package com.telrilio.imchat.jm;

import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.telrilio.base.utils.LogUtil;

public class JMApiUtil {

    public static void setNickname(String nickname) {
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo != null && !TextUtils.isEmpty(nickname) && !nickname.equals(myInfo.getNickname())) {
            updateNickname(nickname);
        }
    }

    public static void updateNickname(String nickname) {
        UserInfo myInfo = JMessageClient.getMyInfo();
        if (myInfo == null || TextUtils.isEmpty(nickname)) {
            return;
        }
        myInfo.setNickname(nickname);
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myInfo, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                LogUtil.d("JMessageClient updateMyInfo", "responseCode = " + responseCode + " ;responseMessage = " + responseMessage);
            }
        });
    }
}
