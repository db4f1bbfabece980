#!/usr/bin/env bash
# Unpacks the Android libraries (AARs) that Maven resolved, puts their classes on the class path
# and makes R and the packaged resources with Debian's aapt.
# Called by the pom in the initialize phase: resources.sh <target dir> <aar>... --test <test aar>...
set -euo pipefail
target=$1; shift
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aar
gen=$target/r-all
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$gen" "$target/generated-sources/r/com/fensatro/visualization/free"
resdirs=()
classes=$target/classes
for aar in "$@"; do
  [ "$aar" = --test ] && { classes=$target/test-classes; continue; }
  name=$(basename "$aar" .aar)
  dir=$aars/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -x 'META-INF/*' -d "$classes" >/dev/null
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qq -o "$jar" -x 'META-INF/*' -d "$classes" >/dev/null; done
    if [ -d "$dir/res" ]; then
      rm -rf "$dir"/res/*-v31
      find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g; s#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g; s#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g; s#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item name="\1" type="fraction">\2%</item>#g' {} +
      find "$dir/res" -name '*.xml' -path '*/layout*' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
  fi
  [ "$classes" = "$target/classes" ] || continue
  [ -d "$dir/res" ] && resdirs+=(-S "$dir/res")
  [ -d "$dir/assets" ] && resdirs+=(-A "$dir/assets")
done
packages=androidx.appcompat:androidx.appcompat.resources:androidx.core:androidx.fragment:androidx.lifecycle.runtime:androidx.lifecycle.viewmodel:androidx.savedstate:androidx.recyclerview:androidx.viewpager2:androidx.coordinatorlayout:androidx.drawerlayout:androidx.transition:androidx.cardview:androidx.constraintlayout.widget:com.google.android.material:com.bumptech.glide:com.davemorrissey.labs.subscaleview:com.karumi.dexter
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$gen" -F "$target/resources.ap_" \
  --custom-package com.fensatro.visualization.free --extra-packages "$packages" \
  -S "$base/src/main/res" "${resdirs[@]}"
# The app's R is compiled with the app; the libraries' R classes only when they change.
cp "$gen/com/fensatro/visualization/free/R.java" "$target/generated-sources/r/com/fensatro/visualization/free/R.java"
libs=$(find "$gen" -name R.java ! -path '*/com/fensatro/*' | sort)
sum=$(cat $libs | md5sum | cut -d' ' -f1)
if [ "$(cat "$target/r-all.md5" 2>/dev/null)" != "$sum" ]; then
  javac -nowarn -d "$target/classes" $libs
  echo "$sum" > "$target/r-all.md5"
fi
