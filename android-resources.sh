#!/usr/bin/env bash
# Run by Maven in generate-sources. Puts the classes of the AARs that Maven copied to target/aars
# on the class path (target/classes), then has Debian's aapt make the app's R, the R of each AAR
# with resources, and the resource apk that Robolectric loads through test_config.properties.
set -euo pipefail
cd "$(dirname "$0")"
t=$PWD/target
res=() pkgs=()
for aar in "$t"/aars/*.aar; do
  d=${aar%.aar}
  rm -rf "$d" && unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$t/classes"; fi
  done
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  # androidx.cardview's R is part of the app's own sources.
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ] && [ "$pkg" != androidx.cardview ]; then
    # aapt 1 takes <item type="id"> where newer AARs write <id>.
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$d/res") pkgs+=("$pkg")
  fi
done
mkdir -p "$t/generated-sources/aapt" "$t/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -I /usr/share/android-framework-res/framework-res.apk \
  -A src/main/assets -J "$t/generated-sources/aapt" -F "$t/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<END
android_resource_apk=$t/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.calmetia.fastvpn
END
