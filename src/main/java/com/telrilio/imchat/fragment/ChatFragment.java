/*
 * Shows a one-to-one chat with one target user, named by id and app key, on the JMessage SDK.
 * Arguments from newInstance are read in onCreate. onActivityCreated then builds the fragment in
 * order: app state, conversation and adapter, views and listeners, and the translate button.
 * Incoming messages reach onEvent and are appended on the UI thread, while sendText and sendImage
 * add a message to the adapter before sending it. Long-pressing a message opens a copy, delete or
 * translate menu, and a translation is kept as a "translate" string extra on the message content.
 * The host must call leaveConversation to reset the unread count, unregister the event receiver
 * and save the draft.
 */
package com.telrilio.imchat.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.telrilio.base.AppContext;
import com.telrilio.base.utils.DeviceUtils;
import com.telrilio.base.utils.KeyBoardUtils;
import com.telrilio.base.utils.ToastUtil;
import com.telrilio.base.widget.KeyboardLayout;
import com.telrilio.biz.activity.TranslateActivity;
import com.telrilio.biz.event.MessageNoticeEvent;
import com.telrilio.biz.manager.TranslateYoudaoService;
import com.telrilio.biz.manager.UserManager;
import com.telrilio.biz.manager.YoudaoCallback;
import com.telrilio.biz.pojo.User;
import com.telrilio.biz.pojo.YoudaoTrans;
import com.telrilio.biz.sql.db.Translation;
import com.telrilio.imchat.R;
import com.telrilio.imchat.adapter.ChattingListAdapter;
import com.telrilio.imchat.jm.ContentLongClickListener;
import com.telrilio.imchat.jm.DraftManager;
import com.telrilio.imchat.jm.Event;
import com.telrilio.imchat.jm.EventType;
import com.telrilio.imchat.jm.TargetUtil;
import com.telrilio.imchat.jm.TipItem;
import com.telrilio.imchat.jm.TipView;
import com.tools.util.InputUtil;
import com.tools.util.StringUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

/**
 * Serves as the click listener for the more, gallery, input and send views, and onClick dispatches
 * on the view id.
 */
public class ChatFragment extends Fragment implements View.OnClickListener {

	/**
	 * Bundle keys written by newInstance and read back in onCreate.
	 */
	public final static String TARGET_ID = "targetid", TARGET_APPKEY = "target_appkey";
	public final static String SHOW_TRANS = "show_trans";
	public final static String JUMP_DETAIL = "jump_detail";
	public final static String HIDE = "hide";
	
	AppContext appContext;
	User user;
	private ImageView moreButton;
	private TextView galleryButton;
	private TextView sendButton;
	private LinearLayout moreTypeLayout;
	private EditText inputEditText;
	private SwipeRefreshLayout refreshLayout;
	private ListView chatListView;

	ChattingListAdapter chatAdapter;
	private Conversation conversation;

	public ViewGroup rootView;

	private LinearLayout bottomLayout;

	/**
	 * showTrans shows the translate button only if the user is also a student. When jumpDetail is
	 * false, the backdrop is tinted. hidden records a show or hide request made before the view
	 * exists.
	 */
	public  boolean showTrans = false;	
	public  boolean jumpDetail = true;
	public String targetId;
	public String targetAppKey;
	/**
	 * When set, this listener replaces the list's gesture listener, which closes the keyboard on a
	 * tap.
	 */
	private View.OnTouchListener touchListener;
	public boolean hidden = false;
	
