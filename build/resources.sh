#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path and links the app's
# resources with Debian's aapt: R for the app and each library package, and the resource package
# that Robolectric loads. Called by Maven (generate-sources) with the build folder as $1.
set -euo pipefail
out=${1:?build folder}; base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out" && out=$(cd "$out" && pwd)  # a relative -DbuildDir is taken from the project root
fw=/usr/share/android-framework-res/framework-res.apk
unpack() { # $1 copied-AAR folder, $2 classes folder
  for aar in $(find "$1" -name '*.aar' 2>/dev/null | sort); do
    d="$out/aar/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d" && (cd "$d" && unzip -qo "$aar")
      # aapt 10 refuses <id name=".."/> in values and a format given again to an android: attribute
      for f in "$d"/res/values*/*.xml; do [ -f "$f" ] && sed -i -E -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' "$f"; done
    fi
    mkdir -p "$2"
    # src/main/java holds its own RxLifecycleAndroid: the compiler's class, not the AAR's, is the one run
    skip=(); case "$d" in */rxlifecycle-android-*) skip=('com/trello/rxlifecycle2/android/RxLifecycleAndroid*');; esac
    for j in "$d/classes.jar" "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$2" && unzip -qo "$j" -x 'META-INF/*' "${skip[@]}"); done
    echo "$d" >> "$out/aar-list.$(basename "$2")"
  done
}
rm -f "$out"/aar-list.*
unpack "$out/aars" "$out/classes"
unpack "$out/test-aars" "$out/test-classes"
args=(); pkgs=()
for d in $(cat "$out/aar-list.classes" 2>/dev/null); do
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
mkdir -p "$out/generated-sources/r"
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${pkgs[*]:-}")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$base/src/main/AndroidManifest.xml" \
  -S "$base/src/main/res" "${args[@]}" "${assets[@]}" -I "$fw" \
  -J "$out/generated-sources/r" ${extra:+--extra-packages "$extra"} -F "$out/app.ap_"
# R2: the copy of the app's R that ButterKnife's Gradle plugin made for @BindView(R2.id.x)
app=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
r="$out/generated-sources/r/${app//.//}"
sed 's/^public final class R {/public final class R2 {/' "$r/R.java" > "$r/R2.java"
