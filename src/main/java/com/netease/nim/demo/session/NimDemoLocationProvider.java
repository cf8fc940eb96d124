package com.netease.nim.demo.session;

import com.netease.nim.uikit.api.model.location.LocationProvider;

/**
 * The app sends no location messages, so it gives no locations.
 */
public class NimDemoLocationProvider implements LocationProvider {
}
