/*
 * Popup list of follow and remind toggles for a single user. A click on a row sends the matching
 * AttentionApi request. Only the success callback changes the row's state and the user's dynamic
 * fields, shows a toast and posts EventBus events for other screens, then asks the adapter to
 * redraw. Every click reads the user, so the three-argument constructor must be the one used.
 */
package com.telrilio.videochat.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telrilio.base.adapter.BaseAdapter;
import com.telrilio.base.api.ApiCallback;
import com.telrilio.base.api.ApiFactory;
import com.telrilio.biz.api.AttentionApi;
import com.telrilio.biz.pojo.User;
import com.telrilio.imchat.util.ToastUtil;
import com.telrilio.videochat.R;
import com.telrilio.videochat.event.FollowEvent;
import com.telrilio.videochat.event.TeacherAttentionEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;

public class ChoosePopupWindow extends PopupWindow {

	protected Context context;
	private View contentView;

	private PopupWindow popupWindow;
	private ListView listView;
	private ChooseAdapter adapter;
	private ArrayList<ChooseItem> items;
	private User user;

	public ChoosePopupWindow(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public ChoosePopupWindow(Context context, ArrayList<ChooseItem> items) {
		super(context);
		this.context = context;
		this.items = items;
		initView();
	}
	
	public ChoosePopupWindow(Context context,ArrayList<ChooseItem> items,User user) {
		super(context);
		this.context = context;
		this.items = items;
		this.user = user;
		initView();
	}

	private void initView() {
		contentView = LayoutInflater.from(context).inflate(R.layout.widget_choose_popup_window, null, false);
		listView = (ListView) contentView.findViewById(R.id.popup_list);
		adapter = new ChooseAdapter(context, items);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows are toggled through the item object itself, so the callbacks change the
				// same instance the adapter draws.
				final ChooseItem item = adapter.getItem(position);
				toggleAttention(item);
			}
		});

		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setContentView(contentView);
		setBackgroundDrawable(new ColorDrawable());
		setFocusable(true);
		setOutsideTouchable(true);
	}


	/**
	 * Any type other than 2, the value of TYPE_REMIND, is handled as the follow toggle.
	 */
	private void toggleAttention(final ChooseItem item){
		// Remind toggle: the new state is sent (saveOnlineAlert takes a flag) and item.state flips only on success. Failures and
		// errors leave the state and list unchanged.
		if (item.type == 2) {
			ApiFactory.getInstance().getApi(AttentionApi.class).saveOnlineAlert(user.userInfo.uid, item.state == 1 ? 0 : 1).enqueue(new ApiCallback() {
				@Override
				public void onSuccess(Object result) {
					item.state = item.state == 1 ? 0 : 1;
					user.dynamic.online_alert = item.state;
					// Example: a remind row at 0 sends 1, and on success its state and
					// online_alert both become 1, so this branch runs.
					if (item.state==1){
						// 开启提醒时同时关注
						if (user.dynamic.attension == 0){
							user.dynamic.attension = 1;
							EventBus.getDefault().post(new FollowEvent(FollowEvent.FollowAction.ADD,user.userInfo.uid));
						}
						ToastUtil.show(context, R.string.remind_and_attension_open);
						// Sets every row to state 1, so the follow row also shows as active once
						// reminders are on.
						Iterator<ChooseItem> iterator = adapter.getDatas().iterator();
						while (iterator.hasNext()){
							ChooseItem next = iterator.next();
							next.state = 1;
						}

					}else{
						ToastUtil.show(context, R.string.remind_close);
					}

					// Redraws after either branch, because rows may have changed state.
					ChoosePopupWindow.this.adapter.notifyDataSetChanged();
				}

				@Override
				public void onFailure(String message) {

				}

				@Override
				public void onError(String message) {

				}
			});

		}else{
			// A followed row (state 1) is unfollowed; any other state is followed.
			if (item.state==1 ){
				ApiFactory.getInstance().getApi(AttentionApi.class).deleteAttention(user.userInfo.uid).enqueue(new ApiCallback() {
					@Override
					public void onSuccess(Object result) {
						// On unfollow, the row, user.dynamic.attension and both events move
						// together: TeacherAttentionEvent carries false and FollowEvent carries
						// REMOVE.
						item.state = 0;
						ChoosePopupWindow.this.adapter.notifyDataSetChanged();
						ToastUtil.show(ChoosePopupWindow.this.context, R.string.attension_close);
						user.dynamic.attension = 0;
						EventBus.getDefault().post(new TeacherAttentionEvent(user,false));
						EventBus.getDefault().post(new FollowEvent(FollowEvent.FollowAction.REMOVE,user.userInfo.uid));
					}

					@Override
					public void onFailure(String message) {

					}

					@Override
					public void onError(String message) {

					}
				});
			}else {
				ApiFactory.getInstance().getApi(AttentionApi.class).saveAttention(user.userInfo.uid).enqueue(new ApiCallback() {
					@Override
					public void onSuccess(Object result) {
						// Mirror of the unfollow path: the state and attension become 1, and the
						// events carry true and ADD.
						item.state = 1;
						ToastUtil.show(ChoosePopupWindow.this.context, R.string.attension_open);
						ChoosePopupWindow.this.adapter.notifyDataSetChanged();
						user.dynamic.attension = 1;
						EventBus.getDefault().post(new TeacherAttentionEvent(user,true));
						EventBus.getDefault().post(new FollowEvent(FollowEvent.FollowAction.ADD,user.userInfo.uid));
					}

					@Override
					public void onFailure(String message) {
						
					}

					@Override
					public void onError(String message) {
						
					}
				});
			}
		}

	}

	public ListView getListView() {
		return listView;
	}

	/**
	 * Replaces the adapter's rows and redraws; later clicks act on the new row objects.
	 */
	public void setItems(ArrayList<ChooseItem> items) {
		adapter.setDatas(items);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Row model: state 1 draws the active icon and text, and any other value draws the normal
	 * ones.
	 */
	public static class ChooseItem {
		public static final int TYPE_FOLLOW = 1;
		public static final int TYPE_REMIND = 2;

		public int state;
		public int type;

		public ChooseItem(int state, int type) {
			this.state = state;
			this.type = type;
		}
	}

	static class ChooseHolder {
		ImageView icon;
		TextView text;

		public ChooseHolder(View view) {
			icon = (ImageView) view.findViewById(R.id.item_icon);
			text = (TextView) view.findViewById(R.id.item_text);
		}
	}

	static class ChooseAdapter extends BaseAdapter<ChooseItem> {
		public ChooseAdapter(Context context) {
			super(context);
		}

		public ChooseAdapter(Context context, ArrayList<ChooseItem> items) {
			super(context, items);
		}

		/**
		 * Reuses a recycled row and its cached holder when one is given; otherwise it inflates and
		 * tags a new row. TYPE_FOLLOW picks the follow resources and any other type picks the
		 * remind ones, in active or normal form depending on state.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ChooseHolder holder = null;
			if (convertView == null) {
				convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_choose_popup_window, parent, false);
				holder = new ChooseHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ChooseHolder) convertView.getTag();
			}

			ChooseItem item = getItem(position);
			if (item.state == 1) {
				holder.icon.setImageResource(item.type == ChooseItem.TYPE_FOLLOW ? R.drawable.icon_teacher_follow_active : R.drawable.icon_teacher_remind_active);
				holder.text.setText(item.type == ChooseItem.TYPE_FOLLOW ? R.string.action_attation_active : R.string.action_remind_active);
			} else {
				holder.icon.setImageResource(item.type == ChooseItem.TYPE_FOLLOW ? R.drawable.icon_teacher_follow_nomal : R.drawable.icon_teacher_remind_nomal);
				holder.text.setText(item.type == ChooseItem.TYPE_FOLLOW ? R.string.action_attation : R.string.action_remind);
			}
			return convertView;
		}
	}
}
