// Stand-in for the consent SDK (not served by any registry here; its service cannot be reached), under the
// obfuscated names the code uses: called members only.
package e2;

/** Request parameters: the under-age tag and optional debug settings. */
public class d_2 {
    final boolean tagForUnderAgeOfConsent;
    final e2.a_2 debugSettings;

    private d_2(a_2 builder) {
        tagForUnderAgeOfConsent = builder.tagForUnderAgeOfConsent;
        debugSettings = builder.debugSettings;
    }

    public static class a_2 {
        private boolean tagForUnderAgeOfConsent = false;
        private e2.a_2 debugSettings = null;

        public a_2 c(boolean tagForUnderAgeOfConsent) {
            this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
            return this;
        }

        public a_2 b(e2.a_2 debugSettings) {
            this.debugSettings = debugSettings;
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }
}
