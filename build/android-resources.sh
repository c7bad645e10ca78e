#!/usr/bin/env bash
# Before compiling: puts the AARs' classes on the class path, merges the app's and the AARs'
# resources and assets, and runs Debian's aapt (v1) to make the R classes and the resources APK
# that Robolectric reads. Run by Maven (exec-maven-plugin, generate-sources) from the project root.
set -euo pipefail
T=target
FW=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/aar $T/res $T/assets $T/generated-sources/aapt $T/android
mkdir -p $T/aar $T/res $T/assets $T/generated-sources/aapt $T/android $T/classes $T/test-classes

main=" $(tr ':' ' ' < $T/aars-main.txt) "
resdirs=() packages=()
for aar in $(tr ':' ' ' < $T/aars-all.txt); do
  name=$(basename "$aar" .aar)
  d=$T/aar/$name
  unzip -qo "$aar" -d "$d"
  # Test-only AARs (androidx.test:monitor, which Robolectric needs) go to the test classes.
  out=$T/test-classes
  case "$main" in *" $aar "*) out=$T/classes;; esac
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  [ -d "$d/assets" ] && cp -r "$d/assets/." $T/assets/
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  # Library R classes committed under src/main/java are kept; aapt makes the others.
  if [ -n "$pkg" ] && { [ ! -f "src/main/java/${pkg//.//}/R.java" ] || [ "$pkg" = androidx.cardview ]; }; then
    packages+=("$pkg")
  fi
  [ -d "$d/res" ] && resdirs+=("$d/res")
done

cp -r src/main/res/. $T/res/
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
# aapt v1 has no navigation type: graphs become xml resources.
if [ -d $T/res/navigation ]; then
  mkdir -p $T/res/xml && mv $T/res/navigation/* $T/res/xml/ && rmdir $T/res/navigation
fi

# Rewrite the aapt2-only forms that aapt v1 rejects.
for r in $T/res "${resdirs[@]}"; do
  find "$r" -path '*/values*' -name '*.xml' -exec perl -0pi -e \
    's/<id name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;
     s/<attr format="[^"]*"\s+(name="android:[^"]+")/<attr $1/g; s/(<attr name="android:[^"]+")\s+format="[^"]*"/$1/g' {} +
  find "$r" -name '*.xml' ! -path '*/values*' -exec perl -pi -e \
    's/="\@id\//="\@+id\//g; s/\@navigation\//\@xml\//g' {} +
done

args=()
for r in "${resdirs[@]}"; do args+=(-S "$r"); done
extra=$(printf '%s\n' "${packages[@]}" | grep -vx com.solnobex.bima | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW \
  -S $T/res "${args[@]}" -A $T/assets --custom-package com.solnobex.bima --extra-packages "$extra" \
  -J $T/generated-sources/aapt -F $T/android/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<CONF
android_resource_apk=$PWD/$T/android/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.solnobex.bima
CONF
