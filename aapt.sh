#!/bin/sh
# Makes R (one class per package that the code imports, and one per AAR) with Debian's aapt,
# and the resource table that Robolectric loads. Called by the build (pom.xml, generate-sources).
set -e
T=target
rm -rf $T/aapt-res $T/generated-sources/r && mkdir -p $T/aapt-res $T/generated-sources/r
pkgs="com.syvetor.jieya:com.syvetor.basis:com.syvetor.syhsdk:com.talratra.guang:com.talratra.guang.base"
pkgs="$pkgs:com.talratra.guang.antiaddictionsdk:com.talratra.guang.adsource.baidusource"
pkgs="$pkgs:com.talratra.guang.adsource.csjsource:com.talratra.guang.adsource.kuaishousource"
pkgs="$pkgs:com.talratra.guang.adsource.meteorsource:com.talratra.guang.adsource.sigmobsource"
res=""
for d in $T/aar/*/; do
  n=$(basename "$d")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
  [ -d "$d/res" ] || continue
  # fixes that Debian's aapt needs to link AAR values
  cp -r "$d/res" "$T/aapt-res/$n"
  find "$T/aapt-res/$n" -name '*.xml' -path '*values*' -exec sed -i \
    -e 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' \
    -e '/<attr name="android:lStar"\/>/d' \
    -e 's/<attr format="[^"]*" name="\(android:[^"]*\)"/<attr name="\1"/g' {} +
  res="$res -S $T/aapt-res/$n"
done
aapt package -f -m -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $res \
  --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" -F $T/resources.ap_
# Robolectric finds the resources through this file on the test class path
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.norteto.jydlg
P