	public static ChatFragment newInstance(String targetId, String appKey, boolean showTrans, boolean jumpDetail, boolean hidden) {
		ChatFragment fragment = new ChatFragment();
		Bundle args = new Bundle();
		args.putSerializable(TARGET_ID, targetId);
		args.putString(TARGET_APPKEY, appKey);
		args.putBoolean(SHOW_TRANS, showTrans);
		args.putBoolean(JUMP_DETAIL, jumpDetail);
		args.putBoolean(HIDE, hidden);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments, the field defaults stay: showTrans false, jumpDetail true, hidden
		// false and a null targetId.
		if (getArguments() != null) {
			targetId = getArguments().getString(TARGET_ID);
			targetAppKey = getArguments().getString(TARGET_APPKEY);
			showTrans = getArguments().getBoolean(SHOW_TRANS); 
			jumpDetail = getArguments().getBoolean(JUMP_DETAIL); 
			hidden = getArguments().getBoolean(HIDE); 
		}
		translations = new HashMap<>();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// rootView is the anchor for the long-press popups. If no container is given it stays
		// null, and onContentLongClick then returns without a menu.
		if (container != null) {
			rootView = (ViewGroup) container.getRootView();
		}
		rootFragmentView=inflater.inflate(R.layout.fragment_chat1, container,false);
		// Applies a hide() call that came before the view was created.
		if(hidden)rootFragmentView.setVisibility(View.GONE);
		return rootFragmentView;
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs here instead of in onCreate because initData needs getActivity().getApplication()
		// and initViews needs the inflated view.
		initAll();
	}
	
	public void closeKeyboard(){
		KeyBoardUtils.closeKeybord(inputEditText, getActivity());
	}
	
	/**
	 * Can be called before or after initViews. If called before, initViews applies the stored
	 * listener as its last step.
	 */
	public void setTouchListener(View.OnTouchListener listener){
		touchListener = listener;
		if(chatListView!=null)
			chatListView.setOnTouchListener(touchListener);
	}

	
	/**
	 * initConversation must run before initViews because it creates the chatAdapter that initViews
	 * hands to the list.
	 */
	private void initAll() {
		initData();
		initConversation();
		initViews();
		initTransitionButton();
	}
	
	private void initData() {
		appContext=(AppContext) getActivity().getApplication();
		user=UserManager.getInstance().getUser();
		// For the two target types 1000 and 1001 returned by TargetUtil, this resets the app-wide
		// custom message counter and posts a MessageNoticeEvent so that listeners refresh their
		// badges.
		if(TargetUtil.getTargetType(targetId)==1000||TargetUtil.getTargetType(targetId)==1001)
		{
			appContext.custom_msg_num=0;
			EventBus.getDefault().post(new MessageNoticeEvent());
		}
	}


	
	public void initConversation() {
		// Registering lets the SDK deliver MessageEvent to onEvent, and leaveConversation
		// unregisters it again.
		JMessageClient.registerEventReceiver(this);
		JMessageClient.enterSingleConversation(targetId, targetAppKey);
		// 获取当前会话
		if (!TextUtils.isEmpty(targetId)) {
			conversation = JMessageClient.getSingleConversation(targetId, targetAppKey);
			// When no stored conversation exists for this id and app key, one is created and a
			// createConversation event is posted on the SDK's event bus so that other listeners
			// can add it.
			if (conversation == null) {
				conversation = Conversation
						.createSingleConversation(targetId,targetAppKey);
				cn.jpush.im.android.eventbus.EventBus
						.getDefault()
						.post(new Event.Builder().setType(
								EventType.createConversation)
								.setConversation(conversation).build());
			}
			chatAdapter = new ChattingListAdapter(getActivity(),
					conversation,contentLongClickListener);
		}
	}
	
	/**
	 * The draft is written twice: as a draft event on the SDK bus for the conversation, and
	 * through DraftManager keyed by targetId.
	 */
	public void leaveConversation() {
		if (conversation != null) {
			conversation.resetUnreadCount();
			EventBus.getDefault().post(new MessageNoticeEvent());
			JMessageClient.unRegisterEventReceiver(this);
			KeyBoardUtils.closeKeybord(inputEditText, getActivity());
			JMessageClient.exitConversation();
			cn.jpush.im.android.eventbus.EventBus
        	.getDefault()
        	.post(new Event.Builder()
        	.setType(EventType.draft)
        	.setConversation(conversation)
        	.setDraft(inputEditText.getText().toString().trim())
        	.build());
		}
		// The text is trimmed before it is saved. For example, "  hi  " is stored as "hi", and
		// all-blank input removes any old draft so it doesn't come back on the next visit.
		if (inputEditText != null) {
            String draft = inputEditText.getText().toString().trim();
            if (!TextUtils.isEmpty(draft)) {
                DraftManager.getInstance().saveDraft(targetId, draft);
            } else {
                DraftManager.getInstance().removeDraft(targetId);
            }
        }
	}


	
	
