package com.telrilio.videochat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telrilio.base.widget.AvatarView;
import com.telrilio.videochat.R;

public class MyReviewsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyReviewsAdapter.ViewHolder target, Object source) {
    target.itemAvatar = (AvatarView) finder.findRequiredView(source, R.id.item_avatar, "field 'itemAvatar'");
    target.itemRedAvatar = (ImageView) finder.findRequiredView(source, R.id.item_red_avatar, "field 'itemRedAvatar'");
    target.itemUsename = (TextView) finder.findRequiredView(source, R.id.item_usename, "field 'itemUsename'");
    target.itemUseclass = (TextView) finder.findRequiredView(source, R.id.item_useclass, "field 'itemUseclass'");
    target.itemUsecomment = (TextView) finder.findRequiredView(source, R.id.item_usecomment_ping, "field 'itemUsecomment'");
    target.maskView = finder.findRequiredView(source, R.id.item_mask, "field 'maskView'");
  }

  public static void reset(MyReviewsAdapter.ViewHolder target) {
    target.itemAvatar = null;
    target.itemRedAvatar = null;
    target.itemUsename = null;
    target.itemUseclass = null;
    target.itemUsecomment = null;
    target.maskView = null;
  }
}
