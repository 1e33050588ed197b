# Builds and tests Casa.
set -e
M=../src/main
rm -rf target; mkdir target; cd target
apt-get update; apt-get install -y aapt
npm pack @capacitor/android@6.2.1; tar xf *.tgz --strip=4
echo "<project><modelVersion>4.0.0</modelVersion><groupId>c</groupId><artifactId>c</artifactId><version>1</version><dependencies>$(
printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>' \
androidx.appcompat appcompat 1.4.2 aar androidx.coordinatorlayout coordinatorlayout 1.2.0 aar androidx.webkit webkit 1.12.1 aar \
org.apache.cordova framework 10.1.1 aar org.robolectric robolectric 4.18.1 jar junit junit 4.13.2 jar \
org.robolectric android-all 14-robolectric-10818077 jar)</dependencies></project>" >pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=l
for f in l/*.aar; do unzip -qd $f.d $f; mv $f.d/classes.jar $f.jar; done
sed -i 's/<id /<item type="id" /' l/*/res/values/*.xml
sed -En '1i<resources>
$a</resources>
/class/h;/=/{G;s/.* (\w*) = (\w*);.*class (\w*).*/<public type="\3" name="\1" id="\2"\/>/;/"style"/y/_/./;p}' \
$M/java/com/syvolix/casa/R.java >res/values/public.xml
aapt p -M $M/AndroidManifest.xml $(printf ' -S %s' res $M/res l/*/res) -A $M/assets -A assets -I l/android-all-*.jar -F app.apk -J java -m \
--auto-add-overlay --custom-package com.getcapacitor.android --extra-packages $(grep -hoP 'package="\K[^"]*' l/*/AndroidManifest.xml | paste -sd:)
javac -d . -cp 'l/*' $(find ../src java -name *.java)
java -cp '.:l/*:../src/test/resources' org.junit.runner.JUnitCore com.syvolix.casa.MainActivityTest
