#!/bin/bash
# Android resources and AAR classes for a plain Maven build; run by exec-maven-plugin in generate-sources.
# Needs bash, unzip, perl and Debian's packages aapt and android-framework-res.
#   android-resources.sh BASEDIR BUILD_DIR APP_PACKAGE FRAMEWORK
# In:  BUILD_DIR/aar-files/main/*.aar (compile and runtime AARs), BUILD_DIR/aar-files/all/*.aar (every scope),
#      BASEDIR/src/main/AndroidManifest.xml, BASEDIR/src/main/res
# Out: BUILD_DIR/aar-classes (classes.jar of the main AARs; compile-sources.sh puts them in BUILD_DIR/classes), BUILD_DIR/test-classes (of test-only AARs),
#      BUILD_DIR/generated-sources/aapt (R of the app, of tws.iflytek, com.vl.sbc and the stubbed SDKs com.mobile.auth and com.qiyukf.unicorn, of each library package),
#      BUILD_DIR/aapt/resources.ap_ (Robolectric loads it), BUILD_DIR/aapt/R.txt,
#      BUILD_DIR/generated-test-resources/aapt/com/android/tools/test_config.properties
set -euo pipefail
BASEDIR=$(cd "$1" && pwd)
BUILD=$2
PKG=$3
FRAMEWORK=$4
command -v aapt >/dev/null || { echo "android-resources.sh: aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "android-resources.sh: no framework '$FRAMEWORK': apt-get install -y android-framework-res" >&2; exit 1; }

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APPRES=$BASEDIR/src/main/res
ASSETS=$BASEDIR/src/main/assets
OUT=$BUILD/aapt
GEN=$BUILD/generated-sources/aapt
CFG=$BUILD/generated-test-resources/aapt/com/android/tools
STAMP=$OUT/.stamp

if [ -f "$STAMP" ] && [ -f "$OUT/resources.ap_" ] && [ -f "$CFG/test_config.properties" ] \
   && [ -z "$(find "$MANIFEST" "$APPRES" "$BUILD/aar-files" "$0" "$BASEDIR/pom.xml" "$BASEDIR/tools" \
              $( [ -d "$ASSETS" ] && echo "$ASSETS" ) -newer "$STAMP" -print -quit 2>/dev/null)" ]; then
  exit 0
fi

rm -rf "$OUT" "$GEN" "$BUILD/aar"
rm -rf "$BUILD/aar-classes"
mkdir -p "$OUT" "$GEN" "$CFG" "$BUILD/aar" "$BUILD/aar-classes" "$BUILD/test-classes"

# 1. unpack every AAR; classes.jar and libs/*.jar onto the class path (META-INF/*.kotlin_module kept for kotlinc)
unpack_classes() {
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -q -o "$jar" -d "$2"
    rm -f "$2/META-INF/MANIFEST.MF"
  done
}
LIBS=()
for aar in "$BUILD"/aar-files/all/*.aar; do
  [ -e "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$BUILD/aar/$name
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  if [ -e "$BUILD/aar-files/main/$name.aar" ]; then
    unpack_classes "$dir" "$BUILD/aar-classes"
    LIBS+=("$name")
  else
    unpack_classes "$dir" "$BUILD/test-classes"
  fi
done

# 2. library resources, respelled where Debian's aapt (Android 10) needs it
LIBRES=()
LIBPKGS=()
for name in "${LIBS[@]}"; do
  dir=$BUILD/aar/$name
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  # resources for API 30 and later name framework attributes that API 29 lacks
  find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)\(-.*\)?$' -exec rm -rf {} +
  { grep -rlZs -e '<id name=' -e '<attr format="[^"]*" name="android:' -e '%</dimen>' "$dir/res" || true; } \
    | xargs -0r perl -pi -e 's{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
                             s{<attr format="[^"]*" name="(android:[^"]+)"}{<attr name="$1"}g;
                             s{<dimen name="([^"]+)">([^<]*%)</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g'
  { grep -rlZs '"@id/' "$dir/res" --include='*.xml' || true; } | xargs -0r perl -pi -e 's{"\@id/}{"\@+id/}g'
  # an attribute declared twice in one styleable (constraintlayout): keep the first
  for f in "$dir"/res/values/values.xml; do
    [ -f "$f" ] && perl -0pi -e 's{(<declare-styleable name="[^"]+">)(.*?)(</declare-styleable>)}{my ($a,$b,$c)=($1,$2,$3); my %s; $b =~ s/(\s*<attr name="([^"]+)"[^>]*?(?:\/>|>.*?<\/attr>))/$s{$2}++ ? "" : $1/gse; "$a$b$c"}gse' "$f"
  done
  LIBRES+=("$dir/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [ "$p" != "$PKG" ] && LIBPKGS+=("$p")
done
EXTRA=$(printf '%s\n' tws.iflytek com.vl.sbc com.mobile.auth com.qiyukf.unicorn "${LIBPKGS[@]}" | sort -u | paste -sd: -)

# 3. link: the app's resources first (aapt's -S: the first one given wins)
SFLAGS=(-S "$APPRES")
for res in "${LIBRES[@]}"; do SFLAGS+=(-S "$res"); done
ASSETFLAGS=()
[ -d "$ASSETS" ] && ASSETFLAGS=(-A "$ASSETS")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" "${SFLAGS[@]}" "${ASSETFLAGS[@]}" \
  -I "$FRAMEWORK" -J "$GEN" --extra-packages "$EXTRA" --output-text-symbols "$OUT" \
  -F "$OUT/resources.ap_" >&2
[ -f "$OUT/resources.ap_" ] || { echo "android-resources.sh: aapt failed" >&2; exit 1; }

# 4. Robolectric's build-system API: the manifest and the resource APK
cat > "$CFG/test_config.properties" <<EOC
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.ap_
android_custom_package=$PKG
EOC
touch "$STAMP"
echo "android-resources: ${#LIBS[@]} AARs, $(find "$GEN" -name R.java | wc -l) R classes, $(du -k "$OUT/resources.ap_" | cut -f1) KiB resource APK"
