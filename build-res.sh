#!/bin/bash
# Build step run by Maven (generate-sources): unzips the AARs that copy-dependencies put in
# target/aars, makes R for the app and every library package and the resource apk with aapt,
# and writes the test_config.properties that points Robolectric at them.
set -e
t=target
mkdir -p $t/classes $t/test-classes $t/generated-sources/r $t/aar $t/test-classes/com/android/tools
res=''
pkgs=''
for a in $t/aars/test/*.aar; do
    n=$(basename $a .aar)
    d=$t/aar/$n
    rm -rf $d
    unzip -qo $a -d $d
    # AARs that the app itself uses go before javac; test-only ones (androidx.test) go to the tests.
    if [ -f $t/aars/main/$n.aar ]; then out=$t/classes; else out=$t/test-classes; fi
    for j in $d/classes.jar $d/libs/*.jar; do
        if [ -f $j ]; then unzip -qo $j -d $out; fi
    done
    if [ -f $t/aars/main/$n.aar ] && [ -d $d/res ]; then
        # aapt v1 does not know aapt2's <id name="x"/>
        find $d/res -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res="$res -S $d/res"
        pkgs="$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res $res \
    --extra-packages ${pkgs#:} -J $t/generated-sources/r -F $t/weather.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' \
    $PWD/src/main/AndroidManifest.xml $PWD/$t/weather.ap_ com.mobile.android.weather.advanced.forecast \
    > $t/test-classes/com/android/tools/test_config.properties
