package com.telrilio.videochat.base;

/**
 * Parent of the screens that may open without a signed-in user (splash, login, register, find
 * password) and of videochat.base.BaseActivity, which adds the login check. It keeps the header
 * and body hooks of the base activity (getBodyLayout, initHeader, initBody, initRuntimeEnv,
 * isActionBarNeedShow) and its toast and loading helpers; subclasses bind their own views.
 */
public class BaseNoUserActivity extends com.telrilio.base.activity.BaseActivity {
}
