#!/bin/bash
# Called by exec-maven-plugin in generate-sources:  aapt.sh <basedir> <build dir>
# Expects AAR files copied by maven-dependency-plugin into <build>/aars and <build>/test-aars.
#  - unzips each X.aar into <build>/aars/X/
#  - puts each AAR's classes.jar + libs/*.jar contents into target/classes (test AARs: target/test-classes)
#  - aapt: app res + every AAR's res -> R.java for the app and every AAR package, resources .ap_
#  - writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
set -euo pipefail
B=$1; T=$2
APP_PKG=com.app.videoringtone
# stand-in libraries under stubs/ whose classes read their own R (stubs/res)
STUB_PKGS="com.zet.enterprises.multimediapicker com.robert.autoplayvideo"
FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
# AAR packages whose R class must NOT be generated (the app provides it itself)
SKIP_R=" com.android.databinding.library "
GEN=$T/generated-sources/r
mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$T/merged-assets"

unpack_classes() { # <aar dir> <dest>
  local j
  for j in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

for f in "$T"/aars/*.aar "$T"/test-aars/*.aar; do
  [ -f "$f" ] || continue
  rm -rf "${f%.aar}"; unzip -qo "$f" -d "${f%.aar}"
done

RES=(-S "$B/src/main/res" -S "$B/stubs/res")
PKGS=($STUB_PKGS)
while IFS= read -r man; do
  d=$(dirname "$man")
  unpack_classes "$d" "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then RES+=(-S "$d/res"); fi
  p=$(grep -o 'package="[^"]*"' "$man" | head -1 | cut -d'"' -f2)
  # only packages whose classes actually use their own R (10 of 37 here; each R.java is ~1 MB)
  case "$SKIP_R" in *" $p "*) continue ;; esac
  # (grep -c, not -q: -q stops early, unzip gets SIGPIPE and pipefail turns that into "no match")
  n=$(unzip -p "$d/classes.jar" | grep -acF "${p//.//}/R\$" || true)
  if [ "${n:-0}" -gt 0 ]; then PKGS+=("$p"); fi
done < <(find "$T/aars" -name AndroidManifest.xml 2>/dev/null | sort)

if [ -d "$T/test-aars" ]; then
  while IFS= read -r man; do unpack_classes "$(dirname "$man")" "$T/test-classes"; done \
    < <(find "$T/test-aars" -name AndroidManifest.xml | sort)
fi

EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd:)
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK_RES" \
  "${RES[@]}" \
  -A "$T/merged-assets" \
  -J "$GEN" \
  --custom-package "$APP_PKG" \
  --extra-packages "$EXTRA" \
  -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$T/merged-assets
android_custom_package=$APP_PKG
PROPS
