#!/bin/bash
# Puts the Android libraries on the class path (target/classes) and has Debian's aapt make R for the
# app, com.zm.sport_zy and each library that reads its own R.
set -e
mkdir -p target && cd target
# Their POMs name AAR dependencies as jars, which Maven can't resolve: each library is fetched alone.
items=$(sed 's#\(.*\):\(.*\):\(.*\):\(.*\)#<artifactItem><groupId>\1</groupId><artifactId>\2</artifactId><version>\3</version><type>\4</type></artifactItem>#' <<'LIBS'
com.google.android.material:material:1.4.0:aar
androidx.appcompat:appcompat:1.3.1:aar
androidx.appcompat:appcompat-resources:1.3.1:aar
androidx.fragment:fragment:1.3.6:aar
androidx.activity:activity:1.2.4:aar
androidx.core:core:1.6.0:aar
androidx.core:core-ktx:1.6.0:aar
androidx.recyclerview:recyclerview:1.2.1:aar
androidx.lifecycle:lifecycle-common:2.3.1:jar
androidx.lifecycle:lifecycle-livedata-core:2.3.1:aar
androidx.lifecycle:lifecycle-runtime:2.3.1:aar
androidx.lifecycle:lifecycle-viewmodel:2.3.1:aar
androidx.lifecycle:lifecycle-viewmodel-savedstate:2.3.1:aar
androidx.savedstate:savedstate:1.1.0:aar
androidx.arch.core:core-common:2.1.0:jar
androidx.arch.core:core-runtime:2.1.0:aar
androidx.collection:collection:1.1.0:jar
androidx.annotation:annotation:1.2.0:jar
androidx.cardview:cardview:1.0.0:aar
androidx.constraintlayout:constraintlayout:2.0.1:aar
androidx.coordinatorlayout:coordinatorlayout:1.1.0:aar
androidx.customview:customview:1.0.0:aar
androidx.interpolator:interpolator:1.0.0:aar
androidx.loader:loader:1.0.0:aar
androidx.transition:transition:1.2.0:aar
androidx.vectordrawable:vectordrawable:1.1.0:aar
androidx.vectordrawable:vectordrawable-animated:1.1.0:aar
com.alibaba:arouter-api:1.5.2:aar
com.alibaba:arouter-annotation:1.0.6:jar
io.github.cymchad:BaseRecyclerViewAdapterHelper:3.0.14:aar
androidx.test:monitor:1.8.0:aar
androidx.test.espresso:espresso-idling-resource:3.7.0:aar
LIBS
)
echo "<project><modelVersion>4.0.0</modelVersion><groupId>libs</groupId><artifactId>libs</artifactId><version>1</version>
<build><plugins><plugin><artifactId>maven-dependency-plugin</artifactId><version>3.8.1</version><configuration>
<outputDirectory>aar</outputDirectory><artifactItems>$items</artifactItems></configuration></plugin></plugins></build></project>" > libs.pom
mvn -q -B -f libs.pom dependency:copy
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
