/* Stand-in for the old Gotye IM SDK (not served by any registry): a user account; its icon is an empty media until one is set. */
package com.gotye.api;

public class GotyeUser extends GotyeChatTarget {

    private GotyeMedia icon = new GotyeMedia(null);

    public GotyeUser() {
    }

    public GotyeUser(String name) {
        this.name = name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public GotyeMedia getIcon() {
        return icon;
    }
}
