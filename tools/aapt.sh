#!/bin/sh
# Makes R for the app and for each AAR library (as aapt's extra packages), and the resource package
# that Robolectric loads, from src/main/res, src/main/assets and the res/ folders of the AARs in target/aar.
# Usage (from the project root): sh tools/aapt.sh target
set -e
out=$1
S=""
P=""
for aar in "$out"/aar/*.aar; do
    case "$(basename "$aar")" in androidx.*) continue ;; esac
    dir="$out/aar-res/$(basename "$aar" .aar)"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar" res AndroidManifest.xml)
    [ -d "$dir/res" ] && S="$S -S $dir/res"
    P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)"
done
mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay --extra-packages "${P#:}" -J "$out/generated-sources/r" \
    -M src/main/AndroidManifest.xml -S src/main/res $S -A src/main/assets \
    -I /usr/share/android-framework-res/framework-res.apk -F "$out/resources.ap_"
