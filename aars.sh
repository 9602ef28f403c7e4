#!/usr/bin/env bash
# Run by Maven (generate-sources) in target/: unpacks the AARs' classes and builds R and the resource APK with aapt.
set -e
rm -rf aar; mkdir -p aar classes test-classes generated-sources/r
for f in aars/*.aar test-aars/*.aar; do
  d=aar/$(basename "$f" .aar); out=classes
  case $f in test-aars/*) [ -d "$d" ] && continue; d=$d-test; out=test-classes;; esac
  unzip -qo "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out -x 'META-INF/*'; done
done
res=(); pkgs=
for d in aar/*; do
  case $d in *-test) continue;; esac
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    res+=(-S "$d/res"); pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
  fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" -J generated-sources/r -F app-res.ap_
