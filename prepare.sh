#!/usr/bin/env bash
# Run by Maven: fetches the AndroidX and Material libraries, links all resources and writes R.
set -e
cd "$(dirname "$0")"
T=target G=target/gen
mkdir -p $G $T/classes $T/lib $T/test-classes/com/android/tools
# "x:v" is androidx.x:x:v; groups not starting with "com." are under androidx.
aars="com.google.android.material:material:1.4.0 appcompat:1.3.1 appcompat:appcompat-resources:1.3.1 fragment:1.4.1
activity:1.3.1 viewpager2:1.0.0 viewpager:1.0.0 recyclerview:1.2.1 arch.core:core-runtime:2.1.0 cardview:1.0.0
constraintlayout:2.0.1 coordinatorlayout:1.1.0 core:1.6.0 customview:1.0.0 drawerlayout:1.0.0 interpolator:1.0.0
lifecycle:lifecycle-livedata-core:2.3.1 lifecycle:lifecycle-runtime:2.3.1 lifecycle:lifecycle-viewmodel:2.3.1
lifecycle:lifecycle-viewmodel-savedstate:2.3.1 loader:1.0.0 savedstate:1.1.0 vectordrawable:1.1.0
vectordrawable:vectordrawable-animated:1.1.0 versionedparcelable:1.1.1 test:monitor:1.8.0"
jars="arch.core:core-common:2.1.0 collection:1.1.0 lifecycle:lifecycle-common:2.3.1"
dep() {
  for d in $2; do
    IFS=: read -r g a v <<< "$d"
    [ -n "$v" ] || { v=$a a=$g; }
    [[ $g = com.* ]] || g=androidx.$g
    echo "<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version><type>$1</type>
<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done
}
if [ ! -d $T/aar ]; then
  echo "<project><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version>
<dependencies>$(dep aar "$aars") $(dep jar "$jars")</dependencies></project>" > $T/libs.pom
  mvn -q -f $T/libs.pom dependency:copy-dependencies -DoutputDirectory=libs
  for f in $T/libs/*; do
    d=$T/lib/$(basename "$f")
    unzip -qo "$f" -d "$d"
    [ ! -f "$d/classes.jar" ] || unzip -qo "$d/classes.jar" -d $T/classes
  done
  cp -r $T/lib/*.jar/* $T/classes
  # aapt1 reads no <id> item, no format given again to an android: attr, and no @id/ before its @+id/
  find $T/lib -path '*/res/values*' -name '*.xml' -exec sed -i \
    's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
  find $T/lib -path '*/res/*' ! -path '*/res/values*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
  mv $T/lib $T/aar
fi
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $(printf -- '-S %s ' $T/aar/*/res) \
  -I /usr/share/android-framework-res/framework-res.apk -J $G -F $T/resources.ap_
# Each library reads an R of its own package, extending the app's.
R=$G/com/dorvobex/wallpaper/R.java
sed -i 's/public static final class/public static class/' $R
for p in $(grep -ho 'package="[^"]*"' $T/aar/*/AndroidManifest.xml | cut -d'"' -f2); do
  mkdir -p $G/${p//.//}
  { echo "package $p; public final class R {"
    grep -o 'public static class [a-z]*' $R | sed 's/.* \(.*\)/public static class \1 extends com.dorvobex.wallpaper.R.\1 {}/'
    echo "}"; } > $G/${p//.//}/R.java
done
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.dorvobex.wallpaper\n' \
  "$PWD/$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
