#!/usr/bin/env bash
# Unpacks the AAR dependencies (copied to target/aars by maven-dependency-plugin) onto the
# classpath (target/classes) and runs aapt once over the app's and the AARs' resources, writing
# R for each package into target/generated-sources/r and the packed resources to target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aar-unpacked
rm -rf "$out" target/r.tmp
mkdir -p "$out" target/classes target/r.tmp
res=() pkgs=com.lzy.widget
for aar in target/aars/*.aar; do
  d="$out/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/classes
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d target/classes; done
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
# AARs only the tests use (Robolectric's androidx.test): their classes go to the test classpath.
mkdir -p target/test-classes
for aar in target/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  d="$out/$(basename "$aar" .aar)"
  unzip -q -o "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" --extra-packages "$pkgs" \
  -J target/r.tmp -F target/resources.ap_
rm -rf target/generated-sources/r
mkdir -p target/generated-sources
mv target/r.tmp target/generated-sources/r
