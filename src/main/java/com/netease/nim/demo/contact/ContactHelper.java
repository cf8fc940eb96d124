package com.netease.nim.demo.contact;

/**
 * The app shows no IM contact list, so there is nothing to customise.
 */
public class ContactHelper {

    public static void init() {
    }
}