	private GestureDetector gestureDetector;
	private KeyboardLayout keyboardLayout;
	private View rootFragmentView;
	private HashMap<Integer, Translation> translations;
	
	private void initViews() {
		keyboardLayout = (KeyboardLayout) rootFragmentView.findViewById(R.id.keyboardLayout);
		// Gives a translucent black backdrop when jumpDetail is false.
		if(!jumpDetail)keyboardLayout.setBackgroundColor(Color.parseColor("#4d000000"));
		keyboardLayout.setOnkbdStateListener(new KeyboardLayout.onKybdsChangeListener() {
			
			@Override
			public void onKeyBoardStateChange(int state, int previousKeyBoardState,
					int finalCostKeyboardHeight) {
				// State -2 is handled as the keyboard closing and -3 as it opening. The buttons
				// swap only when keyboardShown actually changes, so repeated callbacks for the
				// same state don't scroll again.
				if(state!=-1){//非初始化
					switch (state) {
						case -2:
						{
							if(keyboardShown){
								moreButton.setVisibility(View.VISIBLE);
								sendButton.setVisibility(View.GONE);
							}
							keyboardShown=false;
						}
						break;
						case -3:{
							if(!keyboardShown){
								moreButton.setVisibility(View.GONE);
								sendButton.setVisibility(View.VISIBLE);
								// Keeps the newest message in view above the keyboard that just
								// appeared.
								scrollToBottom();
							}
							keyboardShown=true;
						}
							break;
						default:
							break;
					}
				}
				
			}
		});
		// init listview and adapter
		refreshLayout = (SwipeRefreshLayout) rootFragmentView.findViewById(R.id.swipeRefreshLayout);
		chatListView = (ListView) rootFragmentView.findViewById(R.id.chat_listview);
		// refresh layout 下拉加载监听
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

					@Override
					public void onRefresh() {
						// Loads an older page first, so hasMoreMessages and getOffset below
						// describe the state after the load. getOffset is used as the selection so
						// the view stays near the messages that were on screen.
						chatAdapter.loadMoreMessages();

						// 延迟1秒取消刷新动画
						chatListView.postDelayed(new Runnable() {
							@Override
							public void run() {
								refreshLayout.setRefreshing(false);
							}
						}, 1000);
						
						if (chatAdapter.hasMoreMessages()) {
							if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
								chatListView
										.setSelection(chatAdapter.getOffset());
							} else {
								chatListView
										.setSelection(chatAdapter.getOffset());
							}
							chatAdapter.resetLoadState();
						} else {
							chatListView.setSelection(0);// 没有更多了
							ToastUtil.show(getActivity(), R.string.load_not_anymore); // 给个友好提示
						}
					}
				});
		chatListView.setAdapter(chatAdapter);
		// Selects the last row: count plus header views minus one. For example, 20 messages with
		// no header gives position 19.
		chatListView.setSelection(chatListView.getAdapter().getCount()
				+ chatListView.getHeaderViewsCount() - 1);

		// 点击列表时收起键盘
		gestureDetector = new GestureDetector(getActivity(),
				new MessageHideGestureListener());
		// Passes touches to the gesture detector so that a single tap on the list closes the
		// keyboard.
		chatListView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
		
		inputEditText = (EditText) rootFragmentView.findViewById(R.id.text_msg_input);
		inputEditText
				.setOnFocusChangeListener(new View.OnFocusChangeListener() {
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						// Focusing the input hides the more panel so that the panel and the
						// keyboard are not both open.
						if (hasFocus
								&& moreTypeLayout.getVisibility() == View.VISIBLE) {
							moreTypeLayout.setVisibility(View.GONE);
						}
					}
				});

		// A "draft" extra on the activity intent takes precedence, and only if it is empty is the
		// draft stored under targetId used.
		String draft = getActivity().getIntent().getStringExtra("draft");
		if (TextUtils.isEmpty(draft)) {
			draft = DraftManager.getInstance().getDraft(targetId);
		}
		if (!TextUtils.isEmpty(draft)) {
			inputEditText.setText(draft);
		}

		bottomLayout = (LinearLayout) rootFragmentView.findViewById(R.id.bottom_layout);

		sendButton = (TextView) rootFragmentView.findViewById(R.id.message_send);
		sendButton.setOnClickListener(this);
		
		// 更多功能按钮
		moreButton = (ImageView) rootFragmentView.findViewById(R.id.chat_more);
		moreButton.setOnClickListener(this);
		
		// 相册按钮
		galleryButton = (TextView) rootFragmentView.findViewById(R.id.to_gallery);
		galleryButton.setOnClickListener(this);
		// 更多功能布局
		moreTypeLayout = (LinearLayout) rootFragmentView.findViewById(R.id.more_type_layout);

		if(touchListener!=null)chatListView.setOnTouchListener(touchListener);
		
	}

	/**
	 * Closes the keyboard on a single tap and returns the default result, so the list still
	 * handles the touch itself.
	 */
	class MessageHideGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override 
		public boolean onSingleTapUp(MotionEvent e) {
			KeyBoardUtils.closeKeybord(inputEditText, getActivity());//点击聊天内容，隐藏所有的键盘
			return super.onSingleTapUp(e);
		}
	}
	// 长按消息条目弹出操作选项
	private ContentLongClickListener contentLongClickListener = new ContentLongClickListener() {
		
		@Override
		public void onContentLongClick(final int position, View view) {
				final Message message = chatAdapter.getMessage(position);
				// A missing message or a null popup anchor means no menu is shown.
				if (message == null || rootView == null) {
					return;
				}
				int[] location = new int[2];
				view.getLocationOnScreen(location);
				
				// The popup is anchored at the view's horizontal centre, just below its bottom
				// edge, with the status bar height added. For example, a view at (100, 400) that
				// is 200 wide and 80 high, with a 50 px status bar, gives (200, 530).
				float yOffset = location[1] + DeviceUtils.getStatusBarHeight(getActivity());
				float xOffset = location[0];
				// Text messages get Copy at index 0 and Delete at index 1. Students also get a
				// translate or hide-translation item at index 2, chosen by whether a translation
				// is already stored. Received and sent messages build the same menu.
				if (message.getContentType() == ContentType.text) {
					if(message.getDirect()==MessageDirect.receive){
						List<TipItem> itemList = new ArrayList<>();
						itemList.add(new TipItem(getString(R.string.jm_copy)));
						itemList.add(new TipItem(getString(R.string.jm_delete)));
						if(appContext.isStudent)
						{
							if (hasTranslation(position)) {
								itemList.add(new TipItem(getString(R.string.jm_translate_hide)));
							} else {
								itemList.add(new TipItem(getString(R.string.jm_translate)));
							}
						}
						TipView.Builder builder = new TipView.Builder(
								getActivity(), rootView,
								(int) xOffset + view.getWidth() / 2,
								(int) yOffset + view.getHeight()).addItems(itemList);

						builder.setOnItemClickListener(new TipView.OnItemClickListener() {
							@Override
							public void onItemClick(String itemText, int index) {
								// The last branch can only be reached through the index 2 item,
								// which is added only for students.
								if (index == 0) {
									if (message.getContentType() == ContentType.text) {
										String text = ((TextContent) message.getContent()).getText();
										// On API levels above 11, the text is placed on the
										// clipboard as a plain-text clip labelled "Simple text".
										if (Build.VERSION.SDK_INT > 11) {
											ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
											clipboard.setPrimaryClip(ClipData.newPlainText("Simple text", text));
										} else {
											android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
											if (clipboard.hasText()) {
												CharSequence cSequence = clipboard.getText();
											}
										}
										Toast.makeText(getActivity(), getString(R.string.jm_copy_success), Toast.LENGTH_SHORT).show();
									} else {
										Toast.makeText(getActivity(),getString(R.string.jm_copy_failed), Toast.LENGTH_SHORT).show();
									}
								} else if (index == 1) {
									// Deletes the message by id from the conversation store, then
									// from the adapter so the list updates.
									conversation.deleteMessage(message.getId());
									chatAdapter.removeMessage(message);
								} else {
									// hasTranslation is checked again at click time, so the item
									// toggles between showing and clearing the translation.
									if (hasTranslation(position)) {
										clearTranslation(message);
									} else {
										translate(message);
									}
								}
							}
							@Override
							public void onDismiss() {
								
							}
						}).show();
						}else{
							// Builds the same menu for sent messages, with the same index
							// meanings.
							List<TipItem> itemList = new ArrayList<>();
							itemList.add(new TipItem(getString(R.string.jm_copy)));
							itemList.add(new TipItem(getString(R.string.jm_delete)));
							if(appContext.isStudent)
							{
								if (hasTranslation(position)) {
									itemList.add(new TipItem(getString(R.string.jm_translate_hide)));
								} else {
									itemList.add(new TipItem(getString(R.string.jm_translate)));
								}
							}
							TipView.Builder builder = new TipView.Builder(
									getActivity(), rootView,
									(int) xOffset + view.getWidth() / 2,
									(int) yOffset + view.getHeight()).addItems(itemList);

							builder.setOnItemClickListener(new TipView.OnItemClickListener() {
								@Override
								public void onItemClick(String itemText, int index) {
									if (index == 0) {
										if (message.getContentType() == ContentType.text) {
											String text = ((TextContent) message.getContent()).getText();
											if (Build.VERSION.SDK_INT > 11) {
												ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
												clipboard.setPrimaryClip(ClipData.newPlainText("Simple text", text));
											} else {
												android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
												if (clipboard.hasText()) {
													CharSequence cSequence = clipboard.getText();
												}
											}
											Toast.makeText(getActivity(), getString(R.string.jm_copy_success), Toast.LENGTH_SHORT).show();
										} else {
											Toast.makeText(getActivity(),getString(R.string.jm_copy_failed), Toast.LENGTH_SHORT).show();
										}
									} else if (index == 1) {
										conversation.deleteMessage(message.getId());
										chatAdapter.removeMessage(message);
									} else {
										if (hasTranslation(position)) {
											clearTranslation(message);
										} else {
											translate(message);
										}
									}
								}
								@Override
								public void onDismiss() {
									
								}
							}).show();
						}
					} else {
				
						// Non-text messages only offer Delete. The callback's position parameter
						// is the index of the menu item, not the index of the list row.
						if(message.getDirect()==MessageDirect.receive){
							TipView.Builder builder = new TipView.Builder(getActivity(), rootView, 
									(int) xOffset + view.getWidth() / 2,
									(int) yOffset + view.getHeight()).addItem(
											new TipItem(getString(R.string.jm_delete)));
							builder.setOnItemClickListener(new TipView.OnItemClickListener() {
								@Override
								public void onItemClick(String itemText, int position) {
									if (position == 0) {
										conversation.deleteMessage(message.getId());
										chatAdapter.removeMessage(message);
									}
								}
								@Override
								public void onDismiss() {
									
								}
							}).show();
						}else{
							TipView.Builder builder = new TipView.Builder(getActivity(), rootView, 
									(int) xOffset + view.getWidth() / 2,
									(int) yOffset + view.getHeight()).addItem(
											new TipItem(getString(R.string.jm_delete)));
							builder.setOnItemClickListener(new TipView.OnItemClickListener() {
								@Override
								public void onItemClick(String itemText, int position) {
									if (position == 0) {
										conversation.deleteMessage(message.getId());
										chatAdapter.removeMessage(message);
									}
								}
								@Override
								public void onDismiss() {
									
								}
							}).show();
						}
					}
				}
		};
	
	
	/**
	 * Text is sent to the translation API asynchronously, and empty text sends no request.
	 * shouldHandle skips the callbacks once the activity has gone, and errors are shown as toasts.
	 */
	private void translate(final Message message) {
		final String text = ((TextContent) message.getContent()).getText();
		if (!TextUtils.isEmpty(text)) {
			TranslateYoudaoService
					.getInstance().getApi()
					.translate(text)
					.enqueue(new YoudaoCallback() {

						@Override
						protected void onSuccess(
								YoudaoTrans fanyiResponse) {
							// Only the first translation string is kept. notifyDataSetChanged
							// makes the list redraw with the new extra.
							if (fanyiResponse != null && !StringUtil.isEmpty(fanyiResponse.translation)) {
								message.getContent().setStringExtra("translate", fanyiResponse.translation[0]);
								chatAdapter.notifyDataSetChanged();
							}
						}

						@Override
						protected boolean shouldHandle() {
							return !isActivityGone();
						}

						@Override
						protected void onResponseError(String error) {
							com.telrilio.imchat.util.ToastUtil.show(getActivity(), error);
						}

						@Override
						protected void onError(String err) {
							com.telrilio.imchat.util.ToastUtil.show(getActivity(), err);
						}

					});
		}
	}

	/**
	 * Setting the extra to null makes hasTranslation return false, so the menu offers Translate
	 * again.
	 */
	private void clearTranslation(Message message) {
		message.getContent().setStringExtra("translate", null);
		chatAdapter.notifyDataSetChanged();
	}

	/**
	 * position is an adapter position. The result is true only when that message exists and its
	 * "translate" extra is not empty.
	 */
	public boolean hasTranslation(int position) {
		Message message = chatAdapter.getMessage(position);
		return message != null
				&& !TextUtils.isEmpty(message.getContent().getStringExtra("translate"));
	}	
	private ImageView transitionButton;
	private boolean keyboardShown = false;
	
	//翻译按钮
	private void initTransitionButton() {
		transitionButton = (ImageView) rootFragmentView.findViewById(R.id.call_transtion);
		// The button is shown only when the showTrans argument is set and the user is a student.
		// Otherwise its visibility is left as the layout sets it.
		if(showTrans&&appContext.isStudent()){
			transitionButton.setVisibility(View.VISIBLE);
			transitionButton.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Intent translateIntent=new Intent(getActivity(), TranslateActivity.class);
					startActivity(translateIntent);
				}
			});
		}
		
	}

	/**
	 * The handling is posted to the UI thread because it changes the adapter and the list. Only
	 * single-chat messages whose sender username and app key match this fragment's target are
	 * handled.
	 */
	public void onEvent(MessageEvent event) {
		final Message msg = event.getMessage();
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (msg.getTargetType() == ConversationType.single) {
					UserInfo userInfo = (UserInfo) msg.getTargetInfo();
					String username = userInfo.getUserName();
					String appKey = userInfo.getAppKey();
					if (username.equals(targetId)&&appKey.equals(targetAppKey)) {
						Message lastMsg = chatAdapter.getLastMessage();
						// If the event is for the message already at the end of the list, the list
						// is only refreshed. Otherwise the message is appended.
						if (lastMsg != null
								&& msg.getId() == lastMsg.getId()) {
							chatAdapter.notifyDataSetChanged();
						} else {
							chatAdapter.addMessage(msg);
						}
						scrollToBottom();
					}
				}

			}
		});
	}

	/**
	 * When every row fits on screen, the list is stacked from the top, and otherwise from the
	 * bottom. For example, 5 visible rows out of 5 gives false, and 8 out of 30 gives true.
	 */
	public void scrollToBottom() {
		if (chatAdapter != null) {
			if (chatListView.getLastVisiblePosition()
					- chatListView.getFirstVisiblePosition() + 1 >= chatListView
					.getCount()) {
				chatListView.setStackFromBottom(false);
			} else {
				chatListView.setStackFromBottom(true);
			}
			// The 200 ms delay lets changes to the adapter lay out before the last row is
			// selected.
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					chatListView.setSelection(chatListView.getAdapter()
							.getCount()
							+ chatListView.getHeaderViewsCount() - 1);
				}
			}, 200);
		}

	}
	@Override
	public void onClick(View v) {
		// Clearing focus and closing the keyboard before toggling the panel keeps the keyboard and
		// the panel from overlapping.
		if(v.getId()==R.id.chat_more){
			inputEditText.clearFocus();
			if (keyboardShown) {
				KeyBoardUtils.closeKeybord(inputEditText, getActivity());
			}
			if (moreTypeLayout.getVisibility() == View.VISIBLE) {
				moreTypeLayout.setVisibility(View.GONE);
			} else {
				moreTypeLayout.setVisibility(View.VISIBLE);
			}
			scrollToBottom();// 菜单键弹出界面的时候滚动到底部
		}else if(v.getId()==R.id.to_gallery){
			// Opens the picker for up to 9 photos with camera and GIF support. Passing this
			// fragment sends the result to onActivityResult, which matches request code 233.
			PhotoPicker.builder().setPhotoCount(9).setShowGif(true).setShowCamera(true).setPreviewEnabled(true).start(getActivity(), this, 233);
		}else if(v.getId()==R.id.text_msg_input){
	        //隐藏更多type按钮
			if (moreTypeLayout.getVisibility() == View.VISIBLE) {
				moreTypeLayout.setVisibility(View.GONE);
			}
            
		}else if(v.getId()==R.id.message_send){
			// Only zero-length input is ignored. The field is cleared after the text is handed to
			// sendText.
			String text=inputEditText.getText().toString() ;
			if(!TextUtils.isEmpty(text)){
				sendText(text);
				inputEditText.setText("");
			}

		}
	}
	
	/**
	 * The message is added to the adapter before sending so it shows at once. Without a
	 * conversation, an error toast is shown instead.
	 */
	public void sendText(String content) {
        if (!content.equals("")) {
            TextContent textContent = new TextContent(content);
            if(conversation!=null){
                Message msg = conversation.createSendMessage(textContent);
                chatAdapter.addMessage(msg);
                JMessageClient.sendMessage(msg);
                scrollToBottom();
            }else{
            	ToastUtil.show(getActivity(),R.string.message_error);
            }

        }
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode == 233) {
				if (data != null) {
					// Each selected path is sent as a separate image message, in the order
					// returned.
					ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
					for (String photo : photos) {
						sendImage(photo);
					}
				}
			}
			
		}
	}

	/**
	 * If the file is missing, the exception is printed and nothing is added. The more panel is
	 * hidden in every case.
	 */
	private void sendImage(String photo) {
		try {
			Message msg = JMessageClient.createSingleImageMessage(targetId,targetAppKey,new File(photo));
			chatAdapter.addMessage(msg);
			JMessageClient.sendMessage(msg);
			scrollToBottom();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if(moreTypeLayout.getVisibility() == View.VISIBLE) {
			moreTypeLayout.setVisibility(View.GONE) ;
		}
	}
	
	/**
	 * isDestroyed exists only from API 17, so older versions check only for a null or finishing
	 * activity.
	 */
	protected boolean isActivityGone() {
        Activity activity = getActivity();
        if (Build.VERSION.SDK_INT >= 17) {
            return activity == null || activity.isFinishing() || activity.isDestroyed();
        } else {
            return activity == null || activity.isFinishing();
        }
    }

	/**
	 * Before the view exists, only the flag is cleared, and onCreateView applies it later.
	 */
	public void show() {
		if(rootFragmentView==null)hidden = false;
		else rootFragmentView.setVisibility(View.VISIBLE);
	}

	/**
	 * Hiding also closes the keyboard, so it doesn't stay open over a view that can't be seen.
	 */
	public void hide() {
		if(rootFragmentView==null)hidden = true;
		else{
			rootFragmentView.setVisibility(View.GONE);
			InputUtil.hideKeyboard(inputEditText);
		}
	}
	
	/**
	 * Reads the view's visibility, so onCreateView must already have run.
	 */
	public boolean isShown() {
		return rootFragmentView.getVisibility() == View.VISIBLE;
	}
	
}
