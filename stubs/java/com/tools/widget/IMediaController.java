/*
 * Stand-in for the in-house com.tools library (not served by any registry): the platform
 * MediaController, used as it is.
 */
package com.tools.widget;

import android.content.Context;
import android.widget.MediaController;

public class IMediaController extends MediaController {

    public IMediaController(Context context) {
        super(context);
    }
}
