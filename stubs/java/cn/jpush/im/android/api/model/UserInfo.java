/* Stand-in for the JMessage IM SDK (not served by any registry): an IM account's public profile,
 * one shared object per user name in the in-memory store (ImStore). */
package cn.jpush.im.android.api.model;

public class UserInfo {

    /** Which profile field JMessageClient.updateMyInfo saves. */
    public enum Field {
        nickname
    }

    private final String userName;
    private final String appKey;
    private String nickname;
    private String avatar;

    UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /** Path of the stored avatar file, or null while the user has none. */
    public String getAvatar() {
        return avatar;
    }

    /** The stored avatar file, or null while the user has none. */
    public java.io.File getAvatarFile() {
        return avatar == null ? null : new java.io.File(avatar);
    }

    void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
