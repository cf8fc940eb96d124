package com.netease.nim.demo.mixpush;

import com.netease.nim.uikit.api.model.main.CustomPushContentProvider;

/**
 * Pushes of sent messages keep the kit's default text.
 */
public class DemoPushContentProvider implements CustomPushContentProvider {
}
