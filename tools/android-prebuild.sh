#!/usr/bin/env bash
# What the Android Gradle plugin would do before javac, for a plain Maven build:
#  1. unpack the AARs that maven-dependency-plugin copied to <build>/aar and <build>/aar-test;
#     their classes.jar (and libs/*.jar) go into <build>/classes resp. <build>/test-classes, which
#     are on Maven's compile resp. test class path;
#  2. compile the app's resources together with the libraries' res/ using Debian's aapt (v1):
#     <build>/generated-sources/r/**/R.java (app package + one R per library package, same ids)
#     <build>/resources.ap_ (resources.arsc + binary manifest + res/ + assets/)
#  3. write Robolectric's test_config.properties (the file AGP writes for includeAndroidResources)
#     to <build>/generated-test-resources/robolectric/com/android/tools/.
#
#   android-prebuild.sh <project dir> <build dir> <framework-res.apk>
set -euo pipefail

project=$(cd "$1" && pwd)
mkdir -p "$2"
build=$(cd "$2" && pwd)
framework_res=$3

# Debian packages this needs; installed here when missing and we are root with apt-get (CI), else explained.
apt_packages="aapt android-framework-res unzip"
have_tools() { command -v aapt >/dev/null 2>&1 && command -v unzip >/dev/null 2>&1 && [ -f "$framework_res" ]; }
if ! have_tools; then
  if [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
    echo "installing Debian packages: $apt_packages" >&2
    apt-get update -qq >&2
    DEBIAN_FRONTEND=noninteractive apt-get install -y -qq --no-install-recommends $apt_packages >&2
  fi
  if ! have_tools; then
    echo "missing aapt / unzip / $framework_res -- run: sudo apt-get install -y $apt_packages" >&2
    exit 1
  fi
fi

manifest=$project/src/main/AndroidManifest.xml
res=$project/src/main/res
assets=$project/src/main/assets
gen=$build/generated-sources/r
apk=$build/resources.ap_
cfg_dir=$build/generated-test-resources/robolectric/com/android/tools

# --- 1. AARs ---------------------------------------------------------------------------------
unpack_aars() { # <dir with *.aar> <class output dir>
  local dir=$1 classes=$2 aar lib jar
  mkdir -p "$classes"
  for aar in "$dir"/*.aar; do
    [ -f "$aar" ] || continue
    lib=${aar%.aar}
    rm -rf "$lib"
    unzip -q -o "$aar" -d "$lib"
    for jar in "$lib"/classes.jar "$lib"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$classes"; fi
    done
  done
}
unpack_aars "$build/aar" "$build/classes"
unpack_aars "$build/aar-test" "$build/test-classes"

# --- 2. aapt ---------------------------------------------------------------------------------
manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }
app_package=$(manifest_package "$manifest")

# -S order is priority, leftmost wins: the app first, then the libraries.
res_args=(-S "$res")
packages=()
for lib in "$build"/aar/*/; do
  lib=${lib%/}
  [ -f "$lib/AndroidManifest.xml" ] || continue
  pkg=$(manifest_package "$lib/AndroidManifest.xml")
  if [ -n "$pkg" ] && [ "$pkg" != "$app_package" ]; then packages+=("$pkg"); fi
  if [ -d "$lib/res" ] && [ -n "$(ls -A "$lib/res")" ]; then res_args+=(-S "$lib/res"); fi
done
extra_packages=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

asset_args=()
if [ -d "$assets" ]; then asset_args=(-A "$assets"); fi

rm -rf "$gen" "$apk"
mkdir -p "$gen" "$cfg_dir"

aapt package -f -m \
  --auto-add-overlay \
  --extra-packages "$extra_packages" \
  -M "$manifest" \
  "${res_args[@]}" \
  "${asset_args[@]}" \
  -I "$framework_res" \
  -J "$gen" \
  -F "$apk"

# --- 3. Robolectric build-system config --------------------------------------------------------
cat > "$cfg_dir/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_merged_assets=$assets
android_resource_apk=$apk
android_custom_package=$app_package
EOF

