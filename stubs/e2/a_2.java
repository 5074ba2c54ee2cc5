// Stand-in for the consent SDK (not served by any registry here; its service cannot be reached), under the
// obfuscated names the code uses: called members only.
package e2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Debug settings: a debug geography (0 none, 1 inside the EEA, 2 outside) and test device ids. */
public class a_2 {
    final int debugGeography;
    final List<String> testDeviceHashedIds;

    private a_2(a_3 builder) {
        debugGeography = builder.debugGeography;
        testDeviceHashedIds = builder.testDeviceHashedIds;
    }

    public static class a_3 {
        private int debugGeography = 0;
        private final List<String> testDeviceHashedIds = new ArrayList<>();

        public a_3(Context context) {
        }

        public a_3 c(int debugGeography) {
            this.debugGeography = debugGeography;
            return this;
        }

        public a_3 a(String testDeviceHashedId) {
            testDeviceHashedIds.add(testDeviceHashedId);
            return this;
        }

        public a_2 b() {
            return new a_2(this);
        }
    }
}
