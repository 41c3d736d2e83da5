#!/bin/sh
# Build step run by Maven (exec-maven-plugin, generate-sources): unpacks each AAR that Maven
# copied to target/aars, puts its classes on the class path (target/classes) and its assets beside
# the app's (target/merged-assets), then runs Debian's aapt over the app's and the AARs' resources
# to make R (target/generated-sources/r) and the packaged resources that Robolectric loads
# (target/app.ap_). The QR scanner package (com.ralbelix.qrcode.scan) reads an R of its own.
set -e
target="$1"
base=$(cd "$(dirname "$0")" && pwd)
mkdir -p "$target/classes" "$target/generated-sources/r"
rm -rf "$target/merged-assets"
cp -r "$base/src/main/assets" "$target/merged-assets"
res_args=""
packages=""
for file in "$target"/aars/*.aar; do
    aar="${file%.aar}/"
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
    done
    if [ -d "$aar"assets ]; then
        cp -rn "$aar"assets/. "$target/merged-assets/"
    fi
    if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
        res_args="$res_args -S $aar""res"
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -n 1)
        packages="$packages${packages:+:}$pkg"
    fi
done
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -J "$target/generated-sources/r" \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" $res_args \
    --extra-packages "$packages:com.ralbelix.qrcode.scan" \
    -A "$target/merged-assets" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -F "$target/app.ap_"
