package com.telrilio.biz.activity;

import android.content.Context;
import android.content.Intent;

/**
 * Builder that opens a web page in WebViewActivity with its own extras: "Title" for the header
 * and {@link WebViewActivity#NORMAL_HTML_EXTRA} for the address. from/with/create are the same
 * factory, url/setUrl/setHtml all set the address, title/setTitle the header text.
 */
public class HtmlNavigation {
    private final Context context;
    private String title;
    private String url;

    private HtmlNavigation(Context context) {
        this.context = context;
    }

    public static HtmlNavigation from(Context context) {
        return new HtmlNavigation(context);
    }

    public static HtmlNavigation with(Context context) {
        return new HtmlNavigation(context);
    }

    public static HtmlNavigation create(Context context) {
        return new HtmlNavigation(context);
    }

    public HtmlNavigation setTitle(String title) {
        this.title = title;
        return this;
    }

    public HtmlNavigation title(String title) {
        return setTitle(title);
    }

    public HtmlNavigation setUrl(String url) {
        this.url = url;
        return this;
    }

    public HtmlNavigation url(String url) {
        return setUrl(url);
    }

    public HtmlNavigation setHtml(String html) {
        return setUrl(html);
    }

    public void start() {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("Title", title);
        intent.putExtra(WebViewActivity.NORMAL_HTML_EXTRA, url);
        context.startActivity(intent);
    }
}
