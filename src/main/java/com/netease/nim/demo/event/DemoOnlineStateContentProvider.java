package com.netease.nim.demo.event;

import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider;

/**
 * The app shows no online states of contacts, so the kit's defaults stay.
 */
public class DemoOnlineStateContentProvider implements OnlineStateContentProvider {
}
