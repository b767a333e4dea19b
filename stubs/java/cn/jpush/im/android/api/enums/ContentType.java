/* Stand-in for the JMessage IM SDK (not served by any registry): kinds of message content. */
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image
}
