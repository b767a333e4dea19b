/* Stand-in for the JMessage IM SDK (not served by any registry): the callback every asynchronous
 * call answers, with 0 for success or an SDK error code and its message. */
package cn.jpush.im.api;

public abstract class BasicCallback {

    public abstract void gotResult(int responseCode, String responseMessage);
}
