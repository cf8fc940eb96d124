package com.crashlytics.android.core;

/*
 * Stand-in for Crashlytics' CrashlyticsCore (com.crashlytics.android.core, not served; the real
 * one reports crashes to a Fabric account). Plain, does nothing.
 */

import io.fabric.sdk.android.Kit;

public class CrashlyticsCore extends Kit {

    public static class Builder {

        public Builder disabled(boolean isDisabled) {
            return this;
        }

        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
