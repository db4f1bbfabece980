/*
 * An immutable pair of a music path and a title that can travel through a Parcel and compares by
 * value over both fields.
 */
package app.music;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MusicModel implements Parcelable {

  public static final Creator<MusicModel> CREATOR = new Creator<MusicModel>() {
    public MusicModel createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      // The two strings are read in the same order that writeToParcel writes them: path first,
      // then title.
      return new MusicModel(parcel.readString(), parcel.readString());
    }

    public MusicModel[] newArray(int size) {
      return new MusicModel[size];
    }
  };
  public final String musicPath;
  public final String title;

  public MusicModel(String musicPath, String title) {
    this.musicPath = musicPath;
    this.title = title;
  }

  /**
   * Both fields are left null; equals and hashCode treat null as an ordinary value.
   */
  public MusicModel() {
    this(null, null);
  }

  public int describeContents() {
    return 0;
  }

  /**
   * Two models are equal only when both path and title match, and two nulls count as a match.
   */
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof MusicModel)) {
      return false;
    }
    MusicModel model = (MusicModel) other;
    if (!Intrinsics.areEqual(this.musicPath, model.musicPath)) {
      return false;
    }
    return Intrinsics.areEqual(this.title, model.title);
  }

  public int hashCode() {
    String path = this.musicPath;
    int titleHash = 0;
    // The result is 31 * hash(path) + hash(title), with null counting as 0; for example, a model
    // with both fields null hashes to 0.
    int pathHash = (path == null ? 0 : path.hashCode()) * 31;
    String name = this.title;
    if (name != null) {
      titleHash = name.hashCode();
    }
    return pathHash + titleHash;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("MusicModel(musicPath=");
    builder.append(this.musicPath);
    builder.append(", title=");
    builder.append(this.title);
    builder.append(')');
    return builder.toString();
  }

  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    parcel.writeString(this.musicPath);
    parcel.writeString(this.title);
  }
}
