package app.util;

/**
 * Builds file paths from their parts.
 */
public class PathUtil {

    public static StringBuilder createPathBuilder(String base) {
        return new StringBuilder(base);
    }

    public static String joinPath(String... parts) {
        StringBuilder path = new StringBuilder();
        // Parts are joined with no separator: "a/" and "b" give "a/b".
        for (String part : parts) {
            path.append(part);
        }
        return path.toString();
    }
}
