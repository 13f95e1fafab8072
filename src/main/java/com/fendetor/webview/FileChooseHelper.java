/*
 * Gives one shared instance, created lazily under a class lock.
 */
package com.fendetor.webview;

public class FileChooseHelper {

    private static FileChooseHelper mInstance;

    private FileChooseHelper() {
    }

    public static FileChooseHelper getInstance() {
        if (mInstance == null) {
            synchronized (FileChooseHelper.class) {
                // Checked again inside the lock so two threads passing the first check together
                // create only one instance.
                if (mInstance == null) {
                    mInstance = new FileChooseHelper();
                }
            }
        }
        return mInstance;
    }

    public void takePhoto() {
    }
}
