#!/bin/sh
# Run by Maven (antrun) with the AARs of the build as arguments. Maven puts no AAR on a class
# path, so each one's classes.jar is unpacked into target/classes; aapt then links the app's
# resources over the AARs' res/ and writes R for the app and each library package, and the
# resource package target/app.ap_ (with the assets) that Robolectric loads.
set -e
cd "$(dirname "$0")"
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r
res="-S src/main/res"
packages=""
n=0
for aar in "$@"; do
  n=$((n + 1))
  unzip -qo "$aar" -d target/aar/$n
  if [ -f target/aar/$n/classes.jar ]; then unzip -qo target/aar/$n/classes.jar -d target/classes; fi
  if [ -d target/aar/$n/res ]; then res="$res -S target/aar/$n/res"; fi
  if [ -s target/aar/$n/R.txt ]; then
    packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' target/aar/$n/AndroidManifest.xml)"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/app.ap_ --extra-packages "${packages#:}"
