/*
 * Holds a Drive entry's name, description, link and id as a value object. Equality, hashing and
 * the text form are all built from the same four fields, so equal objects hash alike.
 */
package app.backup;

import kotlin.jvm.internal.Intrinsics;

public final class FileDrive {
   public String description;
   public String driveId;
   public String link;
   public String name;

   /**
    * Description and link are checked for null on entry, while name and driveId are stored as
    * given.
    */
   public FileDrive(String name, String description, String link, String driveId) {
      Intrinsics.checkNotNullParameter(description, "description");
      Intrinsics.checkNotNullParameter(link, "link");
      this.name = name;
      this.description = description;
      this.link = link;
      this.driveId = driveId;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof FileDrive)) {
         return false;
      } else {
         FileDrive fileDrive = (FileDrive)other;
         // Fields are compared in declaration order with a null-tolerant comparison, and the first
         // difference returns false.
         if(!Intrinsics.areEqual(this.name, fileDrive.name)) {
            return false;
         } else if(!Intrinsics.areEqual(this.description, fileDrive.description)) {
            return false;
         } else if(!Intrinsics.areEqual(this.link, fileDrive.link)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.driveId, fileDrive.driveId);
         }
      }
   }

   @Override
   public int hashCode() {
      // This is the usual 31-multiplier fold, ((name*31 + description)*31 + link)*31 + driveId,
      // over the same fields equals compares.
      return ((this.name.hashCode() * 31 + this.description.hashCode()) * 31 + this.link.hashCode()) * 31 + this.driveId.hashCode();
   }

   @Override
   public String toString() {
      return "FileDrive(name=" + this.name + ", description=" + this.description + ", link=" + this.link + ", driveId=" + this.driveId + ')';
   }
}
