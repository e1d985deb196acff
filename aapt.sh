#!/bin/sh
# Puts the Android libraries that Maven copied to target/aar on the class path (target/classes)
# and has Debian's aapt make R for the app, com.zm.sport_zy and each library that reads its own R.
set -e
cd target
rm -rf lib r && mkdir -p lib r classes
res= pkgs=com.zm.sport_zy
for f in aar/*; do
  case $f in
    *.jar) unzip -qo "$f" -d classes ;;
    *.aar)
      d=lib/$(basename "$f" .aar)
      unzip -qo "$f" -d "$d"
      for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d classes; done
      [ -d "$d/res" ] || continue
      res="$res -S $d/res"
      [ -s "$d/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")" ;;
  esac
done
# Same meaning, in the forms that Debian's aapt 1 accepts
find lib -path '*/res/*.xml' -exec sed -i -e 's#<id name=#<item type="id" name=#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
find lib -path '*/res/layout*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F app.ap_ --extra-packages "$pkgs"
