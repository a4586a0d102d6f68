#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (pom.xml), from the project's root:
# 1. unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes (and
#    bundled jars) go to target/classes, test-only AARs to target/test-aar-classes;
# 2. runs Debian's aapt over src/main/res, stubs/res and the AARs' res: R.java for the app and
#    for the library packages whose code reads its own R, and target/resources.ap_ (with
#    src/main/assets);
# 3. copies src/main/java to target/src-main, less what build/excluded.txt lists;
# 4. writes Robolectric's test_config.properties.
set -euo pipefail
T=target
mkdir -p $T/aar $T/classes $T/test-aar-classes $T/generated-sources/r $T/test-classes/com/android/tools

unpack() { # aar dir-for-res classes-dir
  local name; name=$(basename "$1" .aar)
  local dir=$T/aar/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then unzip -qq -o "$dir/classes.jar" -x 'META-INF/*' -d "$2"; fi
  for j in "$dir"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -x 'META-INF/*' -d "$2"; done
  return 0
}
main_aars=()
for a in $T/aars/*.aar; do unpack "$a" $T/classes; main_aars+=("$(basename "$a")"); done
for a in $T/aars-test/*.aar; do
  b=$(basename "$a")
  [[ " ${main_aars[*]} " == *" $b "* ]] || unpack "$a" $T/test-aar-classes
done

# aapt: the app's res first, then the stand-ins' res, then each main AAR's res
res_args=(-S src/main/res)
[ -d stubs/res ] && res_args+=(-S stubs/res)
for b in "${main_aars[@]}"; do
  d=$T/aar/$(basename "$b" .aar)/res
  [ -d "$d" ] && res_args+=(-S "$d")
done
# R for each AAR's own package (its code reads it) and for the EaseUI stand-in's packages
extra=com.hyphenate.easeui:com.hyphenate.helpdesk
for b in "${main_aars[@]}"; do
  m=$T/aar/$(basename "$b" .aar)/AndroidManifest.xml
  [ -f "$m" ] && extra="$extra:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)"
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
  --custom-package com.welnozo.android --extra-packages $extra -A src/main/assets -F $T/resources.ap_

# sources less the excluded ones
rm -rf $T/src-main && cp -r src/main/java $T/src-main
while IFS= read -r line || [ -n "$line" ]; do
  line="${line%%#*}"; line="${line%"${line##*[![:space:]]}"}"
  [ -z "$line" ] && continue
  (cd $T/src-main && rm -rf -- $line)
done < build/excluded.txt

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.welnozo.android
PROPS
