/* Stand-in for the old Gotye IM SDK (not served by any registry): a chat group (this stand-in has no group chat, so none is ever created). */
package com.gotye.api;

public class GotyeGroup {

    private long id;
    private String name;
    private GotyeMedia icon = new GotyeMedia(null);

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public GotyeMedia getIcon() {
        return icon;
    }
}
