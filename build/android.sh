#!/bin/sh
# Unzips the AARs, puts their classes on the class path, makes R with aapt and writes Robolectric's test config.
# Arguments: build directory, framework-res.apk, the AAR files.
set -e
out=$1; fw=$2; shift 2
top=$(cd "$(dirname "$0")/.." && pwd)
aar=$out/aar; gen=$out/generated-sources/r
rm -rf "$aar" "$out/classes" "$gen"
mkdir -p "$aar" "$out/classes" "$gen" "$out/test-classes/com/android/tools"
res=""
for f in "$@"; do
  d=$aar/$(basename "$f" .aar)
  mkdir -p "$d" && unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d "$out/classes" -x 'META-INF/*'
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d "$out/classes" -x 'META-INF/*'; done
  if [ -d "$d/res" ]; then
    # aapt v1 refuses some newer resource forms
    find "$d/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's/"@id\//"@+id\//g' {} +
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's/<id name="([^"]*)"[^>]*\/>/<item type="id" name="\1"\/>/g' \
      -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' {} +
    res="$res -S $d/res"
  fi
done
aapt package -f -m --auto-add-overlay -M "$top/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$top/src/main/res" $res -J "$gen" -F "$out/resources.ap_"
# one small R per library package, its classes extending the app's
R=$gen/com/welbetro/dibancheng/R.java
types=$(sed -n 's/^ *public static final class \([a-z_]*\) {.*/\1/p' "$R")
sed -i 's/public static final class/public static class/' "$R"
for m in "$aar"/*/AndroidManifest.xml; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -z "$p" ] || [ "$p" = com.welbetro.dibancheng ] && continue
  d=$gen/$(echo "$p" | tr . /); [ -f "$d/R.java" ] && continue
  mkdir -p "$d"
  { echo "package $p;"; echo "public final class R {"
    for t in $types; do echo "  public static class $t extends com.welbetro.dibancheng.R.$t {}"; done
    echo "}"; } > "$d/R.java"
done
cat > "$out/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.welbetro.dibancheng
P
cat > "$gen/com/welbetro/dibancheng/BuildConfig.java" <<J
package com.welbetro.dibancheng;
public final class BuildConfig {
    public static final boolean DEBUG = true;
}
J
