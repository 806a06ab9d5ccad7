#!/bin/bash
# Part of the Maven build (generate-sources): unpacks the AARs that maven-dependency-plugin copied to target/aar,
# puts their classes where javac and the tests see them, and links src/main/res with every AAR's res/ through
# aapt2 against the framework-res.apk given as $1. Writes R for the app and each library package to
# target/generated-sources/r and the resource APK that Robolectric loads to target/res-build/resources.apk.
set -euo pipefail
FRAMEWORK=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target
OUT=$T/res-build
GEN=$T/generated-sources/r
rm -rf "$OUT" "$GEN"
mkdir -p "$OUT/unpacked" "$OUT/flat" "$OUT/lib-classes" "$OUT/test-lib-classes" "$GEN" "$T/classes" "$T/test-classes"

packages=()
flats=()
unpack() { # aar, folder its classes go to
  local aar=$1 classes=$2 name d pkg
  name=$(basename "$aar" .aar)
  d=$OUT/unpacked/$name
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$classes" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]
  done
  rm -f "$classes/module-info.class"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    if [[ $name == androidx.core.core-1.9.0 ]]; then
      # API 29's framework has no android:lStar; the app-namespace lStar stays in the styleable.
      sed -i '/<attr name="android:lStar"\/>/d' "$d/res/values/values.xml"
    fi
    aapt2 compile --dir "$d/res" -o "$OUT/flat/$name.zip"
    flats+=(-R "$OUT/flat/$name.zip")
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages+=("$pkg")
  fi
}
for aar in "$T"/aar/main/*.aar; do unpack "$aar" "$OUT/lib-classes"; done
# target/aar/test holds every AAR of the test class path: only those the app lacks (Robolectric's) are added.
for aar in "$T"/aar/test/*.aar; do
  [ -f "$T/aar/main/$(basename "$aar")" ] || unpack "$aar" "$OUT/test-lib-classes"
done
cp -a "$OUT/lib-classes/." "$T/classes/"
cp -a "$OUT/test-lib-classes/." "$T/test-classes/"

aapt2 compile --dir src/main/res -o "$OUT/flat/app.zip"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt2 link -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  --java "$GEN" --extra-packages "$(IFS=:; echo "${packages[*]}")" "${assets[@]}" \
  "${flats[@]}" -R "$OUT/flat/app.zip" -o "$OUT/resources.apk"

# androidx.core's ColorStateListInflaterCompat reads ColorStateListItem_android_lStar: it takes the lStar index.
sed -i 's/^\(\s*\)public static final int ColorStateListItem_lStar=\([0-9]*\);/&\n\1public static final int ColorStateListItem_android_lStar=\2;/' \
  "$GEN/androidx/core/R.java"
