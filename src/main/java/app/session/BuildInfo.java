/*
 * Holds two static build values: a string decoded when the class loads and a fixed timestamp.
 */
package app.session;

import app.strings.ByteStrings;

public class BuildInfo {
    public static String value = ByteStrings.decode(new byte[]{},
            new byte[]{});
    public static long buildTime = 1699951223419L;
}
