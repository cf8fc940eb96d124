/*
 * Stand-in for NetEase IM SDK's Entry (com.netease.nimlib.sdk.util): a key and its value, as in a
 * chat room's queue (ChatRoomService.fetchQueue).
 */
package com.netease.nimlib.sdk.util;

import java.io.Serializable;

public class Entry<K, V> implements Serializable {

    public final K key;
    public final V value;

    public Entry(K key, V value) {
        this.key = key;
        this.value = value;
    }
}
