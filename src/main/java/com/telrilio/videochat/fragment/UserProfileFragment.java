/*
 * Lets the signed-in user change their avatar, birthday and gender, and opens a separate screen
 * for the nickname, with the current values read from the user held by UserManager. The avatar
 * flow goes from camera or gallery to a system crop of a 200x200 square, then to an upload through
 * QiniuManager. On success, that upload refetches the user from the server and sends a downscaled
 * copy to the IM service. Birthday and gender go straight to saveUser, and the merged result
 * replaces the shared user and refreshes the matching hint. cameraFile and cropFile carry the
 * chosen image across the activity-result round trips, and the path of cameraFile is kept in the
 * saved state so a recreated fragment can still find it.
 */
package com.telrilio.videochat.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.baoyz.actionsheet.ActionSheet;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.base.fragment.BaseFragment;
import com.telrilio.base.utils.LogUtil;
import com.telrilio.base.widget.AvatarView;
import com.telrilio.biz.api.UserApi;
import com.telrilio.biz.event.UpdateUserInfoEvent;
import com.telrilio.biz.manager.QiniuManager;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.pojo.UpdateUserInfo;
import com.telrilio.biz.pojo.UpdateUserInfo.InfoType;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.util.UserUtils;
import com.telrilio.imchat.util.BitmapUtil;
import com.telrilio.shareStudent.helper.UmengAnalyticsUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.activity.EditNameActivity;
import com.telrilio.videochat.activity.UserProfileActivity;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UserProfileFragment extends BaseFragment {

  /**
   * Request codes passed to startActivityForResult and matched again in onActivityResult, so each
   * must stay distinct.
   */
  static final int REQUEST_IMAGE_CAPTURE = 1;
  static final int REQUEST_PICK_IMAGE = 2;
  static final int REQUEST_CROP_IMAGE = 3;
  @BindView(R.id.avatar)
  AvatarView avatarView;
  @BindView(R.id.nick_hint)
  TextView nickHint;
  @BindView(R.id.birthday_hint)
  TextView birthdayHint;
  @BindView(R.id.gender_hint)
  TextView genderHint;
  @BindView(R.id.level_text)
  TextView levelTv;
  /**
   * Holds the path of the last uploaded avatar file and stays empty until an upload succeeds.
   */
  String avatarPath = "";
  DateFormat dateFormat;
  /**
   * Working copy of the birthday: the date picker writes into it before the save, so the failure
   * paths reset it from user.userInfo.birthday.
   */
  Calendar birthdayCalendar;
  /**
   * Image to be cropped: the camera output file, or the picked file itself after a gallery pick;
   * it is also the upload fallback when no crop output exists.
   */
  File cameraFile;
  /**
   * Crop output file created in startCrop, and uploaded after cropping when it exists.
   */
  File cropFile;
  /**
   * Upload result handler: on success it refreshes the user from the server and pushes a
   * downscaled copy to the IM service, on failure it shows a generic error, and onStart does
   * nothing.
   */
  QiniuManager.QiniuCallback uploadCallback = new QiniuManager.QiniuCallback() {
    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess2(File file) {
      updateAvatarOnServer();
      avatarPath = file.getPath();
      uploadJMessageAvatar(avatarPath);
    }

    @Override
    public void onFailure2() {
      showToast(R.string.err_common);

    }
  };

  /**
   * Shared user object from UserManager; server results are merged into this same instance, which
   * is then handed back to UserManager.
   */
  private User user;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restores the camera output path saved in onSaveInstanceState, because the fragment may be
    // recreated while the camera app is in front.
    if (savedInstanceState != null && savedInstanceState.getString("cameraFile") != null) {
      cameraFile = new File(savedInstanceState.getString("cameraFile"));
    }
    // Registered here and unregistered in onDestroy, so onEvent receives updates for the
    // fragment's whole lifetime.
    EventBus.getDefault().register(this);
    user = UserManager.getInstance().getUser();
    dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    birthdayCalendar = Calendar.getInstance();
    // birthday is stored in seconds; multiplying by a long literal keeps the product in long, so
    // 946684800 s becomes 946684800000 ms without wrapping.
    birthdayCalendar.setTimeInMillis(user.userInfo.birthday * 1000L);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_user_profile, container, false);
    // Binding must happen before refreshViews, which writes into the bound hint views.
    ButterKnife.bind(this, view);

    refreshViews();

    return view;
  }

  public void refreshViews() {
    UserUtils.loadAvatarImage(getActivity(), avatarView, user.avatar);
    nickHint.setText(user.userInfo.user_name);
    birthdayHint.setText(dateFormat.format(birthdayCalendar.getTime()));
    // A sex value of 1 shows the male icon, and any other value, including 0, shows the female
    // icon.
    genderHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 1 == user.userInfo.sex ?
        R.drawable.ic_male : R.drawable.ic_female, 0);
  }

  @OnClick(R.id.avatar_action)
  void onEditAvatar(View view) {
    UmengAnalyticsUtil.logEvent(getActivity(), "profile_avatar");

    // The cast requires the host to be UserProfileActivity, whose support fragment manager shows
    // the sheet.
    UserProfileActivity activity = (UserProfileActivity) getActivity();
    ActionSheet.createBuilder(getActivity(), activity.getSupportFragmentManager())
        .setCancelButtonTitle(R.string.str_cancel)
        .setOtherButtonTitles(getResources().getStringArray(R.array.take_photo))
        .setCancelableOnTouchOutside(true)
        .setListener(new ActionSheet.ActionSheetListener() {
          @Override
          public void onDismiss(ActionSheet actionSheet, boolean b) {

          }

          @Override
          public void onOtherButtonClick(ActionSheet actionSheet, int i) {
            // Button index 0 of the take_photo array opens the camera, and every other index opens
            // the gallery.
            if (i == 0) {
              openCamera();
            } else {
              openGallery();
            }
          }
        }).show();


  }

  /**
   * Decodes the image sampled toward a 50x50 target, saves that smaller bitmap and sends the saved
   * file to JMessageClient. The parameter is reassigned to the saved path, leaving the field of
   * the same name untouched, and the result is only logged, so a failure never reaches the user.
   */
  public void uploadJMessageAvatar(String avatarPath) {
    // Downscale the avatar before sending it to the IM service
    avatarPath = BitmapUtil.saveBitmap(BitmapUtil.decodeSampledBitmap(BitmapUtil.check(avatarPath), 50, 50));
    File file = new File(avatarPath);
    JMessageClient.updateUserAvatar(file, new BasicCallback() {
      @Override
      public void gotResult(int responseCode, String responseMessage) {
        LogUtil.d("JMessageClient updateUserAvatar", "responseCode = " + responseCode + " ;responseMessage = " + responseMessage);
      }
    });
  }

  /**
   * Fetches the user's userInfo and avatar fields, merges them into the shared user, reloads the
   * avatar view and posts an AVATAR event; every outcome dismisses the loading dialog.
   */
  private void updateAvatarOnServer() {

    ApiFactory.getInstance().getApi(UserApi.class).getUser(user.userInfo.uid, "userInfo,avatar").enqueue(new ApiCallback<User>(User.class) {
      @Override
      public void onSuccess(User result) {

        UserProfileFragment.this.dismissDialogLoading();
        UserUtils.mergeUser(UserProfileFragment.this.user, result);
        UserManager.getInstance().setUser(UserProfileFragment.this.user);
        UserUtils.loadAvatarImage(UserProfileFragment.this.getActivity(), avatarView, UserProfileFragment.this.user.avatar);

        UpdateUserInfo info = new UpdateUserInfo();
        info.newUser = UserProfileFragment.this.user;
        info.t = InfoType.AVATAR;

        UpdateUserInfoEvent event = new UpdateUserInfoEvent(info);
        EventBus.getDefault().post(event);
      }

      @Override
      public void onFailure(String msg) {
        UserProfileFragment.this.dismissDialogLoading();
        showToast(msg);
      }

      @Override
      public void onError(String msg) {
        UserProfileFragment.this.dismissDialogLoading();
        showToast(msg);
      }
    });

  }

  /**
   * Called by EventBus for any UpdateUserInfoEvent, including the ones this fragment posts itself;
   * only the nickname hint is refreshed from it.
   */
  public void onEvent(UpdateUserInfoEvent e) {
    nickHint.setText(e.getInfo().newUser.userInfo.user_name);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Cancelled or failed results are ignored, so the earlier files stay as they were.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == REQUEST_IMAGE_CAPTURE) {
        // The camera writes into cameraFile, which was passed as EXTRA_OUTPUT, and the crop only
        // starts if that file was actually written.
        if (cameraFile.exists()) {
          startCrop(Uri.fromFile(cameraFile));
        }
      } else if (requestCode == REQUEST_PICK_IMAGE) {
        Uri dataUri = data.getData();
        String imagePath;
        // A file URI already carries the path, while content URIs are resolved through the
        // MediaStore DATA column.
        if (dataUri.getScheme().equals("file")) {
          imagePath = dataUri.getPath();
        } else {
          String[] filePathColumn = {MediaStore.Images.Media.DATA};
          Cursor cursor = getActivity().getContentResolver().query(dataUri, filePathColumn, null, null, null);
          imagePath = null;
          if (cursor != null) {
            try {
              if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                imagePath = cursor.getString(columnIndex);
              }
            } finally {
              cursor.close();
            }
          }
        }

        // If neither route yields a path, the pick stops here with an error toast before any crop.
        if (imagePath == null) {
          showToast(R.string.err_common);
          return;
        }
        // The picked image becomes cameraFile, so the crop step and the upload fallback treat it
        // like a camera shot.
        cameraFile = new File(imagePath);
        startCrop(Uri.fromFile(cameraFile));
      } else if (requestCode == REQUEST_CROP_IMAGE) {
        // Prefers the crop output; if the crop app did not write it, the uncropped source image is
        // uploaded instead.
        if (cropFile != null && cropFile.exists()) {
          QiniuManager.getInstance().uploadFileWithCode(getActivity(), cropFile, 1, uploadCallback);
        } else {
          QiniuManager.getInstance().uploadFileWithCode(getActivity(), cameraFile, 1, uploadCallback);
        }
      }
    }
  }

  private void openCamera() {
    Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // Ensure that there's a camera activity to handle the intent
    if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {

      // A fresh file for each shot, whose URI is passed as EXTRA_OUTPUT so the camera saves the
      // full image there rather than returning a thumbnail.
      cameraFile = createImageFile();

      // Continue only if the File was successfully created
      if (cameraFile != null) {
        takePictureIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
            Uri.fromFile(cameraFile));
        startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
      }
    }
  }

  private void openGallery() {
    Intent imageIntent = new Intent(Intent.ACTION_PICK);
    imageIntent.setType("image/*");
    startActivityForResult(imageIntent, REQUEST_PICK_IMAGE);
  }

  /**
   * Asks the system crop activity for a 1:1 crop scaled to a 200x200 JPEG, written to a new
   * cropFile rather than returned as bitmap data.
   */
  private void startCrop(Uri uri) {
    cropFile = createImageFile();
    Intent cropIntent = new Intent("com.android.camera.action.CROP");
    //com.android.camera.action.CROP这个action是用来裁剪图片用的
    cropIntent.setDataAndType(uri, "image/*");
    //设置数据源
    cropIntent.putExtra("crop", "true");
    //发送裁剪信号
    cropIntent.putExtra("aspectX", 1);
    // An aspectX and aspectY of 1 each lock the crop frame to a square.
    cropIntent.putExtra("aspectY", 1);
    //X方向上的比例
    cropIntent.putExtra("outputX", 200);
    cropIntent.putExtra("outputY", 200);
    cropIntent.putExtra("noFaceDetection", true);
    cropIntent.putExtra("scale", true);
    // Scaling up lets a source smaller than 200x200 still be enlarged to the requested output
    // size.
    cropIntent.putExtra("scaleUpIfNeeded", true);
    //X方向上输出的大小
    cropIntent.putExtra("return-data", false);
    //是否将数据保留在Bitmap中返回
    cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
    cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    startActivityForResult(cropIntent, REQUEST_CROP_IMAGE);
  }

  /**
   * Creates an empty JPEG in the public Pictures directory, named JPEG_ plus a yyyyMMdd_HHmmss
   * stamp, an underscore and a suffix that createTempFile adds to keep the name unique.
   */
  private File createImageFile() {
    // Create an image file name
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
    String imageFileName = "JPEG_" + timeStamp + "_";
    File storageDir = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_PICTURES);
    // The result of mkdirs is not checked; if the directory is still missing, createTempFile
    // throws and the fallback below is used.
    if (!storageDir.exists()) {
      storageDir.mkdirs();
    }

    File image;
    try {
      image = File.createTempFile(
          imageFileName,  /* prefix */
          ".jpg",         /* suffix */
          storageDir      /* directory */
      );
    } catch (IOException e) {
      e.printStackTrace();
      // The fallback path has no unique suffix and the file is not created here, so two calls
      // within the same second return the same name.
      image = new File(storageDir.getAbsoluteFile() + "/" + imageFileName + ".jpg");
    }

    LogUtil.d(UserProfileFragment.class, "jdoe image=" + image.getAbsolutePath());
    return image;
  }

  @OnClick(R.id.nick)
  void onEditNick(View view) {
    UmengAnalyticsUtil.logEvent(getActivity(), "profile_name");

    // No result is requested; the nickname hint only changes when an UpdateUserInfoEvent arrives.
    startActivity(new Intent(getActivity(), EditNameActivity.class));
  }

  @OnClick(R.id.birthday)
  void onEditBirthday(View view) {
    UmengAnalyticsUtil.logEvent(getActivity(), "profile_birthday");

    // The dialog opens at the current birthday; months are zero-based on both sides, so the picked
    // month goes straight into Calendar.MONTH.
    DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
      @Override
      public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        birthdayCalendar.set(Calendar.YEAR, year);
        birthdayCalendar.set(Calendar.MONTH, month);
        birthdayCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        Map<String, String> objectMap = new HashMap<>();
        // Sent as whole seconds, so 946684800123 ms becomes 946684800; only the date fields
        // change, and the calendar keeps its time of day.
        objectMap.put("birthday", String.valueOf(birthdayCalendar.getTimeInMillis() / 1000));
        updateUserInfo(objectMap, InfoType.BIRTHDAY);
      }
    }, birthdayCalendar.get(Calendar.YEAR), birthdayCalendar.get(Calendar.MONTH), birthdayCalendar.get(Calendar.DAY_OF_MONTH));

    pickerDialog.show();
  }

  @OnClick(R.id.gender)
  void onEditGender(View view) {
    UmengAnalyticsUtil.logEvent(getActivity(), "profile_gender");

    UserProfileActivity activity = (UserProfileActivity) getActivity();
    // An IllegalStateException raised while showing the sheet is caught and only printed, so the
    // tap is dropped instead of crashing.
    try {
      ActionSheet.createBuilder(getActivity(), activity.getSupportFragmentManager())
          .setCancelButtonTitle(R.string.str_cancel)
          .setOtherButtonTitles(getResources().getStringArray(R.array.gender))
          .setCancelableOnTouchOutside(true)
          .setListener(new ActionSheet.ActionSheetListener() {
            @Override
            public void onDismiss(ActionSheet actionSheet, boolean b) {

            }

            @Override
            public void onOtherButtonClick(ActionSheet actionSheet, int i) {
              Map<String, String> objectMap = new HashMap<>();
              // The sheet index is shifted by one, so the first gender entry sends sex 1, which
              // the views show as male.
              objectMap.put("sex", String.valueOf(i + 1));
              updateUserInfo(objectMap, InfoType.GENDER);
            }
          }).show();

    } catch (IllegalStateException e) {
      e.printStackTrace();
    }

  }

  /**
   * Adds the uid to the caller's map, so the map passed in is modified, then saves it and merges
   * the returned userInfo into the shared user. Only the view for the given type is updated, and
   * the loading dialog shown here is dismissed on every path.
   */
  private void updateUserInfo(Map<String, String> objectMap, final InfoType type) {
    showDialogLoading();
    objectMap.put("uid", String.valueOf(user.userInfo.uid));
    ApiFactory.getInstance().getApi(UserApi.class).saveUser(objectMap, "userInfo").enqueue(new ApiCallback<User>(User.class) {
      @Override
      public void onSuccess(User result) {
        applyUser(result);
      }

      private void applyUser(User result) {
        UserUtils.mergeUser(UserProfileFragment.this.user, result);
        UserManager.getInstance().setUser(UserProfileFragment.this.user);

        // Only GENDER posts an update event; BIRTHDAY just redraws from birthdayCalendar, which
        // already holds the picked date, and other types change no view.
        switch (type) {
          case GENDER:
            genderHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, 1 == UserProfileFragment.this.user.userInfo.sex ?
                R.drawable.ic_male : R.drawable.ic_female, 0);

            UpdateUserInfo info = new UpdateUserInfo();
            info.newUser = UserProfileFragment.this.user;
            info.t = InfoType.GENDER;

            UpdateUserInfoEvent event = new UpdateUserInfoEvent(info);
            EventBus.getDefault().post(event);
            break;
          case BIRTHDAY:

            birthdayHint.setText(dateFormat.format(birthdayCalendar.getTime()));
            break;
        }

        dismissDialogLoading();

      }

      @Override
      public void onFailure(String msg) {
        // The picker has already moved birthdayCalendar, so a failed save rolls it back to the
        // stored seconds value.
        if (type == InfoType.BIRTHDAY) {
          birthdayCalendar.setTimeInMillis(UserProfileFragment.this.user.userInfo.birthday * 1000L);
        }
        dismissDialogLoading();
        showToast(msg);
      }

      @Override
      public void onError(String msg) {
        if (type == InfoType.BIRTHDAY) {
          birthdayCalendar.setTimeInMillis(UserProfileFragment.this.user.userInfo.birthday * 1000L);
        }
        dismissDialogLoading();
        showToast(msg);
      }
    });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Only a non-null cameraFile is saved, and onCreate reads it back under the same key.
    if (cameraFile != null) {
      outState.putString("cameraFile", cameraFile.getPath());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the register call in onCreate; without it EventBus would keep a reference to the
    // destroyed fragment.
    EventBus.getDefault().unregister(this);
  }
}
