#!/usr/bin/env bash
# Unpacks every AAR that Maven copied (target/aar-files) into target/aar/<name>/ and merges their
# classes.jar and libs/*.jar into target/classes, so that the AARs' classes are on the class path.
# The androidx.test AARs that Robolectric needs go to target/test-aars the same way.
set -euo pipefail
T=target
unpack() { # $1 = folder of .aar files, $2 = unpack folder, $3 = classes folder
  rm -rf "$2"; mkdir -p "$2" "$3"
  for a in "$1"/*.aar; do
    [ -e "$a" ] || continue
    d="$2/$(basename "$a" .aar)"
    unzip -q -o "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qq -o "$j" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/MANIFEST.MF' -d "$3"
    done
  done
  return 0
}
unpack "$T/aar-files" "$T/aar" "$T/classes"
unpack "$T/test-aar-files" "$T/test-aar" "$T/test-aars"
