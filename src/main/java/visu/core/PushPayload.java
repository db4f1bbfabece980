/*
 * Mutable holder for the four text fields of a push message, all public and stored exactly as
 * passed to the four-argument constructor.
 */
package visu.core;

import kotlin.jvm.internal.Intrinsics;

public final class PushPayload {

    public String message;
    public String picUrl;
    public String hashTags;
    public String link;

    public PushPayload() {
        this(null, null, null, null, 15);
    }

    /**
     * Each set bit replaces the matching argument with an empty string: 1 message, 2 picUrl, 4
     * hashTags, 8 link. The no-argument constructor passes 15, so all four start empty; unflagged
     * arguments must be non-null.
     */
    public PushPayload(String message, String picUrl, String hashTags, String link, int flags) {
        this((flags & 1) != 0 ? "" : message, (flags & 2) != 0 ? "" : picUrl, (flags & 4) != 0 ? "" : hashTags, (flags & 8) != 0 ? "" : link);
    }

    public PushPayload(String message, String picUrl, String hashTags, String link) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(picUrl, "picUrl");
        Intrinsics.checkNotNullParameter(hashTags, "hashTags");
        Intrinsics.checkNotNullParameter(link, "link");
        this.message = message;
        this.picUrl = picUrl;
        this.hashTags = hashTags;
        this.link = link;
    }

}
