#!/usr/bin/env bash
# Unpacks the .aar files that maven-dependency-plugin copied into target/aars: their classes (and the jars they
# carry) go into this module's classes; their resources go to aapt beside the app's own, which writes R for the app
# and for each library package, and the resource table that Robolectric loads (test_config.properties).
set -euo pipefail
target=$1
main=$2
classes=$target/classes
mkdir -p "$classes" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    # an empty classes.jar (webrtc's classes are all in libs/) is not an error
    if [ -f "$jar" ] && [ "$(stat -c %s "$jar")" -gt 22 ]; then unzip -qo "$jar" -d "$classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # Debian's aapt reads ids only in the older <item type="id"> form
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    # and knows the framework's attributes only up to its own API level
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E '/<attr name="android:(lStar)"[[:space:]]*\/>/d' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
  fi
done
# libraries that only the tests need (Robolectric's androidx.test): classes only, beside the others
for aar in "$target"/test-aars/*.aar; do
  dir=$target/test-aar/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$aar" classes.jar -d "$dir"
  unzip -qo "$dir/classes.jar" -d "$target/test-aar-classes"
done
extra=$(printf '%s\n' "${packages[@]}" app app.tasks | sort -u | paste -sd:)
assets=()
[ -d "$main/assets" ] && assets=(-A "$main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$main/AndroidManifest.xml" -S "$main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$main/assets
PROPS
