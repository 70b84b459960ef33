// Stand-in for com.umeng.socialize.media.UMImage of the Umeng social SDK (not available here).
package com.umeng.socialize.media;

import android.content.Context;

/** The image of a share, by URL; the stand-in sends it nowhere. */
public class UMImage {

    public UMImage(Context context, String url) {
    }
}
