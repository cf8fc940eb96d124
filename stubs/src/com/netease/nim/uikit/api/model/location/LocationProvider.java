/*
 * Stand-in for NetEase IM UIKit's LocationProvider (com.netease.nim.uikit.api.model.location): the
 * app's source of locations for location messages. The stand-in sends no location messages, so
 * it asks it nothing.
 */
package com.netease.nim.uikit.api.model.location;

public interface LocationProvider {
}
