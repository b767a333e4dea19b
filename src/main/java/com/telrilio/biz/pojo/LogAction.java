/*
 * Builds a log entry by setting the inherited action and view, plus its own content.
 */
package com.telrilio.biz.pojo;

public class LogAction extends Action {
    public String content;

    public LogAction(String view, String content) {
        action = "log";
        this.view = view;
        this.content = content;
    }
}
