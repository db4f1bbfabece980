package app.backup;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public final class BackupFileRef {
   public final File file;
   public final String description;
   public final String link;

   public BackupFileRef(String path, String description, String link, File file, int flags) {
      File resolvedFile;
      // With 8 set in the flags the file is made from the path; without it the given file is kept.
      if ((flags & 8) != 0) {
         resolvedFile = new File(path);
      } else {
         resolvedFile = file;
      }

      Intrinsics.checkNotNullParameter(resolvedFile, "file");
      this.description = description;
      this.link = link;
      this.file = resolvedFile;
   }
}
