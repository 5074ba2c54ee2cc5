// Stand-in for the consent SDK (not served by any registry here; its service cannot be reached), under the
// obfuscated names the code uses: called members only.
package e2;

/** An error: a() its code, b() its message. */
public class e_2 {
    private final int code;
    private final String message;

    public e_2(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return message;
    }
}
