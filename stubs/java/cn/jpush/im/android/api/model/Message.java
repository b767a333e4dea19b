/* Stand-in for the JMessage IM SDK (not served by any registry): one message of a single
 * conversation. The sender and the receiver each hold their own Message (own id and direction);
 * the target info is always the other party. */
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;

public class Message {

    private final int id;
    private final MessageContent content;
    private final MessageDirect direct;
    /** The account that sent the message. */
    final UserInfo from;
    private final UserInfo targetInfo;
    private final long createTime;

    Message(int id, MessageContent content, MessageDirect direct, UserInfo from, UserInfo targetInfo, long createTime) {
        this.id = id;
        this.content = content;
        this.direct = direct;
        this.from = from;
        this.targetInfo = targetInfo;
        this.createTime = createTime;
    }

    public int getId() {
        return id;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public MessageDirect getDirect() {
        return direct;
    }

    /** The other party of the conversation, a UserInfo. */
    public Object getTargetInfo() {
        return targetInfo;
    }

    public ConversationType getTargetType() {
        return ConversationType.single;
    }

    /** Creation time in milliseconds. */
    public long getCreateTime() {
        return createTime;
    }
}
