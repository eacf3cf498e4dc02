#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AAR dependencies (copied to target/aars)
# into target/classes, then has Debian's aapt make R.java and the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
out=target
pkg=restore.deleted.photos.videos.photorecovery.filerecovery.videorecovery.datarecovery.allrecovery.recoverdeleteddata
mkdir -p "$out/classes" "$out/generated-sources/r"
res=()
for aar in "$out"/aars/*.aar; do
  dir="${aar%.aar}"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out/classes"
  case "$(basename "$aar")" in
    recyclerview-*|core-1*) res+=(-S "$dir/res") ;;
  esac
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages androidx.core:androidx.customview:androidx.lifecycle:androidx.recyclerview:androidx.versionedparcelable \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
test -f "$out/resources.ap_"
