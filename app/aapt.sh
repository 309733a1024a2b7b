#!/bin/bash
# Makes R.java for the app and for every library package, and the resource apk (app.ap_), with
# Debian's aapt: the app's res first, the libraries' res (rewritten by android-libs/prepare.py) as
# overlays. Also writes Robolectric's test_config.properties, which points at the apk.
# Usage: aapt.sh <project root> <app target dir> <android-libs target dir>
set -euo pipefail
root=$1 target=$2 libs=$3
gen=$target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen"
# com.evritro.totsuura.model: the model module's R (the app's res serves it too)
res=() pkgs=(com.evritro.totsuura.model)
while read -r dir pkg; do res+=(-S "$libs/res/$dir"); pkgs+=("$pkg"); done < "$libs/res-packages.txt"
aapt package -f -m --auto-add-overlay -J "$gen" -M "$root/src/main/AndroidManifest.xml" \
  -S "$root/src/main/res" "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -I "$libs/lstar.apk" -F "$target/app.ap_" \
  2> >(grep -v '^ResourceType W' >&2)
config=$target/test-classes/com/android/tools
mkdir -p "$config"
cat > "$config/test_config.properties" <<X
android_resource_apk=$target/app.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.evritro.totsuura
X
