/*
 * Connects UserProfileActivity's annotated fields and click methods to its views. The constructor
 * looks up each view by id, assigns the image and text fields, and gives the four tappable rows a
 * DebouncingOnClickListener that calls the matching @OnClick method. Those rows are kept in view2
 * to view5 so unbind can detach their listeners later. unbind clears the target and every stored
 * reference, and it may run only once.
 */
package com.telrilio.videochat.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.videochat.R;

public class UserProfileActivity_ViewBinding implements Unbinder {
  private UserProfileActivity target;

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted description names the field in that error.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", ImageView.class);
    target.nickHint = Utils.findRequiredViewAsType(source, R.id.nick_hint, "field 'nickHint'", TextView.class);
    target.birthdayHint = Utils.findRequiredViewAsType(source, R.id.birthday_hint, "field 'birthdayHint'", TextView.class);
    target.genderHint = Utils.findRequiredViewAsType(source, R.id.gender_hint, "field 'genderHint'", TextView.class);
    target.levelTv = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'levelTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_action, "method 'onEditAvatar'");
    // The row is kept so unbind can remove its listener; the nick, birthday and gender rows are
    // kept the same way.
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditAvatar(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick, "method 'onEditNick'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditNick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday, "method 'onEditBirthday'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditBirthday(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender, "method 'onEditGender'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditGender(v);
      }
    });
  }

  private View view2;
  @CallSuper
  @Override
  public void unbind() {
    UserProfileActivity target = this.target;
    // target is nulled first, so a second unbind fails with the exception above instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarView = null;
    target.nickHint = null;
    target.birthdayHint = null;
    target.genderHint = null;
    target.levelTv = null;

    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }

  private View view3;

  private View view4;

  private View view5;
}
