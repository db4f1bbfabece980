package app.backup;

import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public final class BackupFileRef {
   public final File file;
   public final String name;
   public final String description;

   public BackupFileRef(String path, String name, String description, File file, int defaults) {
      File resolvedFile;
      // Bit 8 of the defaults mask builds the file from the path; without it the given file is kept.
      if ((defaults & 8) != 0) {
         resolvedFile = new File(path);
      } else {
         resolvedFile = file;
      }

      Intrinsics.checkNotNullParameter(resolvedFile, "file");
      this.name = name;
      this.description = description;
      this.file = resolvedFile;
   }
}
