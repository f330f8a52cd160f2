#!/bin/sh
# Build step run by Maven (generate-sources): unpacks the AAR dependencies into target/classes,
# compiles the app's and the libraries' resources with aapt into R classes and a resource apk, and
# prepares the ARouter annotation processor.
set -e
T=target
mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools

# AARs: classes into target/classes; res dirs (except the support library's) handed to aapt.
cd $T/aar
S=; P=
for a in *.aar; do
  d=${a%.aar}; mkdir -p $d; unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d ../classes -x 'META-INF/*'
  for j in $d/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d ../classes -x 'META-INF/*'; done
  pk=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  case $pk in android.support*|android.arch*|androidx.lifecycle.viewmodel.savedstate) continue;; esac
  if [ -d $d/res ]; then
    find $d/res -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    S="$S -S $T/aar/$d/res"; P="$P:$pk"
  fi
done
cd ../..

# One aapt run: final ids in the app's R and the same ids in every other package's R.
aapt package -f -m --auto-add-overlay \
  --extra-packages cn.com.jalmevan.transaction:cn.com.jalmevan.article:cn.com.jalmevan.commom:cn.com.comlibs$P \
  -J $T/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.apk
printf 'android_resource_apk=%s\n' "$PWD/$T/resources.apk" > $T/test-classes/com/android/tools/test_config.properties

# ARouter's route processor knows fragments only by their support-library name; on a device the
# Android build's Jetifier rewrites that name to androidx. The same rewrite is done here.
rm -rf $T/apt/x && mkdir -p $T/apt/x
for j in $T/apt/*.jar; do
  case $j in *jetified*) continue;; esac
  (cd $T/apt/x && unzip -qo ../$(basename $j) -x 'META-INF/MANIFEST.MF')
done
find $T/apt/x/com/alibaba/android/arouter/compiler -name '*.class' -exec perl -0777 -pi -e \
  's/\x00\x1fandroid\.support\.v4\.app\.Fragment/\x00\x1eandroidx.fragment.app.Fragment/g' {} +
jar cf $T/apt/arouter-compiler-jetified.jar -C $T/apt/x .
