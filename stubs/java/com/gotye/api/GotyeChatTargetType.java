/* Stand-in for the old Gotye IM SDK (not served by any registry): kinds of chat target (users only). */
package com.gotye.api;

public enum GotyeChatTargetType {
    GotyeChatTargetTypeUser
}
