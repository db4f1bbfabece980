package app.music;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MusicModel implements Parcelable {

  public static final Creator<MusicModel> CREATOR = new Creator<MusicModel>() {
    public MusicModel createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new MusicModel(parcel.readString(), parcel.readString());
    }

    public MusicModel[] newArray(int i) {
      return new MusicModel[i];
    }
  };
  public final String musicPath;
  public final String title;

  public MusicModel(String musicPath, String title) {
    this.musicPath = musicPath;
    this.title = title;
  }

  public MusicModel() {
    this((String) null, (String) null);
  }

  public int describeContents() {
    return 0;
  }

  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof MusicModel)) {
      return false;
    }
    MusicModel musicModel = (MusicModel) obj;
    if (!Intrinsics.areEqual(this.musicPath, musicModel.musicPath)) {
      return false;
    }
    return Intrinsics.areEqual(this.title, musicModel.title);
  }

  public int hashCode() {
    String path = this.musicPath;
    int i = 0;
    int hashCode = (path == null ? 0 : path.hashCode()) * 31;
    String name = this.title;
    if (name != null) {
      i = name.hashCode();
    }
    return hashCode + i;
  }

  public String toString() {
    StringBuilder builder = new StringBuilder("MusicModel(musicPath=");
    builder.append(this.musicPath);
    builder.append(", title=");
    builder.append(this.title);
    builder.append(')');
    return builder.toString();
  }

  public void writeToParcel(Parcel parcel, int i) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    parcel.writeString(this.musicPath);
    parcel.writeString(this.title);
  }
}
