#!/usr/bin/env bash
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied the aars
# to target/aars. Unpacks each aar once, puts its classes into target/classes, patches what
# Debian's aapt rejects, and runs aapt to make R.java (target/generated-sources/r) and the
# resource apk that Robolectric reads (target/resources.apk).
set -euo pipefail
cd "$(dirname "$0")/.."

T=target
GEN=$T/generated-sources/r
IDS=$T/aar-ids/res
APK=$T/resources.apk
mkdir -p "$T/classes" "$T/tmp" "$T/aar" "$GEN" "$IDS/values"

res=() pkgs=()
for aar in $(find "$T/aars" -name '*.aar' | sort); do
  dir=$T/aar/$(basename "$aar" .aar)
  if [ ! -f "$dir.done" ] || [ "$aar" -nt "$dir.done" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$T/classes"; fi
    done
    if [ -d "$dir/res" ]; then
      # aapt 10 rejects <id name="x"/> and a format on an android: attr in values files
      find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' {} +
    fi
    touch "$dir.done"
  fi
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

# Skip aapt when nothing it reads changed since its last successful run.
sig=$( { find src/main/AndroidManifest.xml src/main/res src/main/assets "$T/aars" "$0" \
  -printf '%p %T@ %s\n' 2>/dev/null || true; } | md5sum)
if [ -f "$APK" ] && [ -d "$GEN/com" ] && [ "$sig" = "$(cat "$T/aapt.sig" 2>/dev/null)" ]; then
  exit 0
fi

# aapt 10 does not see forward @id/x references: declare every @+id/ up front.
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  { grep -rhoE '@\+id/[A-Za-z0-9_.]+' src/main/res "$T"/aar/*/res 2>/dev/null || true; } \
    | sed 's#@+id/##' | sort -u | sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'
} > "$IDS/values/ids.xml"

assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)

rm -rf "$GEN" && mkdir -p "$GEN"
if ! aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -S "$IDS" "${assets[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$GEN" --extra-packages "$extra" -F "$APK" > "$T/aapt.log" 2>&1; then
  cat "$T/aapt.log" >&2
  rm -f "$APK"
  exit 1
fi
echo "$sig" > "$T/aapt.sig"
