// Stand-in for Fabric's Kit (the crash/analytics service cannot be had here): a plain marker base class.
package io.fabric.sdk.android;

public abstract class Kit {
}
