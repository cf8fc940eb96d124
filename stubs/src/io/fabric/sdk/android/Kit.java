package io.fabric.sdk.android;

/*
 * Stand-in for Fabric's Kit (io.fabric.sdk.android, not served; the real one needs a Fabric
 * account): a service that Fabric.with starts. Plain, does nothing.
 */

public abstract class Kit {
}
