#!/bin/bash
# Lays out the sources that javac and kotlinc compile: src/main/java and stubs/, less the
# files listed in build/not-compiling.txt (paths under src/main/java) and less tws/iflytek/R$*.java
# (tables of resource numbers: res/values/public.xml pins them, aapt makes tws.iflytek.R).
# It also starts BUILD_DIR/classes anew from the AAR classes, so that no class of a file now on the list stays.
#   compile-sources.sh BASEDIR BUILD_DIR OUT
set -euo pipefail
BASEDIR=$(cd "$1" && pwd)
BUILD=$2
OUT=$3
rm -rf "$BUILD/classes"
cp -al "$BUILD/aar-classes" "$BUILD/classes"
rm -rf "$OUT"
mkdir -p "$OUT"
cp -al "$BASEDIR/src/main/java/." "$OUT/"
[ -d "$BASEDIR/stubs" ] && cp -al "$BASEDIR/stubs/." "$OUT/"
rm -f "$OUT"/tws/iflytek/R\$*.java
LIST=$BASEDIR/build/not-compiling.txt
if [ -f "$LIST" ]; then
  (cd "$OUT" && { grep -v '^\s*\(#\|$\)' "$LIST" || true; } | tr '\n' '\0' | xargs -0r rm -f --)
fi
find "$OUT" -name README.md -delete
