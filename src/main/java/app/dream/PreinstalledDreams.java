/*
 * Holds a fixed list of built-in dream entries, each pairing a remote image URL with a local
 * thumbnail file name and an integer category. The nested value type stores these three fields and
 * compares, hashes and prints by all of them. Two entries with equal fields are therefore
 * interchangeable as map keys or set members.
 */
package app.dream;

import kotlin.jvm.internal.Intrinsics;

public final class PreinstalledDreams {
    /**
     * Five entries in fixed order; the category values are not sorted, so callers cannot rely on
     * ordering by category.
     */
    public static final PreinstalledDream[] DREAMS = {new PreinstalledDream("https://farm2.staticflickr.com/4633/38502879345_91663b0b45_b.jpg", "car.jpg", 0), new PreinstalledDream("https://farm2.staticflickr.com/4641/38672565094_afe9f4d83a_b.jpg", "nature.jpg", 8), new PreinstalledDream("https://farm2.staticflickr.com/4690/38672557654_12a5981a52_b.jpg", "strawberry.jpg", 5), new PreinstalledDream("https://farm2.staticflickr.com/4687/38672573504_e560d58f89_b.jpg", "girl.jpg", 4), new PreinstalledDream("https://farm2.staticflickr.com/4691/38672559274_79bdbc41fd_b.jpg", "couple.jpg", 2)};

    public static final class PreinstalledDream {
        public final int category;
        public final String thumbnailName;
        public final String url;

        public PreinstalledDream(String url, String thumbnailName, int category) {
            this.url = url;
            this.thumbnailName = thumbnailName;
            this.category = category;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PreinstalledDream)) {
                return false;
            }
            PreinstalledDream other = (PreinstalledDream) obj;
            // Fields compare null-safely and category by value, so equal contents mean equality
            // whatever the identity.
            return Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.thumbnailName, other.thumbnailName) && this.category == other.category;
        }

        @Override
        public int hashCode() {
            // Folds url, then thumbnailName, then category with multiplier 31; unlike equals, it
            // calls hashCode on both strings, so they must be non-null.
            return (this.thumbnailName.hashCode() + this.url.hashCode() * 31) * 31 + this.category;
        }

        @Override
        public String toString() {
            // Produces text such as PreinstalledDream(url=..., thumbnailName=car.jpg, category=0).
            StringBuilder builder = new StringBuilder("PreinstalledDream(url=");
            builder.append(this.url);
            builder.append(", thumbnailName=");
            builder.append(this.thumbnailName);
            builder.append(", category=");
            builder.append(this.category);
            builder.append(')');
            return builder.toString();
        }
    }
}
