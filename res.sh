#!/bin/bash
# Run by the build (pom.xml): unpacks the AARs that Maven copied to target/aar and target/aar-test,
# puts their classes on the main and test class paths, and has Debian's aapt make R.java (for the
# app and each AAR package) and the resource apk that Robolectric reads.
set -e
cd target
res=()
pkgs=
for aar in aar/*.aar aar-test/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    case $aar in aar/*) classes=classes ;; *) classes=test-classes ;; esac
    unzip -qo "$dir/classes.jar" -d "$classes"
    if [ "$classes" = classes ] && [ -s "$dir/R.txt" ]; then
        [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && res+=(-S "$dir/res")
        pkgs=$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
    fi
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -J generated-sources/r -F resources.ap_ \
    -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" --extra-packages "${pkgs#:}" \
    -I /usr/share/android-framework-res/framework-res.apk
cat > test-classes/com/android/tools/test_config.properties <<END
android_resource_apk=$PWD/resources.ap_
android_merged_manifest=$(dirname "$PWD")/src/main/AndroidManifest.xml
android_merged_assets=$PWD/assets
android_custom_package=com.lorvitor.realtimeweatherandforecast
END
