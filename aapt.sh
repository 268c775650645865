#!/bin/bash
# Run by the build in target/: puts the AARs' classes on the class paths, makes R and the
# resource apk with aapt, and tells Robolectric where they are. Args: project dir, framework apk.
set -e
base=$1
unpack() { unzip -qo "$1" -d "$2" -x 'META-INF/*' || [ $? = 11 ]; }
mkdir -p classes test-classes aar r
res=
for a in aars/test/*.aar; do
  n=$(basename "$a" .aar); rm -rf "aar/$n"; unzip -qo "$a" -d "aar/$n"
  if [ -f "aars/main/$n.aar" ]; then out=classes; else out=test-classes; fi
  for j in "aar/$n"/classes.jar "aar/$n"/libs/*.jar; do [ ! -f "$j" ] || unpack "$j" $out; done
  [ -z "$(ls "aar/$n/res" 2>/dev/null)" ] || res="$res -S aar/$n/res"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$2" \
  -S "$base/src/main/res" $res -A "$base/src/main/assets" \
  --extra-packages android.support.compat:android.support.coordinatorlayout:android.support.design:android.support.transition:android.support.v7.appcompat:android.support.v7.cardview:android.support.v7.recyclerview \
  -J r -F app.ap_
mkdir -p test-classes/com/android/tools
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=velmevex.hnf.com.velmevex\n' \
  "$base/src/main/AndroidManifest.xml" "$PWD/app.ap_" > test-classes/com/android/tools/test_config.properties
