#!/usr/bin/env bash
# Build step (pom.xml, generate-sources): puts each unpacked AAR's classes on the class path,
# links src/main/res with the AARs' res through Debian's aapt, generates R for every R package
# the code imports, and tells Robolectric where the linked resources are.
set -euo pipefail
target=$1
framework=$2
mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

res=()
packages="com.zenvotia.common:com.zenvotia.account:com.zenvotia.business:com.zenvotia.paylib"
packages="$packages:com.zenvotia.webview:com.zenvotia.report:com.geetest.sdk:com.chad.library:butterknife"
for file in "$target"/aar/*.aar; do
    aar=${file%.aar}/
    [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        [ -f "$jar" ] && unzip -qqo "$jar" -d "$target/classes" -x 'META-INF/*'
    done
    if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
        res+=(-S "$aar"res)
        pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
        packages="$packages:$pkg"
    fi
done

# classes that stubs/java stands in for are compiled from there
for stub in $(cd stubs/java && find . -name '*.java'); do
    rm -f "$target/classes/${stub%.java}.class" "$target/classes/${stub%.java}"\$*.class
done

assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
    -I "$framework" -J "$target/generated-sources/r" --extra-packages "$packages" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=com.fendetor.rock
PROPS
