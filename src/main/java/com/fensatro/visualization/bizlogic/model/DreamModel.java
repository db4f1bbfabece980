/*
 * Stores one dream entry as a Realm record keyed by its path, and also lets it be passed as a
 * Parcelable. Every public getter and setter goes through a matching realmGet$/realmSet$ accessor
 * that here just reads or writes the plain field, so a Realm proxy subclass can override those
 * accessors and serve managed objects from the database instead. The three constructors chain from
 * no-argument, through the bitmask default-argument form, into the full constructor. writeToParcel
 * and CREATOR.createFromParcel must keep exactly the same field order and encoding, or a parcelled
 * object comes back with its values shifted.
 */
package com.fensatro.visualization.bizlogic.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_fensatro_visualization_bizlogic_model_DreamModelRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class DreamModel extends RealmObject implements Parcelable, com_fensatro_visualization_bizlogic_model_DreamModelRealmProxyInterface {

    private String filename;
    /**
     * Realm primary key, so no two stored records can share the same path.
     */
    @PrimaryKey
    private String path;
    private String thumbnailPath;
    private boolean preinstalledDreamDeleted;
    private boolean preinstalled;
    private String description;
    private String link;
    private String lastNotificationDate;
    private String nextNotificationDate;
    private int visualizedTime;
    /**
     * Nullable boxed values; null is kept distinct from zero, both in storage and in the parcel
     * through a presence flag.
     */
    private Long positionInList;
    private Integer category;
    private boolean setForGridBoard;


    /**
     * Public accessors never touch fields directly, so the same code works on unmanaged objects
     * and on Realm-managed proxies.
     */
    public final int getVisualizedTime() {
        return realmGet$visualizedTime();
    }

    public final void setVisualizedTime(int visualizedTime) {
        realmSet$visualizedTime(visualizedTime);
    }

    public final void setNextNotificationDate(String nextNotificationDate) {
        realmSet$nextNotificationDate(nextNotificationDate);
    }

    public final boolean getPreinstalled() {
        return realmGet$preinstalled();
    }

    public final String getLastNotificationDate() {
        return realmGet$lastNotificationDate();
    }

    public final void setLink(String link) {
        realmSet$link(link);
    }

    public final void setLastNotificationDate(String lastNotificationDate) {
        realmSet$lastNotificationDate(lastNotificationDate);
    }

    public final void setPreinstalled(boolean preinstalled) {
        realmSet$preinstalled(preinstalled);
    }

    public final boolean getPreinstalledDreamDeleted() {
        return realmGet$preinstalledDreamDeleted();
    }

    public final String getFilename() {
        return realmGet$filename();
    }

    public final String getDescription() {
        return realmGet$description();
    }

    public final String getThumbnailPath() {
        return realmGet$thumbnailPath();
    }

    public final String getPath() {
        return realmGet$path();
    }

    public final Long getPositionInList() {
        return realmGet$positionInList();
    }

    public final Integer getCategory() {
        return realmGet$category();
    }

    public final String getLink() {
        return realmGet$link();
    }

    public final void setPositionInList(Long positionInList) {
        realmSet$positionInList(positionInList);
    }

    public final void setPreinstalledDreamDeleted(boolean preinstalledDreamDeleted) {
        realmSet$preinstalledDreamDeleted(preinstalledDreamDeleted);
    }

    public final void setPath(String path) {
        realmSet$path(path);
    }

    public final void setFilename(String filename) {
        realmSet$filename(filename);
    }

    public final void setThumbnailPath(String thumbnailPath) {
        realmSet$thumbnailPath(thumbnailPath);
    }

    public final void setDescription(String description) {
        realmSet$description(description);
    }

    public final void setCategory(Integer category) {
        realmSet$category(category);
    }

    public final String getNextNotificationDate() {
        return realmGet$nextNotificationDate();
    }

    public final boolean getSetForGridBoard() {
        return realmGet$setForGridBoard();
    }

    public final void setSetForGridBoard(boolean setForGridBoard) {
        realmSet$setForGridBoard(setForGridBoard);
    }

    /**
     * On an unmanaged instance these fields are the real values; a managed proxy overrides these
     * accessors to read and write the database.
     */
    public int realmGet$visualizedTime() {
        return this.visualizedTime;
    }

    public void realmSet$visualizedTime(int visualizedTime) {
        this.visualizedTime = visualizedTime;
    }

    public String realmGet$nextNotificationDate() {
        return this.nextNotificationDate;
    }

    public void realmSet$nextNotificationDate(String nextNotificationDate) {
        this.nextNotificationDate = nextNotificationDate;
    }

    public boolean realmGet$preinstalled() {
        return this.preinstalled;
    }

    public void realmSet$preinstalled(boolean preinstalled) {
        this.preinstalled = preinstalled;
    }

    public String realmGet$lastNotificationDate() {
        return this.lastNotificationDate;
    }

    public void realmSet$lastNotificationDate(String lastNotificationDate) {
        this.lastNotificationDate = lastNotificationDate;
    }

    public String realmGet$link() {
        return this.link;
    }

    public void realmSet$link(String link) {
        this.link = link;
    }

    public boolean realmGet$preinstalledDreamDeleted() {
        return this.preinstalledDreamDeleted;
    }

    public void realmSet$preinstalledDreamDeleted(boolean preinstalledDreamDeleted) {
        this.preinstalledDreamDeleted = preinstalledDreamDeleted;
    }

    public String realmGet$filename() {
        return this.filename;
    }

    public void realmSet$filename(String filename) {
        this.filename = filename;
    }

    public String realmGet$description() {
        return this.description;
    }

    public void realmSet$description(String description) {
        this.description = description;
    }

    public String realmGet$thumbnailPath() {
        return this.thumbnailPath;
    }

    public void realmSet$thumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }

    public String realmGet$path() {
        return this.path;
    }

    public Long realmGet$positionInList() {
        return this.positionInList;
    }

    public void realmSet$positionInList(Long positionInList) {
        this.positionInList = positionInList;
    }

    public Integer realmGet$category() {
        return this.category;
    }

    public void realmSet$category(Integer category) {
        this.category = category;
    }

    public void realmSet$path(String path) {
        this.path = path;
    }

    public boolean realmGet$setForGridBoard() {
        return this.setForGridBoard;
    }

    public void realmSet$setForGridBoard(boolean setForGridBoard) {
        this.setForGridBoard = setForGridBoard;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is filename, path, thumbnailPath, two flags, four strings, visualizedTime,
     * positionInList, category, setForGridBoard, and createFromParcel reads it back in the same
     * order.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.realmGet$filename());
        out.writeString(this.realmGet$path());
        out.writeString(this.realmGet$thumbnailPath());
        // Booleans are written as ints, 1 for true and 0 for false, and read back as nonzero means
        // true.
        out.writeInt(this.realmGet$preinstalledDreamDeleted() ? 1 : 0);
        out.writeInt(this.realmGet$preinstalled() ? 1 : 0);
        out.writeString(this.realmGet$description());
        out.writeString(this.realmGet$link());
        out.writeString(this.realmGet$lastNotificationDate());
        out.writeString(this.realmGet$nextNotificationDate());
        out.writeInt(this.realmGet$visualizedTime());

        // A nullable Long is written as a presence int and then the value only if present: null
        // gives just 0, while 42 gives 1 and then the long 42.
        Long position = this.realmGet$positionInList();
        if (position == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeLong(position);
        }

        // Same presence-flag scheme as positionInList, with an int payload.
        Integer category = this.realmGet$category();
        if (category == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(category);
        }

        // Must stay the last value written, because it is the last one read.
        out.writeInt(this.realmGet$setForGridBoard() ? 1 : 0);
    }

    /**
     * Injects the Realm object context first when this is a proxy, so the realmSet$ calls below
     * act on managed state.
     */
    public DreamModel(String filename, String path, String thumbnailPath, boolean preinstalledDreamDeleted, boolean preinstalled, String description, String link, String lastNotificationDate, String nextNotificationDate, int visualizedTime, Long positionInList, Integer category, boolean setForGridBoard) {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

        // Each field is set exactly once; the order differs from the parameter order and has no
        // effect on plain fields.
        this.realmSet$path(path);
        this.realmSet$filename(filename);
        this.realmSet$lastNotificationDate(lastNotificationDate);
        this.realmSet$nextNotificationDate(nextNotificationDate);
        this.realmSet$visualizedTime(visualizedTime);
        this.realmSet$preinstalled(preinstalled);
        this.realmSet$link(link);
        this.realmSet$positionInList(positionInList);
        this.realmSet$thumbnailPath(thumbnailPath);
        this.realmSet$description(description);
        this.realmSet$preinstalledDreamDeleted(preinstalledDreamDeleted);
        this.realmSet$category(category);
        this.realmSet$setForGridBoard(setForGridBoard);
    }

    // Default-arguments constructor: each set bit in the mask replaces the matching argument with its default.
    public DreamModel(String filename, String path, String thumbnailPath, boolean preinstalledDreamDeleted, boolean preinstalled, String description, String link, String lastNotificationDate, String nextNotificationDate, int visualizedTime, Long positionInList, Integer category, boolean setForGridBoard, int mask, DefaultConstructorMarker marker) {
        // Bit n of mask selects the default for argument n: mask 0 keeps every argument, mask 1024
        // only nulls positionInList, and 8191 (all 13 bits) replaces every argument. The last two
        // tests are written the other way round but give the same result.
        this((mask & 1) != 0 ? null : filename,
                (mask & 2) != 0 ? null : path,
                (mask & 4) != 0 ? null : thumbnailPath,
                (mask & 8) != 0 ? false : preinstalledDreamDeleted,
                (mask & 16) != 0 ? false : preinstalled,
                (mask & 32) != 0 ? null : description,
                (mask & 64) != 0 ? null : link,
                (mask & 128) != 0 ? null : lastNotificationDate,
                (mask & 256) != 0 ? null : nextNotificationDate,
                (mask & 512) != 0 ? 0 : visualizedTime,
                (mask & 1024) != 0 ? null : positionInList,
                (mask & 2048) == 0 ? category : null,
                (mask & 4096) == 0 ? setForGridBoard : false);
        // Runs the injection again after the chained constructor has already done so.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Realm needs a public no-argument constructor; with mask 8191 every field starts null, false
     * or 0.
     */
    public DreamModel() {
        this(null, null, null, false, false, null, null, null, null, 0, null, null, false, 8191, null);
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }

    }

    /**
     * Parcelable convention requires a public static CREATOR field to rebuild instances from a
     * parcel.
     */
    public static final Parcelable.Creator<DreamModel> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<DreamModel>() {
            public DreamModel createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                // Java evaluates arguments left to right, so the reads follow the write order;
                // each presence int is read before its optional value, for example 1 then 42
                // becomes positionInList 42, while 0 gives null and reads nothing more.
                return new DreamModel(in.readString(), in.readString(), in.readString(), in.readInt() != 0, in.readInt() != 0, in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt() != 0 ? in.readLong() : null, in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readInt() != 0);
            }

            // Returns an array of nulls of the requested size.
            public DreamModel[] newArray(int size) {
                return new DreamModel[size];
            }
        };
    }
}
