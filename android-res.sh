#!/bin/bash
# Called by maven-antrun-plugin at generate-sources with every resolved AAR file as an argument.
# 1) unzip each AAR into target/aar/<name>-<version>/ and its classes.jar (+ libs/*.jar) into target/classes
# 2) run aapt (aapt1) once: R.java for the app + every library package (+ EXTRA_PACKAGES), and target/resources.ap_
set -euo pipefail
T=${BUILD_DIR:-target}; A=$T/aar; G=$T/generated-sources/r
EXTRA_PACKAGES=${EXTRA_PACKAGES:-com.kwad.sdk:com.qq.e}
rm -rf "$A" "$G"; mkdir -p "$A" "$G" "$T/classes"
S=(); P=()
for f in "$@"; do
  d=$A/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  if [ -d "$d/res" ]; then
    # aapt2-era AARs declare ids as <id name="x"/>; aapt1 only knows <item type="id" name="x"/>
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    S+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && P+=("$p")
done
PKGS=$(IFS=:; echo "${P[*]}:$EXTRA_PACKAGES")
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$PKGS" -J "$G" -F "$T/resources.ap_"
