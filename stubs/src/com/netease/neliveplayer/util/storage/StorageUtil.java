/*
 * Stand-in for NetEase live player's StorageUtil (com.netease.neliveplayer.util.storage): checks
 * the storage the player's log file goes to.
 */
package com.netease.neliveplayer.util.storage;

import android.os.Environment;

public class StorageUtil {

    private static final StorageUtil instance = new StorageUtil();

    public static StorageUtil getInstance() {
        return instance;
    }

    /** Whether external storage is mounted and writable. */
    public boolean checkStorage() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
