/*
 * Prepares a picture off the UI thread, then sends it as a Gotye image message and shows it on the
 * chat page. doInBackground passes the paths to prepareImage, which returns a path to send or
 * null. onPostExecute hands that result to onImagePrepared, which builds and sends the message
 * through the shared GotyeAPI instance and appends it to the activity. The message field is set
 * only by createAndSendMessage, so onImagePrepared reads it after that call.
 */
package com.telrilio.imchat.util;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.gotye.api.GotyeAPI;
import com.gotye.api.GotyeChatTarget;
import com.gotye.api.GotyeMessage;
import com.gotye.api.GotyeUser;
import com.telrilio.imchat.activity.ChatPageActivity;

import java.io.File;

public class SendImageMessageTask extends AsyncTask {

    private GotyeChatTarget target;
    private ChatPageActivity activity;
    private GotyeMessage message;

    public final static int DEFAULT_CODE = 100;

    @Override
    protected Object doInBackground(Object... params) {
        // prepareImage reads only the first element, the source file path.
        return prepareImage((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onImagePrepared((String) o);
    }

    public SendImageMessageTask(ChatPageActivity activity, GotyeChatTarget target) {
        this.target = target;
        this.activity = activity;
    }

    protected String prepareImage(String... params) {
        String imagePath = null;
        final File file = new File(params[0]);

        // A missing file leaves imagePath null, which onImagePrepared reports with a toast.
        if (file.exists()) {

            // Files under 1000 bytes are sent unchanged when BitmapUtil reports JPEG. Any other
            // file is decoded with 500x500 sampling and saved again, and the saved path is sent.
            if (file.length() < 1000) {
                if (BitmapUtil.isJpg(file.getAbsolutePath())) {
                    imagePath = file.getAbsolutePath();
                } else {
                    Bitmap bm = BitmapUtil.decodeSampledBitmap(file.getAbsolutePath(), 500, 500);
                    imagePath = BitmapUtil.saveBitmap(bm);
                }
            } else {
                Bitmap bm = BitmapUtil.decodeSampledBitmap(file.getAbsolutePath(), 500, 500);
                // Only the larger-file branch checks for a failed decode, and a null bitmap leaves
                // imagePath null.
                if (bm != null)
                    imagePath = BitmapUtil.saveBitmap(bm);
            }
        }

        return imagePath;
    }

    private void createAndSendMessage(String imagePath) {

        GotyeUser loginUser = GotyeAPI.getInstance().getLoginUser();

        message = GotyeMessage.createImageMessage(
                loginUser,
                target,
                imagePath
        );

        message.getMedia().setPathEx(imagePath);
        // The message is built from the logged-in user and the target passed to the constructor.
        GotyeAPI.getInstance().sendMessage(message);
    }

    protected void onImagePrepared(String imagePath) {
        // A null path means preparation failed, so nothing is sent.
        if (imagePath == null) {
            ToastUtil.showToast(activity, "请发送jpg图片");
        } else {

            createAndSendMessage(imagePath);

            if (message == null) {
                ToastUtil.showToast(activity, "图片消息发送失败");
            } else {
                message.getMedia().setPathEx(imagePath);
                activity.appendMessage(message);
            }

            super.onPostExecute(imagePath);
        }
    }
}
