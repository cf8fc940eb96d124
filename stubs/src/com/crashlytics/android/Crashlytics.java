package com.crashlytics.android;

/*
 * Stand-in for Crashlytics (com.crashlytics.android, not served; the real one reports crashes to
 * a Fabric account). Plain, does nothing.
 */

import com.crashlytics.android.core.CrashlyticsCore;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    public static class Builder {

        public Builder core(CrashlyticsCore core) {
            return this;
        }

        public Crashlytics build() {
            return new Crashlytics();
        }
    }
}
