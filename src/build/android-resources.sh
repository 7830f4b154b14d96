#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class paths, makes R
# and target/resources.ap_ with Debian's aapt, and tells Robolectric where the app is.
# Usage (from pom.xml): android-resources.sh JAR_TOOL
set -e
JAR="$1"
BASE="$(pwd)"
T="$BASE/target"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

unpack() { # unpack AAR_DIR CLASSES_DIR: leaves the unpacked AARs beside the .aar files
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        dir="${aar%.aar}"
        mkdir -p "$dir"
        (cd "$dir" && "$JAR" xf "$aar")
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -e "$jar" ] && (cd "$2" && "$JAR" xf "$jar")
        done
        rm -rf "$2/META-INF"
    done
}
unpack "$T/aar/main" "$T/classes"
unpack "$T/aar/test" "$T/test-classes"

RES=(-S src/main/res)
PACKAGES=()
for dir in "$T"/aar/main/*/; do
    if [ -d "$dir/res" ]; then
        # aapt 10 does not read <id name="x"/>
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[^>]*/>#<item type="id" name="\1"/>#g' {} +
        RES+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        PACKAGES+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${RES[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.obvevel.ultraman_hd_live_wallpaper
PROPS
