/* Stand-in for the old Gotye IM SDK (not served by any registry): a media file of a message or an icon; local files only, so the path is the file. */
package com.gotye.api;

import java.io.Serializable;

public class GotyeMedia implements Serializable {

    private String path;
    private String pathEx;
    private String url;

    GotyeMedia(String path) {
        this.path = path;
        this.url = path;
    }

    public String getPath() {
        return path;
    }

    public String getPathEx() {
        return pathEx;
    }

    public void setPathEx(String pathEx) {
        this.pathEx = pathEx;
    }

    public String getUrl() {
        return url;
    }
}
