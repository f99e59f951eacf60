#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources):
#   bash android-res.sh <basedir> <build directory>
# Expects <build directory>/aar/*.aar (maven-dependency-plugin copy-dependencies, includeTypes=aar).
#  1. unpacks every AAR; its classes.jar and libs/*.jar are extracted into target/classes,
#     which is on both the compile and the test class path;
#  2. runs aapt (v1) over src/main/res + every AAR's res/ (overlays) and writes R.java for the
#     app package and every library package, and the resource package target/resources.ap_
#     (resources.arsc, binary AndroidManifest.xml, compiled XML, assets/);
#  3. writes com/android/tools/test_config.properties (read by Robolectric) to target/test-classes.
set -euo pipefail
BASE=$(cd "$1" && pwd)
mkdir -p "$2"
OUT=$(cd "$2" && pwd)
AAPT=${AAPT:-aapt}
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
if ! command -v "$AAPT" >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: needs aapt and $FRAMEWORK: apt-get install -y aapt android-framework-res" >&2
  exit 1
fi

extract() { # <zip> <dir>   (unzip if there, else the JDK's jar)
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

UNPACKED=$OUT/aar-unpacked
GEN=$OUT/generated-sources/r
CLASSES=$OUT/classes
rm -rf "$UNPACKED" "$GEN"
mkdir -p "$UNPACKED" "$GEN" "$CLASSES" "$OUT/test-classes/com/android/tools"

RES_ARGS=()
PACKAGES=()
for aar in "$OUT"/aar/*.aar; do
  dir=$UNPACKED/$(basename "$aar" .aar)
  mkdir -p "$dir"
  extract "$aar" "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then extract "$jar" "$CLASSES"; fi
  done
  if [ -d "$dir/res" ]; then
    # aapt v1 rejects a format on a re-declared android: attribute
    # (constraintlayout 2.x: <attr format="float" name="android:alpha"/>): drop the format.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec \
      sed -i -E 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    RES_ARGS+=(-S "$dir/res")
  fi
  # an R class for each library that has resource symbols (its R.txt is not empty)
  if [ -s "$dir/R.txt" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$CLASSES/META-INF/MANIFEST.MF"
# stubs/res: the stand-ins' own resources (the image slider's R.drawable.placeholder)
STUB_RES=()
if [ -d "$BASE/stubs/res" ]; then
  STUB_RES=(-S "$BASE/stubs/res")
  PACKAGES+=(com.denzcoskun.imageslider)
fi

ASSETS=()
if [ -d "$BASE/src/main/assets" ]; then ASSETS=(-A "$BASE/src/main/assets"); fi
EXTRA=$(IFS=:; echo "${PACKAGES[*]}")
# app res first: it wins over library res; --auto-add-overlay adds what only the libraries have
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$BASE/src/main/res" "${STUB_RES[@]}" "${RES_ARGS[@]}" \
  "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$OUT/resources.ap_" \
  --extra-packages "$EXTRA"

APP_PACKAGE=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$OUT/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PACKAGE
PROPS
echo "android-res.sh: $(ls "$OUT"/aar/*.aar | wc -l) AARs; R.java for $APP_PACKAGE and ${#PACKAGES[@]} library packages"
