#!/bin/bash
# Run by Maven (generate-sources) after dependency:copy-dependencies put every AAR into target/aar.
# Sources: src/main/java less $LEFT_OUT -> target/src. AAR classes (+libs/*.jar) -> target/classes; all res -> aapt -> R.java + target/resources.ap_; Robolectric test_config.
set -euo pipefail
T=target; R=$T/generated-sources/r; FW=/usr/share/android-framework-res/framework-res.apk
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml)
rm -rf $T/aar-x $R $T/src; mkdir -p $T/aar-x $T/classes $R $T/test-classes/com/android/tools
cp -r src/main/java $T/src
(cd $T/src && for f in ${LEFT_OUT:-}; do rm -rf $f; done)
S=(-S src/main/res); P=()
for a in $T/aar/*.aar; do
  d=$T/aar-x/$(basename $a .aar); unzip -q -o $a -d $d
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d $T/classes; fi; done
  [ -d $d/res ] || continue
  rm -rf $d/res/*-v3[0-9]*   # API 30+ qualifiers need a newer framework-res than Debian's (API 29)
  # aapt2-only syntax -> aapt1: <macro> (inlined), <id/>, <dimen>N%, @id forward refs, format= on android: attrs, android:lStar (API 31)
  M=$(find $d/res -name values.xml -exec sed -n 's|.*<macro name="\([^"]*\)">\([^<]*\)</macro>.*|s#@macro/\1\\b#\2#g;|p' {} +)
  find $d/res -name '*.xml' -exec sed -i -e "/@macro\//{ $M }" -e '/<macro /d; /<attr name="android:lStar"/d; s|"@id/|"@+id/|g' \
    -e 's|<id name=|<item type="id" name=|; s|<attr format="[^"]*" name="android:|<attr name="android:|' \
    -e 's|<dimen name="\([^"]*\)">\([^<]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|' {} +
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)); S+=(-S $d/res)
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I $FW "${S[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) -J $R -F $T/resources.ap_
# One real R (app package); each library package gets an R whose inner classes extend the app's (JVM field lookup
# walks superclasses). core's ColorStateListItem_android_lStar (stripped above) aliases the app:lStar index.
A=$R/${APP//.//}/R.java
sed -i -e 's/public static final class/public static class/' \
  -e 's/^\( *public static final int ColorStateListItem_\)lStar\( = [0-9]*;\)$/&\n\1android_lStar\2/' $A
for p in $(printf '%s\n' "${P[@]}" | sort -u); do
  mkdir -p $R/${p//.//}
  { echo "package $p; public final class R {"
    sed -n "s/^    public static class \([a-z]*\) {$/  public static class \1 extends $APP.R.\1 {}/p" $A; echo "}"; } > $R/${p//.//}/R.java
done
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=$APP
P
