#!/usr/bin/env bash
# Unzips the AARs that Maven copied into target/, makes them readable for Debian's aapt (v1),
# runs aapt over the app's res/ and theirs (R.java + target/resources.ap_), and puts the AARs'
# classes into target/classes (test AARs into target/test-classes).
set -euo pipefail
T=target
mkdir -p $T/aars $T/classes $T/test-classes $T/generated-sources
stamp=$T/aars/.done
if [ ! -f $stamp ] || [ -n "$(find $T/aar-files $T/test-aar-files -newer $stamp -name '*.aar' 2>/dev/null)" ]; then
  rm -rf $T/aars/*
  for dir in aar-files test-aar-files; do
    for aar in $T/$dir/*.aar; do
      name=$(basename "$aar" .aar)
      [ $dir = test-aar-files ] && [ -f $T/aar-files/$name.aar ] && continue
      out=$T/aars/$name
      mkdir -p "$out"
      unzip -qo "$aar" -d "$out"
      # Support-library builds (no androidx reference at all) are jetified first.
      if [ -f "$out/classes.jar" ] && unzip -p "$out/classes.jar" | grep -ac 'android/support/' >/dev/null \
          && ! unzip -p "$out/classes.jar" | grep -ac 'androidx/' >/dev/null; then
        echo "jetifying $name"
        java -cp "$JETIFIER_CP" tools/Jetify.java "$aar" "$T/aars/$name-jetified.aar"
        rm -rf "$out"; mkdir -p "$out"
        unzip -qo "$T/aars/$name-jetified.aar" -d "$out"
        rm "$T/aars/$name-jetified.aar"
      fi
      classes=$T/classes
      [ $dir = test-aar-files ] && classes=$T/test-classes
      for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes" -x 'META-INF/*'
      done
      [ $dir = test-aar-files ] && rm -rf "$out"
    done
  done
  java tools/AarResFix.java $T/aars
  touch $stamp
fi

# aapt: app res first, every AAR's res as an overlay.
args=(); pkgs=()
for out in $T/aars/*/; do
  [ -d "$out/res" ] && [ -n "$(ls -A "$out/res")" ] && args+=(-S "$out/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
rm -rf $T/r-new; mkdir -p $T/r-new
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  -I "$FW_APK" -J $T/r-new -F $T/resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
# Only changed R files are replaced, so the compilers see unchanged sources as up to date.
mkdir -p $T/generated-sources/r
( cd $T/r-new && find . -name R.java ) | while read -r f; do
  if ! cmp -s "$T/r-new/$f" "$T/generated-sources/r/$f"; then
    mkdir -p "$(dirname "$T/generated-sources/r/$f")"; cp "$T/r-new/$f" "$T/generated-sources/r/$f"
  fi
done
