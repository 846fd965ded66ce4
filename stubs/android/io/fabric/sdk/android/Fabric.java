// Stand-in for Fabric (crash/analytics service, not rebuilt): logs the kits it is started with, sends nothing.
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

import java.util.Arrays;
import java.util.List;

public class Fabric {
    private final List<Kit> kits;
    private final boolean debuggable;

    private Fabric(List<Kit> kits, boolean debuggable) {
        this.kits = kits;
        this.debuggable = debuggable;
    }

    /**
     * Unlike Fabric, which sets up and starts each kit, this stub only logs the kit count and the
     * debuggable flag.
     */
    public static Fabric with(Fabric fabric) {
        Log.d("Fabric", "started with " + fabric.kits.size() + " kit(s), debuggable=" + fabric.debuggable);
        return fabric;
    }

    public static class Builder {
        private Kit[] kits = new Kit[0];
        private boolean debuggable;

        public Builder(Context context) {
        }

        public Builder kits(Kit... kits) {
            this.kits = kits;
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Fabric build() {
            return new Fabric(Arrays.asList(kits), debuggable);
        }
    }
}
