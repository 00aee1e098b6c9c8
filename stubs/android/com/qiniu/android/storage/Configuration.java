// Stand-in for the Qiniu upload SDK (com.qiniu.android): where uploads go (scheme and region host).
package com.qiniu.android.storage;

import com.qiniu.android.common.FixedZone;

public class Configuration {
    final boolean useHttps;
    final FixedZone zone;

    private Configuration(Builder b) {
        useHttps = b.useHttps;
        zone = b.zone;
    }

    public static class Builder {
        private boolean useHttps = true;
        private FixedZone zone = FixedZone.zone0;

        public Builder useHttps(boolean useHttps) {
            this.useHttps = useHttps;
            return this;
        }

        public Builder zone(FixedZone zone) {
            this.zone = zone;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
