#!/usr/bin/env bash
# Does the Android build's part that Maven can't: puts each AAR's classes on the class path
# (in target/classes), links the app's and the libraries' resources and assets with Debian's aapt into
# R classes and the resource package, and tells Robolectric where they are.
set -euo pipefail
t=target
mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
res=(-S src/main/res)
packages=()
for file in $t/aar/*.aar; do
  aar=${file%.aar}/
  unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes
  done
  # support-compat's resources are a part of androidx core's, and aapt refuses an enum attribute
  # defined twice: core's stand for both
  [ -d "$aar"res ] && [[ $aar != */com.android.support.support-compat-* ]] && res+=(-S "$aar"res)
  [ -n "$(ls -A "$aar"assets 2>/dev/null)" ] && res+=(-A "$aar"assets)
  [ -s "$aar"R.txt ] && packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml)")
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.welnetro.vroot
PROPS
