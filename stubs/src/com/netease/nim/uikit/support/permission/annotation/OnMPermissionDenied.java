/*
 * Stand-in for NetEase IM UIKit's OnMPermissionDenied (com.netease.nim.uikit.support.permission.annotation):
 * marks the method (no parameters) that MPermission calls when a permission of the request was denied;
 * value is the request code.
 */
package com.netease.nim.uikit.support.permission.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnMPermissionDenied {
    int value();
}
