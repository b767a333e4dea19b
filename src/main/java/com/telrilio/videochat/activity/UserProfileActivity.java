/*
 * Lets the signed-in user view and edit their avatar, nickname, birthday and gender. initBody
 * takes the values from UserManager's current User, and showUserInfo displays them. Birthday and
 * gender edits go through updateUserInfo, which saves to UserApi, merges the reply into
 * currentUser and redraws only the changed field. The avatar flow chains activity results: camera
 * or gallery, then the system crop activity, then an upload through QiniuManager, whose callback
 * reloads the user and updates the JMessage avatar. The temporary photo files live in fields and
 * are saved in the instance state so this chain survives recreation.
 */
package com.telrilio.videochat.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.ToastUtils;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.utils.GlideUtils;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.event.UpdateUserInfoEvent;
import com.telrilio.biz.manager.QiniuManager;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.UpdateUserInfo;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.imchat.util.BitmapUtil;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.base.BaseActivity;
import com.tools.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UserProfileActivity extends BaseActivity {

    /**
     * Request codes passed to startActivityForResult, which onActivityResult uses to tell the
     * capture, gallery-pick and crop results apart.
     */
    static final int   requestCapture = 1;
    static final int   requestPick    = 2;
    static final int   requestCrop    = 3;
    @BindView(R.id.avatar)       ImageView   avatarView;
    @BindView(R.id.nick_hint)    TextView    nickHint;
    @BindView(R.id.birthday_hint) TextView   birthdayHint;
    @BindView(R.id.gender_hint)  TextView    genderHint;
    @BindView(R.id.level_text)   TextView    levelTv;
    //图片临时存放路径
    File originPhotoFile;
    /**
     * originPhotoFile is the uncropped source (the camera's output or the picked image) and
     * cropPhotoFile is the crop's output. Both stay null until then.
     */
    File cropPhotoFile;
    /**
     * calendar holds the birthday in milliseconds while the server value is in seconds. The date
     * picker edits calendar directly, and dateFormat renders it as yyyy-MM-dd.
     */
    DateFormat      dateFormat; //日期格式
    Calendar        calendar; //日历工具
    private User    currentUser;
    /**
     * Path of the last successfully uploaded file; it is set only in the upload callback.
     */
    String          avatarPath      = "";
    /**
     * On success the callback reloads the user from the server to pick up the new avatar URL,
     * records the local path, and pushes a reduced copy of the same file to JMessageClient. On
     * failure it only shows a generic error toast.
     */
    QiniuManager.QiniuCallback qiniuCallback = new QiniuManager.QiniuCallback() {
        @Override public void onStart() {
        }

        @Override public void onSuccess2(File file) {
            refreshUserAvatar();
            avatarPath = file.getPath();
            updateJMessageAvatar(avatarPath);
        }

        @Override public void onFailure2() {
            showToast(R.string.err_common);
        }
    };

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The photo paths are restored before super.onCreate so that onActivityResult can still
        // find its files if the activity was recreated while the camera or crop activity was open.
        if (savedInstanceState != null) {
            String fileOriginPhotoPath = savedInstanceState.getString("fileOriginPhoto");
            if (!StringUtil.isEmpty(fileOriginPhotoPath)) {
                originPhotoFile = new File(fileOriginPhotoPath);
            }

            String fileCropPhotoPath = savedInstanceState.getString("fileCropPhoto");
            if (!StringUtil.isEmpty(fileCropPhotoPath)) {
                cropPhotoFile = new File(fileCropPhotoPath);
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override protected String getTitleText() {
        return getString(R.string.title_user_profile);
    }

    @Override
    protected int getBodyLayout() {
        return R.layout.fragment_user_profile;
    }

    @Override
    protected void initBody() {
        super.initBody();
        EventBus.getDefault().register(this);
        currentUser = UserManager.getInstance().getUser();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        calendar = Calendar.getInstance();
        // birthday is in seconds, and multiplying by 1000L keeps the arithmetic in long. For
        // example, 86400 becomes 86400000 milliseconds.
        calendar.setTimeInMillis(currentUser.userInfo.birthday * 1000L);
        // Views are bound before showUserInfo writes to them, and calendar and dateFormat are set
        // up earlier for the same reason.
        ButterKnife.bind(this);
        showUserInfo();
    }

    public void showUserInfo() {
        GlideUtils.loadPicNormal(this, avatarView, currentUser.avatar.s_url, R.drawable.ic_avatar_student);
        nickHint.setText(currentUser.userInfo.user_name);
        birthdayHint.setText(dateFormat.format(calendar.getTime()));
        // Only the icon shows gender: sex 1 shows ic_male, and any other value, including 0, shows
        // ic_female.
        genderHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, (1 == currentUser.userInfo.sex ? R.drawable.ic_male : R.drawable.ic_female), 0);
    }

    /**
     * 编辑头像
     */
    @OnClick(R.id.avatar_action)
    void onEditAvatar(View v) {
        UmengAnalyticsUtil.logEvent(this, "profile_avatar");
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                   .setCancelButtonTitle(R.string.str_cancel)
                   .setOtherButtonTitles(getResources().getStringArray(R.array.take_photo))
                   .setCancelableOnTouchOutside(true)
                   .setListener(new ActionSheet.ActionSheetListener() {
                       @Override public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                       }

                       @Override public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                           if (index == 0) {
                               openCamera();
                           } else {
                               openGallery();
                           }
                       }
                   })
                   .show();
    }

    /**
     * JMessage 更改头像
     */
    public void updateJMessageAvatar(String path) {
        // The file is reduced at a requested size of 50 by 50 and saved again. That saved copy,
        // not the uploaded file, becomes the JMessage avatar, and the result is only logged.
        String file = BitmapUtil.saveBitmap(BitmapUtil.decodeSampledBitmap(BitmapUtil.check(path), 50, 50));
        JMessageClient.updateUserAvatar(new File(file), new BasicCallback() {
            @Override public void gotResult(int responseCode, String responseMessage) {
                LogUtil.d("JMessageClient updateUserAvatar", "responseCode = " + responseCode + " ;responseMessage = " + responseMessage);
            }
        });
    }

    private void refreshUserAvatar() {
        // Only the userInfo and avatar parts are requested. The reply is merged into currentUser,
        // which is stored in UserManager, used to reload the avatar image, and wrapped in an
        // AVATAR UpdateUserInfoEvent for other screens.
        ApiFactory.getInstance().getApi(UserApi.class).getUser(currentUser.userInfo.uid, "userInfo,avatar").enqueue(new ApiCallback<User>(User.class) {
            @Override
            public void onSuccess(User user) {
                handleUser(user);
            }

            public void handleUser(User user) {
                dismissDialogLoading();
                UserUtils.mergeUser(currentUser, user);
                UserManager.getInstance().setUser(currentUser);
                GlideUtils.loadPicNormal(UserProfileActivity.this, avatarView, currentUser.avatar.s_url, R.drawable.ic_avatar_student);
                //发送EventBus 让关联的界面刷新
                UpdateUserInfo info = new UpdateUserInfo();
                info.newUser = currentUser;
                info.t = UpdateUserInfo.InfoType.AVATAR;
                UpdateUserInfoEvent event = new UpdateUserInfoEvent(info);
                EventBus.getDefault().post(event);
            }

            // On failure the previous avatar stays on screen and the message is shown.
            @Override public void onFailure(String errMsg) {
                dismissDialogLoading();
                showToast(errMsg);
            }

            @Override public void onError(String errMsg) {
                dismissDialogLoading();
                showToast(errMsg);
            }
        });
    }

    //EventBus 修改文字
    public void onEvent(UpdateUserInfoEvent event) {
        // Every event, whatever its type, overwrites the nickname text with newUser's user_name.
        // For the events built in this class, newUser is currentUser itself.
        nickHint.setText(event.getInfo().newUser.userInfo.user_name);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped here, so the chain stops and nothing is
        // uploaded.
        if (resultCode != Activity.RESULT_OK) return;
        if (requestCode == requestCapture) {
            // The camera was told through EXTRA_OUTPUT to write into originPhotoFile, so success
            // is judged by that file existing.
            if (originPhotoFile.exists()) {
                Uri uri = Uri.fromFile(originPhotoFile);
                cropImage(uri);
            }
        } else if (requestCode == requestPick) {
            Uri uri = data.getData();
            String path;
            // A file Uri already holds the path. Any other scheme, such as content, is resolved to
            // a path through the MediaStore DATA column of the first row.
            if (uri.getScheme()
                   .equals(ContentResolver.SCHEME_FILE)) {
                path = uri.getPath();
            } else {
                String[] column = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(uri, column, null, null, null);
                path = null;
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(column[0]);
                        if (columnIndex >= 0) {
                            path = cursor.getString(columnIndex);
                        }
                    }
                    cursor.close();
                }
            }
            if (path == null) return;
            File f = new File(path);
            originPhotoFile = f;
            cropImage(Uri.fromFile(f));
        } else if (requestCode == requestCrop) {
            // With return-data false the crop result is in cropPhotoFile. If that file is missing,
            // originPhotoFile is uploaded instead.
            if (cropPhotoFile != null && cropPhotoFile.exists()) {
                QiniuManager.getInstance().uploadFileWithCode(this, cropPhotoFile, 1, qiniuCallback);
            } else {
                QiniuManager.getInstance().uploadFileWithCode(this, originPhotoFile, 1, qiniuCallback);
            }
        }
    }

    private void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Capture starts only when some activity can handle the intent and the target file could
        // be made; otherwise the tap does nothing.
        if (captureIntent.resolveActivity(getPackageManager()) != null) {
            originPhotoFile = createImageFile();
            if (originPhotoFile != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(originPhotoFile));
                startActivityForResult(captureIntent, requestCapture);
            }
        }
    }

    private void openGallery() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, requestPick);
    }

    private void cropImage(Uri uri) {
        // Each crop gets a new target file. If none can be made, the flow stops before the crop
        // activity starts.
        cropPhotoFile = createImageFile();
        if (cropPhotoFile == null) {
            ToastUtils.showShort("文件创建失败");
            return;
        }
        final Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.setDataAndType(uri, "image/*");
        cropIntent.putExtra("crop", "true");
        // Requests a square crop scaled to 600 by 600 pixels, written as JPEG into cropPhotoFile
        // through EXTRA_OUTPUT instead of being returned in the result Intent.
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 600);
        cropIntent.putExtra("outputY", 600);
        cropIntent.putExtra("noFaceDetection", true); // no face detection
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("scaleUpIfNeeded", true);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropPhotoFile));
        cropIntent.putExtra("return-data", false); // no return
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        startActivityForResult(cropIntent, requestCrop);
    }

    /**
     * The name is the local time to whole seconds plus .jpg, so two calls within the same second
     * return the same path.
     */
    private File createImageFile() {
        //时间作为照片名称的一部分，以便于每次拍照都会有一张新照片
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        File storageDir = getExternalCacheDir();
        if (storageDir == null) {
            storageDir = getCacheDir();
        }
        //生成文件并且检查文件是否存在
        if (!storageDir.exists()) {
            if (storageDir.mkdirs()) {
                return new File(storageDir, timeStamp + ".jpg");
            }
            // null is returned only when the cache directory is missing and cannot be created, and
            // callers treat null as no file.
            return null;
        }
        return new File(storageDir, timeStamp + ".jpg");
    }

    /**
     * 编辑昵称
     */
    @OnClick(R.id.nick)
    void onEditNick(View v) {
        UmengAnalyticsUtil.logEvent(this, "profile_name");
        startActivity(new Intent(this, EditNameActivity.class));
    }

    /**
     * 编辑生日
     */
    @OnClick(R.id.birthday)
    void onEditBirthday(View v) {
        UmengAnalyticsUtil.logEvent(this, "profile_birthday");
        // The picker opens on the date currently held in calendar.
        new DatePickerDialog(UserProfileActivity.this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                // DatePicker months are 0-based like Calendar.MONTH, so i1 is stored unchanged,
                // and the time of day already in calendar is kept.
                calendar.set(Calendar.YEAR, i);
                calendar.set(Calendar.MONTH, i1);
                calendar.set(Calendar.DAY_OF_MONTH, i2);
                Map<String, String> params = new HashMap<>();
                // The date is converted back to whole seconds for the server, reversing the
                // multiply in initBody. calendar is changed before the request, and birthdayHint
                // is redrawn from it only when the save succeeds.
                params.put("birthday", String.valueOf(calendar.getTimeInMillis() / 1000));
                updateUserInfo(params, UpdateUserInfo.InfoType.BIRTHDAY);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)).show();
    }

    /**
     * 编辑性别
     */
    @OnClick(R.id.gender)
    void onEditGender(View v) {
        UmengAnalyticsUtil.logEvent(this, "profile_gender");
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                   .setCancelButtonTitle(R.string.str_cancel)
                   .setOtherButtonTitles(getResources().getStringArray(R.array.gender))
                   .setCancelableOnTouchOutside(true)
                   .setListener(new ActionSheet.ActionSheetListener() {
                       @Override public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                       }

                       @Override public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                           Map<String, String> params = new HashMap<>();
                           // Indices are shifted by one for the server: index 0 sends sex "1",
                           // which is drawn as ic_male, and index 1 sends "2".
                           params.put("sex", String.valueOf(index + 1));
                           updateUserInfo(params, UpdateUserInfo.InfoType.GENDER);
                       }
                   })
                   .show();
    }

    /**
     * Shared save path for birthday and gender. It shows a loading dialog, adds uid to the
     * caller's map, and asks saveUser for the userInfo part only. Every outcome dismisses the
     * loading dialog, and failures show the server's message.
     */
    private void updateUserInfo(Map<String, String> params, final UpdateUserInfo.InfoType type) {
        showDialogLoading();
        params.put("uid", String.valueOf(currentUser.userInfo.uid));
        ApiFactory.getInstance().getApi(UserApi.class).saveUser(params, "userInfo")
                  .enqueue(new ApiCallback<User>(User.class) {
                      @Override
                      public void onSuccess(User user) {
                          handleUser(user);
                      }

                      public void handleUser(User user) {
                          // The reply is merged and stored in UserManager before any view is
                          // touched, so the icon and the event below read the merged values.
                          UserUtils.mergeUser(currentUser, user);
                          UserManager.getInstance().setUser(currentUser);
                          switch (type) {
                              case GENDER:
                                  genderHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, (1 == currentUser.userInfo.sex ? R.drawable.ic_male : R.drawable.ic_female), 0);
                                  //发送EventBus 让关联的界面刷新
                                  UpdateUserInfo info = new UpdateUserInfo();
                                  info.newUser = currentUser;
                                  info.t = UpdateUserInfo.InfoType.GENDER;
                                  UpdateUserInfoEvent event = new UpdateUserInfoEvent(info);
                                  EventBus.getDefault().post(event);
                                  break;
                              case BIRTHDAY:
                                  // No event is built for a birthday change. The hint is drawn
                                  // from calendar, which already holds the chosen date.
                                  birthdayHint.setText(dateFormat.format(calendar.getTime()));
                                  break;
                              default:
                                  break;
                          }
                          dismissDialogLoading();
                      }

                      @Override
                      public void onFailure(String errMsg) {
                          if (type == UpdateUserInfo.InfoType.BIRTHDAY) {
                              calendar.setTimeInMillis(currentUser.userInfo.birthday * 1000L);
                          }
                          dismissDialogLoading();
                          showToast(errMsg);
                      }

                      @Override
                      public void onError(String errMsg) {
                          if (type == UpdateUserInfo.InfoType.BIRTHDAY) {
                              calendar.setTimeInMillis(currentUser.userInfo.birthday * 1000L);
                          }
                          dismissDialogLoading();
                          showToast(errMsg);
                      }
                  });
    }

    @Override public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Saves the photo paths under the keys that onCreate reads back; fields that are still null
     * are not written.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        if (originPhotoFile != null) {
            outState.putString("fileOriginPhoto", originPhotoFile.getAbsolutePath());
        }
        if (cropPhotoFile != null) {
            outState.putString("fileCropPhoto", cropPhotoFile.getAbsolutePath());
        }
        super.onSaveInstanceState(outState);
    }
}
