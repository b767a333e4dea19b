/* Stand-in for the old Gotye IM SDK (not served by any registry): sending state of a message. */
package com.gotye.api;

public enum GotyeMessageStatus {
    GotyeMessageStatusSending, GotyeMessageStatusSendingFailed, GotyeMessageStatusSent
}
