#!/bin/bash
# Unpacks the AARs onto the class path and makes R for the app and each AAR with aapt.
set -e
cd target
mkdir -p classes r aar
res=() pkgs=()
for a in $(tr : "\n" <<< "$1" | grep "\.aar$"); do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  pkgs+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml"))
  [ -d "$d/res" ] && res+=(-S "$d/res") && find "$d/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
done
IFS=:
aapt p -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res "${res[@]}" --extra-packages "${pkgs[*]}" -J r -F app.ap_
find r -name R.java -exec javac -nowarn -d classes {} +
