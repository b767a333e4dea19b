/* Stand-in for the old Gotye IM SDK (not served by any registry): someone a message can be sent to. */
package com.gotye.api;

import java.io.Serializable;

public class GotyeChatTarget implements Serializable {

    protected String name;

    public String getName() {
        return name;
    }

    public GotyeChatTargetType getType() {
        return GotyeChatTargetType.GotyeChatTargetTypeUser;
    }

    /** No nickname can be set in this stand-in, so the account name serves as the nickname. */
    public String getNickname() {
        return name;
    }
}
