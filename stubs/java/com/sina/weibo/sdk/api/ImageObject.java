// Stand-in for the Weibo SDK (com.sina.weibo.sdk, not served on Maven Central): the picture of a
// share; Weibo is not installed here, so the picture goes nowhere.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {
    public void setImageObject(Bitmap bitmap) {
    }
}
