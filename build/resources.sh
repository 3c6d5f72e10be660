#!/bin/sh
# Makes what the Android build tools would make for this app, from the AARs that Maven copied
# into target/aar: each is unpacked, their classes go to target/classes, Debian's aapt turns the app's and their
# resources into R classes and target/resources.ap_, and Robolectric learns where both are.
# Usage: sh build/resources.sh <framework-res.apk>
set -e
framework=$1
base=$(pwd)
out=$base/target
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=""
packages=""
for file in "$out"/aar/*.aar; do
    aar=${file%.aar}
    rm -rf "$aar" && mkdir -p "$aar" && (cd "$aar" && unzip -qo "$file")
    if [ -f "$aar/classes.jar" ]; then
        (cd "$out/classes" && unzip -qqo "$aar/classes.jar")
    fi
    if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
        res="$res -S $aar/res"
        package=$(tr '\n' ' ' < "$aar/AndroidManifest.xml" | sed 's/.*package="\([^"]*\)".*/\1/')
        packages="$packages${packages:+:}$package"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
    -I "$framework" -J "$out/generated-sources/r" -F "$out/resources.ap_" \
    --extra-packages "$packages"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.ixlelia.jbk
PROPS
