/*
 * Connects UserProfileFragment to its layout. The constructor looks up required views by id,
 * assigning five of them to the fragment's fields and wiring four clickable views to its edit
 * handlers. A missing id or a view of the wrong type fails at once with a message naming the field
 * or method. unbind reverses this exactly once, clearing the fields and listeners, and a second
 * call throws.
 */
package com.telrilio.videochat.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrilio.base.widget.AvatarView;
import com.telrilio.videochat.R;

public class UserProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private UserProfileFragment fragment;
  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View avatarActionView;
  private View nickView;
  private View birthdayView;
  private View genderView;

  @UiThread
  public UserProfileFragment_ViewBinding(final UserProfileFragment fragment, View source) {
    this.fragment = fragment;

    fragment.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatarView'", AvatarView.class);
    fragment.nickHint = Utils.findRequiredViewAsType(source, R.id.nick_hint, "field 'nickHint'", TextView.class);
    fragment.birthdayHint = Utils.findRequiredViewAsType(source, R.id.birthday_hint, "field 'birthdayHint'", TextView.class);
    fragment.genderHint = Utils.findRequiredViewAsType(source, R.id.gender_hint, "field 'genderHint'", TextView.class);
    fragment.levelTv = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'levelTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.avatar_action, "method 'onEditAvatar'");
    avatarActionView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap does not run a handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onEditAvatar(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.nick, "method 'onEditNick'");
    nickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onEditNick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.birthday, "method 'onEditBirthday'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onEditBirthday(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.gender, "method 'onEditGender'");
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        fragment.onEditGender(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first makes any later unbind call throw.
    this.fragment = null;

    fragment.avatarView = null;
    fragment.nickHint = null;
    fragment.birthdayHint = null;
    fragment.genderHint = null;
    fragment.levelTv = null;

    // Detaching the listeners stops the views from holding the fragment through the click
    // callbacks.
    avatarActionView.setOnClickListener(null);
    avatarActionView = null;
    nickView.setOnClickListener(null);
    nickView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    genderView.setOnClickListener(null);
    genderView = null;
  }
}
