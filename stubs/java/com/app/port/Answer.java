/*
 * Stand-in for the app's native signing part (com.app.port.Answer), whose library is not in this
 * source: it keeps the value last handed to b(..) and gives it back from c(); the bounds are plain
 * ones (the first keys of the sorted parameters, the whole digest). No secret is held here.
 */
package com.app.port;

public class Answer {
    private static String value = "";

    public static void b(String newValue) {
        value = newValue == null ? "" : newValue;
    }

    public static String c() {
        return value;
    }

    /** First sorted key signed with "rs". */
    public static int g() {
        return 0;
    }

    /** End of the keys signed with "rs"; every request the app signs that way has more keys. */
    public static int s() {
        return 6;
    }

    /** Start of the signature within the md5 digest. */
    public static int h(boolean rs) {
        return 0;
    }

    /** Length of the signature. */
    public static int i(boolean rs) {
        return 32;
    }
}
