/*
 * Stand-in for NetEase IM UIKit's DefaultTeamSessionCustomization
 * (com.netease.nim.uikit.impl.customization): the customization of a team session screen. The
 * stand-in has no team screens to link to, so it starts with no buttons.
 */
package com.netease.nim.uikit.impl.customization;

import com.netease.nim.uikit.api.model.session.SessionCustomization;

public class DefaultTeamSessionCustomization extends SessionCustomization {
}
