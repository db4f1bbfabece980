/*
 * Joins tag, feature, thisHash and hash with no separators; n only sets the builder's initial
 * capacity.
 */
package app.billing;

public final class MessageFormatter {

    public static String buildMessage(int n, String tag, int feature, String thisHash, int hash) {
        return new StringBuilder(n)
                .append(tag)
                .append(feature)
                .append(thisHash)
                .append(hash)
                .toString();
    }
}
