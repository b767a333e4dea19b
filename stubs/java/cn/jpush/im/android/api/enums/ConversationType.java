/* Stand-in for the JMessage IM SDK (not served by any registry): conversation kinds (one-to-one only). */
package cn.jpush.im.android.api.enums;

public enum ConversationType {
    single
}
